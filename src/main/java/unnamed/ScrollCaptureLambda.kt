package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

/**
 * Runs the scroll capture handler for one capture request and passes the
 * captured area to [onComplete].
 *
 * @param handler Performs the capture
 * @param session The active [ScrollCaptureSession] from the framework
 * @param captureArea The area requested for capture
 * @param onComplete Receives the [Rect] that was actually captured
 */
class ScrollCaptureLambda(
    private val handler: ScrollCaptureHandler,
    private val session: ScrollCaptureSession,
    private val captureArea: android.graphics.Rect,
    private val onComplete: Consumer<Rect>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The framework Rect is copied edge by edge into the IntRect that captureContent takes.
        val bound = IntRect(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom)
        val capturedArea = handler.captureContent(session, bound)
        // The captured area goes back as a framework Rect because onComplete consumes that type,
        // not IntRect.
        onComplete.accept(capturedArea.toRect())
    }
}
