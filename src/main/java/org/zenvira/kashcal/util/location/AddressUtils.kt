/*
 * Opens an address in an app that handles geo: links, through a chooser, or otherwise in a browser
 * at an OpenStreetMap search.
 */
package org.zenvira.kashcal.util.location

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.net.toUri

/**
 * Opens the given address in a maps app if available. If not, falls back to an openstreetmap search in the browser.
 */
fun openInMaps(context: Context, address: String) {
    if (address.isBlank()) return
    // The 0,0 coordinates with a q parameter make this a text search, and encoding keeps spaces
    // and commas intact.
    val geoUri = "geo:0,0?q=${Uri.encode(address)}".toUri()
    val intent = Intent(Intent.ACTION_VIEW, geoUri)
    // This flag lets a non-Activity context, such as the application context, start the activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // Checking for a handler first avoids starting a geo: intent that no app can open.
    val resolveInfo = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    if (resolveInfo.isNotEmpty()) {
        val chooser = Intent.createChooser(intent, null)
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    } else {
        val fallbackUri = "https://www.openstreetmap.org/search?query=${Uri.encode(address)}".toUri()
        val fallbackIntent = Intent(Intent.ACTION_VIEW, fallbackUri)
        fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(fallbackIntent)
    }
}
