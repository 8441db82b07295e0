/*
 * Applies the holder resolver's tint to an animated drawable. At start it sets the single colour
 * the tint list gives for the resolver's state set, and at end it sets the whole tint list again.
 * With no tint list, both callbacks leave the drawable unchanged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
    public final NodeHolder drawableHolder;

    public TintAnimationCallback(NodeHolder nodeHolder) {
        this.drawableHolder = nodeHolder;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = this.drawableHolder.resolver.tintList;
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        Resolver resolver = this.drawableHolder.resolver;
        ColorStateList colorStateList = resolver.tintList;
        if (colorStateList != null) {
            // The list's default colour is used when the state set matches no entry.
            drawable.setTint(colorStateList.getColorForState(resolver.stateSet, colorStateList.getDefaultColor()));
        }
    }
}
