/*
 * Suspending wrapper passing rect, which may be null, to bringIntoView.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

internal suspend fun BringIntoViewRequester.bringRectIntoView(rect: Rect?) {
  bringIntoView(rect)
}
