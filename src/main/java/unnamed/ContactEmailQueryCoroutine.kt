/*
 * Looks up contact emails matching the string through the activity's home view model.
 */
package unnamed

import org.zenvira.kashcal.MainActivity

internal suspend fun MainActivity.queryContactEmails(s: String): List<String> =
    homeViewModel.queryContactEmails(s)
