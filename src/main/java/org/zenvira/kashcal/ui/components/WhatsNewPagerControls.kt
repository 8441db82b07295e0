package org.zenvira.kashcal.ui.components

/**
 * Which What's New pager controls are shown for a page.
 */
internal data class WhatsNewPagerControls(
    val showSkip: Boolean,
    val showBack: Boolean,
    val showDots: Boolean,
    val isLast: Boolean,
) {
    companion object {
        /**
         * Skip shows on every page but the last, and dots only for two or more pages; with count
         * 3, page 2 gives Back and isLast but no Skip.
         */
        fun at(page: Int, count: Int) = WhatsNewPagerControls(
            showSkip = page < count - 1,
            showBack = page > 0,
            showDots = count > 1,
            isLast = page >= count - 1,
        )
    }
}
