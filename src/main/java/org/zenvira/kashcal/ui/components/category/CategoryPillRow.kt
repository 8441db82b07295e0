package org.zenvira.kashcal.ui.components.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenvira.kashcal.R
import unnamed.nv1

/**
 * Color-pill row that renders a tag array as compact coloured chips.
 *
 * Reads its palette via [LocalTagColors] so user overrides flow through
 * automatically. Returns nothing for empty (or all-blank) input. Caps the
 * visible chips at [maxVisible] and surfaces an overflow label when
 * more tags are present.
 *
 * Each pill carries a contentDescription built from `R.string.cd_tag`; with [onTagClick], a tap on a
 * pill hands it its tag (search filtered by it, SearchIntentRouter.tagSearchIntent).
 */
@Composable
fun CategoryPillRow(
    tags: List<String>,
    modifier: Modifier = Modifier,
    maxVisible: Int = 3,
    onTagClick: ((String) -> Unit)? = null,
) {
    // Blank tags are dropped before counting, so they neither render nor add to the overflow
    // number.
    val visible = tags.filter { it.isNotBlank() }
    if (visible.isEmpty()) return

    // With 5 non-blank tags and maxVisible 3, this shows 3 chips plus an overflow of 2. With fewer
    // tags than maxVisible, coerceAtLeast keeps the overflow at 0.
    val overflowCount = (visible.size - maxVisible).coerceAtLeast(0)
    // take() throws on a negative count, so maxVisible must be zero or more. Zero shows no chips,
    // only the overflow label.
    val shown = visible.take(maxVisible)

    // This is a static local, so providing a new map recomposes everything under the provider.
    val colorMap = LocalTagColors.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (tag in shown) {
            val description = stringResource(R.string.cd_tag, tag)
            val background = colorFor(colorMap, tag)
            // Text colour is chosen per chip from the resolved background, so custom override
            // colours stay readable too.
            val onColor = onColorFor(background)
            Text(
                text = tag,
                fontSize = 10.sp,
                fontWeight = nv1.j,
                color = Color(onColor),
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(background))
                    .then(if (onTagClick != null) Modifier.clickable { onTagClick(tag) } else Modifier)
                    .padding(horizontal = 6.dp, vertical = 2.dp)
                    .semantics(mergeDescendants = false) {
                        // Each pill keeps its own description instead of merging with its
                        // siblings.
                        contentDescription = description
                    },
            )
        }
        if (overflowCount > 0) {
            // Unlike the chips, the overflow label uses the theme colour rather than the palette.
            Text(
                text = stringResource(R.string.tags_hint_n_more, overflowCount),
                fontSize = 10.sp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                modifier = Modifier.padding(horizontal = 2.dp, vertical = 2.dp),
            )
        }
    }
}
