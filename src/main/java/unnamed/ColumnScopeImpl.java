package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

/** Another of the code's names for foundation-layout's ColumnScopeInstance (the scope a Column's content gets). */
public final class ColumnScopeImpl {
    private ColumnScopeImpl() {
    }

    public static final ColumnScope INSTANCE = ColumnScopeInstance.instance;
    public static final ColumnScope instance = INSTANCE;
}
