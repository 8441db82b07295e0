/*
 * Shows an event's card in the style the view model holds, lets the user switch styles, and shares
 * what was drawn as an image. ShareCardSheet only wraps ShareCardSheetContent in a bottom sheet.
 * The content draws ShareCard inside a box that records each drawing into a graphics layer. The
 * share button turns that layer into a bitmap, has the renderer cache it and build the intent,
 * starts it, then dismisses. cardColors colours both the card and the style swatches.
 */
package org.zenvira.kashcal.ui.components.share

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.share.ShareCardRenderer
import org.zenvira.kashcal.domain.share.ShareCardStyle
import org.zenvira.kashcal.ui.viewmodels.ShareCardViewModel

/**
 * The "Share as card" sheet. It shows the event's card in the style chosen (ShareCardViewModel),
 * captures the card as drawn and shares it as a PNG through the renderer (the file provider's
 * `cacheDir/shared`), then closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareCardSheet(
    title: String,
    whenText: String,
    detail: String?,
    viewModel: ShareCardViewModel,
    renderer: ShareCardRenderer,
    onDismiss: () -> Unit,
) {
    // Dismissing the sheet and finishing a share both end in [onDismiss].
    ModalBottomSheet(onDismissRequest = onDismiss) { ShareCardSheetContent(title, whenText, detail, viewModel, renderer, onDismiss) }
}

/** The sheet's body, as [ShareCardSheet] shows it (MainActivity hosts it in its sheet, MainSheets.sheetHost). */
@Composable
fun ShareCardSheetContent(
    title: String,
    whenText: String,
    detail: String?,
    viewModel: ShareCardViewModel,
    renderer: ShareCardRenderer,
    onDismiss: () -> Unit,
) {
    // Read from the view model's state flow; a style change there recomposes the card and the
    // swatches.
    val style by viewModel.style.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds the card's last recorded drawing, which the share button reads.
    val layer = rememberGraphicsLayer()
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each draw pass records the card into the layer and then draws the layer, so the card
        // shows on screen and the layer holds exactly what was shown; without drawLayer the card
        // would not appear.
        Box(Modifier.drawWithContent {
            layer.record { this@drawWithContent.drawContent() }
            drawLayer(layer)
        }) {
            ShareCard(title, whenText, detail, style)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // One swatch per style in its background colour; the swatch matching the current style
            // gets the thicker border.
            ShareCardStyle.entries.forEach { option ->
                val (background, _) = cardColors(option)
                // A tap goes through MainActivity.shareCardResult; the border follows the view
                // model's style, not the tap itself.
                Box(
                    Modifier.size(32.dp).background(background, CircleShape)
                        .border(if (option == style) 3.dp else 1.dp, MaterialTheme.colorScheme.outline, CircleShape)
                        .clickable { MainActivity.shareCardResult(viewModel, option) },
                )
            }
        }
        // Runs in a coroutine because turning the layer into a bitmap suspends; a failure while
        // saving skips both the share and the dismiss.
        Button(onClick = {
            scope.launch {
                // The bitmap is taken at tap time, in the style then shown, and cached under the
                // name "event_card".
                val uri = renderer.saveToCache(context, layer.toImageBitmap().asAndroidBitmap(), "event_card")
                context.startActivity(renderer.shareIntent(uri, title))
                // The sheet closes only after the share activity is started.
                onDismiss()
            }
        }, modifier = Modifier.fillMaxWidth()) {
            Icon(Icons.Filled.Share, null, Modifier.padding(end = 8.dp))
            Text(stringResource(R.string.share_availability_share_button))
        }
        Spacer(Modifier.height(16.dp))
    }
}

/** The card itself: the title, when it takes place and one more line, on the style's colours. */
@Composable
fun ShareCard(title: String, whenText: String, detail: String?, style: ShareCardStyle) {
    val (background, content) = cardColors(style)
    Column(
        Modifier.fillMaxWidth().background(background, RoundedCornerShape(20.dp)).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, color = content, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text(whenText, color = content, style = MaterialTheme.typography.titleMedium)
        // A null or empty detail leaves out the third line; otherwise it is drawn at 80% alpha.
        if (!detail.isNullOrEmpty()) Text(detail, color = content.copy(alpha = 0.8f), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Composable because COLOR reads the theme, so a COLOR card takes the current scheme's primary
 * container; LIGHT and DARK use the same two fixed colours, swapped.
 */
@Composable
private fun cardColors(style: ShareCardStyle): Pair<Color, Color> = when (style) {
    ShareCardStyle.LIGHT -> Color.White to Color(0xFF1C1B1F)
    ShareCardStyle.DARK -> Color(0xFF1C1B1F) to Color.White
    ShareCardStyle.COLOR -> MaterialTheme.colorScheme.primaryContainer to MaterialTheme.colorScheme.onPrimaryContainer
}
