/*
 * Yields true only when storing succeeded and alarms should be enabled; otherwise false.
 */
package org.zenvira.kashcal.ui.viewmodels

internal class ChangeNotificationsOnLambda : suspend (Boolean, Boolean) -> Boolean {

    override suspend fun invoke(storeOk: Boolean, shouldEnableAlarms: Boolean): Boolean {
        return storeOk && shouldEnableAlarms
    }
}
