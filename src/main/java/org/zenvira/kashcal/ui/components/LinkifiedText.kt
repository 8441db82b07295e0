package org.zenvira.kashcal.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import org.zenvira.kashcal.util.text.extractUrls

/**
 * [text] with each web link, e-mail address and phone number that [extractUrls]
 * finds made a link (opened through the platform's URI handler on a tap), in [style].
 */
@Composable
fun LinkifiedText(text: String, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
    val linkColor = MaterialTheme.colorScheme.primary
    val annotated = remember(text, linkColor) {
        val links = TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))
        buildAnnotatedString {
            var at = 0
            for (found in extractUrls(text)) {
                append(text, at, found.startIndex)
                withLink(LinkAnnotation.Url(found.url, links)) { append(text, found.startIndex, found.endIndex) }
                at = found.endIndex
            }
            append(text, at, text.length)
        }
    }
    Text(annotated, modifier, style = style)
}
