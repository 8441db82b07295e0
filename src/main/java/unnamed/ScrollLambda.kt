/*
 * Resyncs the element's text layout whenever its snapshot-observed density changes.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

private suspend fun NestedScrollHolder.runScroll() {
  // drop(1) skips the starting density, so only later distinct changes trigger a sync.
  snapshotFlow { element.density }
    .distinctUntilChanged()
    .drop(1)
    .collect { currentDensity ->
      with(element.intermediateText.density) {
        element.layout.syncTextLayout(
          currentDensity = currentDensity,
          fontFamilyResolver = element.layout.fontFamilyResolver,
          textProvider = element.layout.rawText,
        )
      }
    }
}
