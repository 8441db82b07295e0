/*
 * Suspends until the app-lock preference flow yields its first value, and returns that value.
 */
package unnamed

import org.zenvira.kashcal.MainActivity

class AppLockCheckLambda(
    private val activity: MainActivity,
) {
    public suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val appLockEnabled = activity.userPreferencesRepository.appLockEnabled
        return AwaitHelper.first(appLockEnabled)
    }
}
