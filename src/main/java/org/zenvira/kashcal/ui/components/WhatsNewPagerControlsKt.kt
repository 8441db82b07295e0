/*
 * Maps a What's New page index to its back action: previous page or dismiss.
 */
@file:JvmName("WhatsNewPagerControlsKt")

package org.zenvira.kashcal.ui.components

internal fun whatsNewBackAction(page: Int): WhatsNewBackAction = when {
    page > 0 -> WhatsNewBackAction.PREVIOUS_PAGE
    else -> WhatsNewBackAction.DISMISS
}
