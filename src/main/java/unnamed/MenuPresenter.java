/*
 * Declares what a menu presenter offers a menu model: expanding and collapsing item action views,
 * submenu selection, closing, callback wiring and view refresh.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenter {
    boolean collapseItemActionView(MenuItemModel menuItemImpl);

    boolean expandItemActionView(MenuItemModel menuItemImpl);

    boolean flagActionItems();

    void initForMenu(Context context, MenuModel menuBuilder);

    void onCloseMenu(MenuModel menuBuilder, boolean closeAllMenus);

    boolean onSubMenuSelected(SubMenuModel subMenuBuilder);

    void setCallback(PresenterCallback callback);

    void updateMenuView();
}
