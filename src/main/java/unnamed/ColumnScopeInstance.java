package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

/** The code's name for foundation-layout's ColumnScopeInstance (the scope a Column's content gets). */
public final class ColumnScopeInstance {
    private ColumnScopeInstance() {}

    public static final ColumnScope instance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
}
