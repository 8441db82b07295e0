/*
 * Composable lambdas for an event form's fixed labels, button texts and icons, each pulling its
 * string from resources so text follows the current locale. As top-level vals, each lambda is
 * built once and the same instance is handed to every caller as a slot. Those typed with a df4
 * receiver can only be invoked where a df4 is in scope; the rest are plain no-argument slots. None
 * keep state; colours are read from LocalContentColors when they compose.
 */
package org.zenvira.kashcal.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import org.zenvira.kashcal.R
import unnamed.BitMaskUtil
import unnamed.CursorUtil
import unnamed.GestureState
import unnamed.LocalContentColors
import unnamed.df4
import unnamed.eq5

/**
 * The error colour is resolved at composition time, so it follows whatever LocalContentColors
 * value is provided above the call site.
 */
internal val deleteEventText: @Composable df4.() -> Unit = { -> 
    Text(
        text = stringResource(R.string.action_delete_event),
        color = LocalContentColors.current.contentError,
        style = eq5.a.current.j
    )
}

/**
 * softWrap false plus maxLines 1 keeps the label on one line; with the default overflow, longer
 * text is clipped, not ellipsized.
 */
internal val discardConfirmText: @Composable df4.() -> Unit = { -> 
    Text(
        text = stringResource(R.string.action_discard_confirm),
        softWrap = false,
        maxLines = 1
    )
}

/**
 * Same single-line setup as the discard text, only with the cancel string.
 */
internal val cancelText: @Composable df4.() -> Unit = { -> 
    Text(
        text = stringResource(R.string.action_cancel),
        softWrap = false,
        maxLines = 1
    )
}

internal val eventTitleLabel: @Composable () -> Unit = { -> 
    Text(
        text = stringResource(R.string.label_event_title),
        style = eq5.a.current.f
    )
}

internal val locationHintLabel: @Composable () -> Unit = { -> 
    Text(text = stringResource(R.string.label_location_hint))
}

/**
 * A null contentDescription leaves this icon out of accessibility announcements, unlike the menu
 * and dismiss icons.
 */
internal val decorativeIconContent: @Composable () -> Unit = { -> 
    Icon(imageVector = BitMaskUtil.decorativeIcon(), contentDescription = null)
}

internal val tagsMoveMenuIconContent: @Composable () -> Unit = { -> 
    Icon(imageVector = CursorUtil.menuIcon(), contentDescription = stringResource(R.string.cd_tags_move_menu), tint = LocalContentColors.current.contentSecondary)
}

internal val moveAboveNotesText: @Composable () -> Unit = { -> 
    Text(text = stringResource(R.string.tags_move_above_notes))
}

internal val moveBelowNotesText: @Composable () -> Unit = { -> 
    Text(text = stringResource(R.string.tags_move_below_notes))
}

internal val notesLabel: @Composable () -> Unit = { -> 
    Text(text = stringResource(R.string.label_notes))
}

internal val schedulingUnavailableText: @Composable df4.() -> Unit = { -> 
    Text(
        text = stringResource(R.string.attendee_scheduling_unavailable),
        color = LocalContentColors.current.contentSecondary,
        style = eq5.a.current.k
    )
}

internal val busyLabel: @Composable () -> Unit = { -> 
    Text(text = stringResource(R.string.label_busy))
}

internal val freeLabel: @Composable () -> Unit = { -> 
    Text(text = stringResource(R.string.label_free))
}

/**
 * This cancel variant is centred and ends in an ellipsis when cut at its one line.
 */
internal val centeredCancelText: @Composable df4.() -> Unit = { -> 
    Text(
        text = stringResource(R.string.action_cancel),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

internal val dismissIconContent: @Composable () -> Unit = { -> 
    Icon(imageVector = GestureState.dismissIcon(), contentDescription = stringResource(R.string.action_dismiss))
}
