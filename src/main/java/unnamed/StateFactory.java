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
}
