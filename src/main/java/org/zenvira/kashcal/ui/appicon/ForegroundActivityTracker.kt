/*
 * Counts started activities through the Android activity lifecycle callbacks to tell when the app
 * leaves view. A start marks the app visible and raises the count; a stop lowers it, and once it
 * reaches zero outside a configuration change, visibility is re-read from foregroundCheck and
 * backgroundCallback is invoked.
 */
package org.zenvira.kashcal.ui.appicon

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ApplicationProvider
import unnamed.CountDecrementer
import unnamed.ForegroundCheck

/**
 * Tracks app visibility and calls a callback when backgrounding.
 */
@Singleton
class ForegroundActivityTracker @Inject constructor(
    @ApplicationContext context: Context
) : Application.ActivityLifecycleCallbacks {

    /**
     * Activities started but not yet stopped; for example, two starts then one stop leaves 1, so
     * no callback fires.
     */
    private val startedActivityCount = AtomicInteger(0)
    private val foregroundCheck = ForegroundCheck(context, 5.toByte())
    @Volatile private var isBackgrounded = false

    /**
     * Set true on any start; after the last stop it takes whatever foregroundCheck returns.
     */
    @Volatile var isInForeground = false
        private set

    /**
     * Callback invoked when the last started activity stops without a
     * configuration change.
     */
    @Volatile
    var backgroundCallback: ApplicationProvider? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        isInForeground = true
        startedActivityCount.incrementAndGet()
    }

    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        val count = startedActivityCount.updateAndGet(CountDecrementer())
        // A rotation stops the activity with isChangingConfigurations true, so a zero count then
        // is not treated as backgrounding.
        if (count == 0 && !activity.isChangingConfigurations) {
            isInForeground = foregroundCheck()
            // When no callback is set, nothing is notified.
            backgroundCallback?.invoke()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
