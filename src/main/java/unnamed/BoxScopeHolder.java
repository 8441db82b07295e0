package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;

/**
 * A Compose UI name: foundation-layout's
 * BoxScope (its instance, which Kotlin code may not name) and its align modifier.
 */
public final class BoxScopeHolder {
    private BoxScopeHolder() {
    }

    public static final Aligner scope = new Aligner();
    public static final Aligner instance = scope;

    /** BoxScope.align(modifier, alignment) */
    public static final class Aligner {
        public ModifierBridge align(Object modifier, Alignment alignment) {
            return ModifierBridge.of(BoxScopeInstance.INSTANCE.align(ComposeUiNamesKt.toModifier(modifier), alignment));
        }

        /** BoxScope.matchParentSize() on the empty modifier */
        public ModifierBridge matchParent() {
            return ModifierBridge.of(BoxScopeInstance.INSTANCE.matchParentSize(androidx.compose.ui.Modifier.Companion));
        }
    }
}
