/*
 * Compose callback that renders app content through a navigation controller. invoke unpacks the
 * composer and its change flags. Unless the composer reports the group can be skipped, it bundles
 * the fifteen captured theme and environment values into a k00 and hands that, wrapped by cy.W, to
 * the controller's a method. The constructor only stores values and every field is final, so each
 * invoke sees the same captured set.
 */
package unnamed;

public final class AppContentLambda implements vy1 {
    public final nc5 navController;
    public final fe3 colors;
    public final ge5 typography;
    public final si5 shapes;
    public final yh5 hostState;
    public final boolean useDarkTheme;
    public final sf5 windowInsets;
    public final qn5 scope;
    public final pg5 motion;
    public final y50 density;
    public final boolean highContrast;
    public final cj4 layoutDirection;
    public final oo3 locale;
    public final zl5 lifecycle;
    public final ky3 clock;
    public final an2 analytics;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The first argument to R is the low bit of the flags. The second is true unless the two
        // lowest bits equal 2, so intValue 2 gives false and 3 gives true. When R returns false,
        // the body is bypassed through skipToGroupEnd.
        if (composerImpl.R(intValue & 1, (intValue & 3) != 2)) {
            nc5 controller = this.navController;
            // A null navController falls back to the shared zd1.v, so the content always goes
            // through some controller.
            if (controller == null) {
                controller = zd1.v;
            }
            k00 content = new k00(colors, typography, shapes, hostState, useDarkTheme, windowInsets, scope, motion, density, highContrast, layoutDirection, locale, lifecycle, clock, analytics);
            // cy.W wraps the content under the fixed key 1969169726 with the current composer
            // before the controller receives it.
            controller.a(cy.W(1969169726, content, composerImpl), composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return vr5.a;
    }

    public AppContentLambda(
            nc5 navController,
            fe3 colors, ge5 typography, si5 shapes, yh5 hostState, boolean useDarkTheme, sf5 windowInsets, qn5 scope, pg5 motion, y50 density, boolean highContrast, cj4 layoutDirection, oo3 locale, zl5 lifecycle, ky3 clock, an2 analytics) {
        this.navController = navController;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
        this.hostState = hostState;
        this.useDarkTheme = useDarkTheme;
        this.windowInsets = windowInsets;
        this.scope = scope;
        this.motion = motion;
        this.density = density;
        this.highContrast = highContrast;
        this.layoutDirection = layoutDirection;
        this.locale = locale;
        this.lifecycle = lifecycle;
        this.clock = clock;
        this.analytics = analytics;
    }
}
