/*
 * Declares no members; it is RowScope under another name.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;

public interface RecentChangeCallbacks extends RowScope {}
