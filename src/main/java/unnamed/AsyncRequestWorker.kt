/*
 * Runs one queued widget request: the request's cases are checked in a fixed order (update,
 * delete, lambda, action callback, refresh, options changed), only the first case that is set is
 * handled, and the work then returns success. Most cases look up a receiver by the class name
 * carried in the request and pass it the scope, the application context and the widget ids. The
 * action-callback and options-changed cases first rebuild an Android Bundle from marshalled bytes
 * through a Parcel.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import androidx.glance.appwidget.AsyncRequestWorker
import kotlinx.coroutines.CoroutineScope

suspend fun AsyncRequestWorker.handleRequest(scope: CoroutineScope): Any? {
    val request = request
    when {
        request.hasUpdate() -> {
            val update = request.getUpdate()
            val receiverClass = update.getReceiver()
            // When findReceiver gives null, the request ends at once with success, so an unknown
            // receiver class is not reported as a failure.
            val receiver = AsyncRequestWorker.findReceiver(receiverClass) ?: return WorkResults.success()
            receiver.doUpdate(scope, applicationContext, update.getAppWidgetIdsList().toIntArray())
        }
        request.hasDelete() -> {
            val delete = request.getDelete()
            val receiverClass = delete.getReceiver()
            val receiver = AsyncRequestWorker.findReceiver(receiverClass) ?: return WorkResults.success()
            receiver.doDelete(scope, applicationContext, delete.getAppWidgetIdsList().toIntArray())
        }
        request.hasLambda() -> {
            val lambda = request.getLambda()
            val receiverClass = lambda.getReceiver()
            val receiver = AsyncRequestWorker.findReceiver(receiverClass) ?: return WorkResults.success()
            receiver.doLambda(scope, applicationContext, lambda.getAppWidgetId(), lambda.getActionKey())
        }
        request.hasActionCallback() -> {
            val callback = request.getActionCallback()
            val callbackClass = callback.getCallbackClass()
            val widgetId = WidgetId(callback.getAppWidgetId())
            val parametersBytes = callback.getParameters()
            val size = parametersBytes.size()
            // An empty field reuses ProtoBytes.EMPTY instead of allocating; otherwise exactly size
            // bytes are copied, so 12 bytes give a 12-element array.
            val bytes = if (size == 0) ProtoBytes.EMPTY else ByteArray(size).also { parametersBytes.copyInto(size, it) }
            // Rebuild the bundle from its marshalled bytes
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before the Bundle is read back.
            parcel.setDataPosition(0)
            val bundle = Bundle.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            val parameters = bundle.toActionParameters()
            val actionCallbackClass = Class.forName(callbackClass)
            // The named class must implement ActionCallback; otherwise check throws
            // IllegalStateException with this message before any instance is made.
            check(ActionCallback::class.java.isAssignableFrom(actionCallbackClass)) {
                "Provided class must implement ActionCallback."
            }
            // The callback class needs a no-argument constructor, and a new instance is created
            // for each request.
            val actionCallback = actionCallbackClass.getDeclaredConstructor().newInstance() as ActionCallback
            actionCallback.onAction(applicationContext, widgetId, parameters)
        }
        request.hasRefresh() -> {
            WidgetRefresher(applicationContext).refresh()
        }
        request.hasOptionsChanged() -> {
            val options = request.getOptionsChanged()
            val receiverClass = options.getReceiver()
            val receiver = AsyncRequestWorker.findReceiver(receiverClass) ?: return WorkResults.success()
            val appWidgetId = options.getAppWidgetId()
            val optionsBytes = options.getOptions()
            val size = optionsBytes.size()
            val bytes = if (size == 0) ProtoBytes.EMPTY else ByteArray(size).also { optionsBytes.copyInto(size, it) }
            // Rebuild the bundle from its marshalled bytes
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            val appWidgetOptions = Bundle.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            receiver.doOptionsChanged(scope, applicationContext, appWidgetId, appWidgetOptions)
        }
    }
    // Also reached when none of the request cases is set.
    return WorkResults.success()
}
