/*
 * Composable content for a box scope on the home screen: animated content gated by setup and
 * configuration state, a row of action buttons wired to onRefresh, and an overflow menu button
 * showing the user's initials. invoke follows the composer's change-flag handling, and the three
 * children are composed in this order on each pass that runs.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.ui.viewmodels.HomeUiState;
import androidx.compose.foundation.layout.BoxScope;

public final class HomeScreenContentLambda2 implements ThreeArgLambda {
    public final HomeUiState uiState;
    public final NullaryFunction onAvatarClick;
    public final NullaryFunction onRefresh;
    public final boolean allowSetup;
    public final int flags;

    /**
     * Parameter order differs from field order, and this flags value is kept for the overflow
     * menu, separate from the flags argument that invoke receives.
     */
    public HomeScreenContentLambda2(boolean allowSetup, HomeUiState uiState, NullaryFunction onRefresh, int flags, NullaryFunction onAvatarClick) {
        this.allowSetup = allowSetup;
        this.uiState = uiState;
        this.onRefresh = onRefresh;
        this.flags = flags;
        this.onAvatarClick = onAvatarClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        BoxScope boxScope = (BoxScope) p1;
        Composer composer = (Composer) p2;
        int flags = (int) p3;

        // When the bits masked by 6 are clear, the composer is asked whether boxScope changed and
        // ORs in 4 for changed or 2 for unchanged; incoming flags 0 with a changed scope give 4.
        int hasComposer = ((flags & 6) == 0) ? (((ComposerImpl) composer).changed(boxScope) ? 4 : 2) | flags : flags;
        // Content is skipped only when the masked bits equal 18 and shouldCompose agrees.
        // Otherwise skipToGroupEnd keeps the composer's groups aligned.
        boolean shouldRun = (hasComposer & 0x13) != 18;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldCompose(hasComposer & 1, shouldRun)) {
            // Shown only when setup is not allowed and the state reports configured; allowSetup
            // false with a configured state gives true.
            boolean showRefresh = !this.allowSetup && this.uiState.isConfigured();
            StateFactory.AnimatedBoxContent(boxScope, showRefresh, null, null, null, null, ArrangementSpecs.visibleContent, composerImpl, (hasComposer & 14) | 0x180000, 30);

            ComposableLambdaImpl actionsSection = ArrangementSpecs.actionsContent;
            CalendarBackupUi.ActionButtonRow(this.onRefresh, null, false, null, null, actionsSection, composerImpl, 1572864, 62);

            HomeScreenComponents.overflowMenuButton(this.uiState.getUserInitials(), this.onAvatarClick, this.flags, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
