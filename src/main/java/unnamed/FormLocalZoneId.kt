package unnamed

import androidx.compose.runtime.compositionLocalOf
import java.time.ZoneId

/** The zone the screens show times in (read by the search page and the planner). */
val LocalZoneId = compositionLocalOf<ZoneId> { ZoneId.systemDefault() }
