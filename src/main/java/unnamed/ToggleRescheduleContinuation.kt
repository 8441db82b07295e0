/*
 * Enables or disables WorkManager's RescheduleReceiver for the context's package by passing its
 * ComponentName, the flag and the default options to ComponentStates.setComponentEnabled.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver

private fun toggleRescheduleContinuation(enabled: Boolean, context: Context) {
    val tag = ComponentStates.tag
    val componentName = ComponentName(context, RescheduleReceiver::class.java)
    ComponentStates.setComponentEnabled(
            context.packageManager,
            componentName,
            enabled,
            ToggleOptions.defaults
    )
}
