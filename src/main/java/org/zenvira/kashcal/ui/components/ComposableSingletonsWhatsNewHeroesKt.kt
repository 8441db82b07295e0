/*
 * Renders one page of a what's-new pager. It looks up an image resource for the page index through
 * HeroImages and draws it.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import unnamed.HeroImages

/**
 * The image first fills the page, then is scaled by 1.5 on both axes around its center, so its
 * edges extend past the page. The null description marks it as decorative.
 */
internal val whatsNewHeroPage: @Composable PagerScope.(Int) -> Unit = { page ->
    val resId = HeroImages.foregroundForDay(page)
    Image(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = Modifier.fillMaxSize().scale(1.5f, 1.5f)
    )
}
