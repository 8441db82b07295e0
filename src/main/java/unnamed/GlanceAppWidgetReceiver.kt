package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import java.util.concurrent.CancellationException

/**
 * [BroadcastReceiver] responding to broadcasts to update any glance app widgets.
 *
 * This should be a base class for the AppWidgetProvider required for any `App Widget`.
 */
public abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {

    /**
     * [GlanceAppWidget] providing a mapping from [GlanceAppWidgetReceiver] to the relevant
     * [GlanceAppWidget].
     */
    public abstract val glanceAppWidget: GlanceAppWidget

    // Context the receiver's work runs in. Override to customize.
    public open val coroutineContext: CoroutineContext = Dispatchers.Main

    /**
     * Locale changes, debug updates and lambda triggers are handled here, and everything else goes
     * to AppWidgetProvider. Any failure is caught, so the broadcast never throws back to the
     * system.
     */
    override fun onReceive(context: Context, intent: Intent) {
        try {
            when (intent.action) {
                // A locale change goes through the same path as an update, so every targeted
                // widget is rebuilt.
                Intent.ACTION_LOCALE_CHANGED,
                ACTION_DEBUG_UPDATE -> {
                    val widgetManager = AppWidgetManager.getInstance(context)
                    // The component names the concrete subclass, so the lookup finds only widgets
                    // bound to this receiver.
                    val component = ComponentName(
                        context.packageName,
                        javaClass.canonicalName ?: error("no canonical name")
                    )
                    // Ids from the extra take priority. Without the extra, every widget of this
                    // receiver is updated.
                    val ids = if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
                        intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!
                    } else {
                        widgetManager.getAppWidgetIds(component)
                    }
                    onUpdate(context, widgetManager, ids)
                }
                "ACTION_TRIGGER_LAMBDA" -> {
                    val actionKey = intent.getStringExtra("EXTRA_ACTION_KEY")
                        ?: error("Intent is missing ActionKey extra")
                    // -1 marks an absent id, so a widget id of -1 is rejected the same way.
                    val id = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
                    if (id == -1) error("Intent is missing AppWidgetId extra")
                    if (!ReceiverGuard.isBlocked(
                            context,
                            ReceiverAction.Trigger(this, id, actionKey)
                        )
                    ) {
                        launchOn(coroutineContext) {
                            doLambda(this, context, id, actionKey)
                        }
                    }
                }
                else -> super.onReceive(context, intent)
            }
        } catch (e: CancellationException) {
            // Cancelled work is dropped silently.
        } catch (e: Throwable) {
            // This is logged and dropped rather than rethrown, so one bad broadcast doesn't stop
            // later ones.
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
        }
    }

    override fun onUpdate(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray
    ) {
        if (!ReceiverGuard.isBlocked(
                context,
                ReceiverAction.BatchAction.Update(widget = this, ids = appWidgetIds)
            )
        ) {
            launchOn(coroutineContext) {
                doUpdate(this, context, appWidgetIds)
            }
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        if (!ReceiverGuard.isBlocked(
                context,
                ReceiverAction.BatchAction.OptionsChanged(
                    widget = this,
                    id = appWidgetId,
                    newOptions = newOptions
                )
            )
        ) {
            launchOn(coroutineContext) {
                doOptionsChanged(this, context, appWidgetId, newOptions)
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        if (!ReceiverGuard.isBlocked(
                context,
                ReceiverAction.BatchAction.Deleted(widget = this, ids = appWidgetIds)
            )
        ) {
            launchOn(coroutineContext) {
                doDelete(this, context, appWidgetIds)
            }
        }
    }

    // Updates every given widget in parallel and waits for all of them.
    internal suspend fun doUpdate(scope: CoroutineScope, context: Context, ids: IntArray) {
        // The side job starts in the same scope before the update runs.
        launchWidgetUpdate(scope, context)

        // Each id is updated in its own coroutine. awaitAll rethrows the first failure, and an
        // empty array returns at once.
        ids.map { id ->
            scope.async {
                glanceAppWidget.update(context, id)
            }
        }.awaitAll()
    }

    // Tells the widget about each deleted id, one after another.
    internal suspend fun doDelete(scope: CoroutineScope, context: Context, ids: IntArray) {
        launchWidgetUpdate(scope, context)

        // Ids are handled in order, so an exception for one id skips all the ids after it.
        ids.forEach { id ->
            glanceAppWidget.deleted(context, id)
        }
    }

    // Resizes the widget to its new options.
    internal suspend fun doOptionsChanged(
        scope: CoroutineScope,
        context: Context,
        id: Int,
        newOptions: Bundle
    ) {
        launchWidgetUpdate(scope, context)

        glanceAppWidget.resize(context, id, newOptions)
    }

    // Runs the action stored under the given key.
    internal suspend fun doLambda(
        scope: CoroutineScope,
        context: Context,
        id: Int,
        actionKey: String
    ) {
        launchWidgetUpdate(scope, context)

        glanceAppWidget.triggerAction(context, id, actionKey)
    }

    // Starts a side job for this receiver in the given scope before the operation runs.
    public fun launchWidgetUpdate(scope: CoroutineScope, context: Context) {
        // This job isn't awaited here and runs alongside the operation that follows.
        scope.launch { ApplyUpdateLambda(context, this@GlanceAppWidgetReceiver) }
    }

    public companion object {
        private const val TAG = "GlanceAppWidgetReceiver"

        /**
         * Broadcast action name used to request (for debugging purpose) an update of the app
         * widgets. The ids go in the `appWidgetIds` extra; without it every widget of this
         * receiver is updated.
         */
        public const val ACTION_DEBUG_UPDATE: String =
            "androidx.glance.appwidget.action.DEBUG_UPDATE"
    }
}
