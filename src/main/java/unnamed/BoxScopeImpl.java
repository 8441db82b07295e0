package unnamed;

import androidx.compose.foundation.layout.BoxScope;

/** The code's name for foundation-layout's BoxScopeInstance (the scope a Box's content gets). */
public final class BoxScopeImpl {
    private BoxScopeImpl() {
    }

    public static final BoxScope instance = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
}
