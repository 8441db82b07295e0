package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** The code's name for the runtime's state factory (SnapshotStateKt.mutableStateOf). */
public final class StateFactory {
    private StateFactory() {
    }

    /** The typography tokens of material3's AlertDialog content: title, text and buttons. */
    public static final androidx.compose.material3.tokens.TypographyKeyTokens headerStyle = androidx.compose.material3.tokens.TypographyKeyTokens.HeadlineSmall;
    public static final androidx.compose.material3.tokens.TypographyKeyTokens supportingStyle = androidx.compose.material3.tokens.TypographyKeyTokens.BodyMedium;
    public static final androidx.compose.material3.tokens.TypographyKeyTokens bodyStyle = androidx.compose.material3.tokens.TypographyKeyTokens.LabelLarge;

    /** mutableStateOf(value) with the default structural-equality policy */
    public static StateRef mutableStateOf(Object value) {
        return StateRef.of(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static StateRef mutableOf(Object value) { return mutableStateOf(value); }

    /** animation's AnimatedVisibility(visible, modifier, enter, exit, label, content): the $changed
     *  flags and the defaults mask pass through; a defaulted transition is passed as null, which the mask skips. */
    public static void animatedVisibility(boolean visible, Object modifier, EnterHolder enter, ExitHolder exit,
                                          String label, Object content, androidx.compose.runtime.Composer composer,
                                          int changed, int defaults) {
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible,
                ComposeUiNamesKt.toModifier(modifier), enter == null ? null : enter.real,
                exit == null ? null : exit.real, label, (kotlin.jvm.functions.Function3) content, composer, changed,
                defaults);
    }

    /** AnimatedVisibility(visibleState, modifier, enter, exit, label, content), the visibility held by a
     *  MutableTransitionState<Boolean>. */
    @SuppressWarnings("unchecked")
    public static void animatedVisibilityState(Object visibleState, Object modifier, EnterHolder enter,
                                               ExitHolder exit, String label, Object content,
                                               androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(
                (androidx.compose.animation.core.MutableTransitionState<Boolean>) visibleState,
                ComposeUiNamesKt.toModifier(modifier), enter == null ? null : enter.real,
                exit == null ? null : exit.real, label, (kotlin.jvm.functions.Function3) content, composer, changed,
                defaults);
    }
}
