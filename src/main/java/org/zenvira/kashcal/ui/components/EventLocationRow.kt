/*
 * Draws a tappable location row for an event: a leading icon, the underlined location text capped
 * at two lines, and a trailing open icon. The first non-meeting link found in a separate source
 * text decides the icons and what a tap does. With no such link the location text is handed to
 * maps; otherwise the link is opened through the Compose URI handler.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R
import org.zenvira.kashcal.util.location.openInMaps
import org.zenvira.kashcal.util.text.UrlType
import org.zenvira.kashcal.util.text.extractUrls
import org.zenvira.kashcal.util.text.shouldOpenExternally

/**
 * Location information row with:
 * - LocationOn icon, or a link icon if a URL was detected (decorative)
 * - Location text (clickable - opens maps or browser)
 *
 * @param location The location string shown and opened in maps
 * @param urlSource Text searched for a link to open instead of maps
 */
@Composable
fun EventLocationRow(
    location: String,
    urlSource: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // First detected link that isn't a meeting link
    val detectedUrl = remember(urlSource) {
        extractUrls(urlSource).firstOrNull {
            it.type != UrlType.MEETING
        }
    }

    Row(
        modifier = modifier
            .clickable {
                // With no link, maps receives the location text. With a link that
                // shouldOpenExternally declines, the tap does nothing, and maps is not tried
                // either.
                if (detectedUrl == null) {
                    openInMaps(context, location)
                } else if (shouldOpenExternally(detectedUrl.url)) {
                    // Catching here keeps a failed openUri from propagating out of the click
                    // handler.
                    try {
                        uriHandler.openUri(detectedUrl.url)
                    } catch (_: Exception) {
                        // Ignore links no app can open
                    }
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the Link icon whenever a non-meeting link was found, even one that
        // shouldOpenExternally later declines on tap.
        Icon(
            imageVector = if (detectedUrl != null) Icons.Default.Link else Icons.Default.LocationOn,
            contentDescription = null,  // Decorative
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = location,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.width(4.dp))
        // This trailing icon carries the row's only spoken label, choosing the link or maps
        // wording by the same detectedUrl check as the leading icon.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.OpenInNew,
            contentDescription = stringResource(
                if (detectedUrl != null) R.string.cd_open_link else R.string.cd_open_maps),
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.size(14.dp)
        )
    }
}
