/*
 * Streams the global animator duration scale to a collector. An observer is registered on the
 * scale URI, and each element received from the channel triggers a fresh read of the setting.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings

public class AnimationScaleCollector(
    private val resolver: ContentResolver,
    private val animationScaleUri: Uri,
    private val contentObserver: ContentObserverImpl,
    private val channel: BufferChannel,
    private val applicationContext: Context
) {
    public suspend fun invoke(collector: FlowCollector) {
        resolver.registerContentObserver(animationScaleUri, false, contentObserver)
        try {
            // The element's value is unused; it only marks when to read again, until the channel
            // closes.
            for (element in channel) {
                collector.emit(
                    Settings.Global.getFloat(
                        applicationContext.contentResolver,
                        "animator_duration_scale",
                        1.0f
                    )
                )
            }
        } finally {
            // Runs on normal end, cancellation or emit failure, so the observer is always removed.
            resolver.unregisterContentObserver(contentObserver)
        }
    }
}
