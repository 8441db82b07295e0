/*
 * Menu view whose presenter is a HoverMenuPopup built with this view registered as its hover
 * listener, so hover events from the popup come back through onItemHover. Item clicks and hovers
 * are both forwarded unchanged to the public listener field.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public final class HoverMenuView extends BaseMenuView implements MenuViewCallback {

    /**
     * The constructor does not set this, and while it is null both callbacks do nothing.
     */
    public CounterHolder listener;

    public HoverMenuView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public final MenuPresenterView createPresenter(Context context, boolean hijackFocus) {
        HoverMenuPopup hoverMenuPopup = new HoverMenuPopup(context, hijackFocus);
        hoverMenuPopup.setHoverListener(this);
        return hoverMenuPopup;
    }

    @Override
    public final void onItemClick(MenuData menu, MenuItem menuItem) {
        CounterHolder counterHolder = this.listener;
        if (counterHolder != null) {
            counterHolder.onItemClick(menu, menuItem);
        }
    }

    @Override
    public final void onItemHover(MenuData menu, MenuEntry menuEntry) {
        CounterHolder counterHolder = this.listener;
        if (counterHolder != null) {
            counterHolder.onItemHover(menu, menuEntry);
        }
    }
}
