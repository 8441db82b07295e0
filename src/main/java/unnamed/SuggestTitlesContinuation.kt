/*
 * Returns the title suggestions that homeViewModel gives for the entered value, unchanged.
 */
package unnamed

import org.zenvira.kashcal.MainActivity

suspend fun MainActivity.suggestTitles(value: String): List<String> =
    homeViewModel.suggestTitles(value)
