/*
 * Holds the icon and label content for AttendeePickerSheet as top-level composable lambda values.
 * Each value is created once and the same instance is passed wherever it is used. Labels read
 * string resources, so they follow the current locale at composition.
 */
package org.zenvira.kashcal.ui.components.attendees

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R
import unnamed.ButtonContentScope
import unnamed.CenterAlignment2
import unnamed.ColorSchemeExtended
import unnamed.LocalContentColors
import unnamed.backIcon
import unnamed.decorativeIcon
import unnamed.dismissIcon
import unnamed.sized

/**
 * Shared composable lambdas used by AttendeePickerSheet.
 */

internal val dismissAction: @Composable () -> Unit = {
    Icon(
        imageVector = dismissIcon(),
        contentDescription = stringResource(R.string.action_dismiss),
        modifier = sized(CenterAlignment2.Default, 20.0f),
        tint = (LocalContentColors.current as ColorSchemeExtended).onSurfaceVariant,
    )
}

/**
 * The ButtonContentScope receiver means this can only fill a slot that supplies that scope, unlike
 * the plain () -> Unit values here.
 */
internal val allowAction: @Composable ButtonContentScope.() -> Unit = {
    Text(text = stringResource(R.string.action_allow))
}

/**
 * Uses the same dismiss glyph as dismissAction, but at 16 rather than 20 and with a null
 * description, so screen readers skip it and any spoken label has to come from the enclosing
 * control.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = dismissIcon(),
        contentDescription = null,
        modifier = sized(CenterAlignment2.Default, 16.0f),
    )
}

/**
 * Draws nothing, for slots that take a lambda but should stay blank.
 */
internal val emptyContent: @Composable () -> Unit = {}

internal val pickFromContactsLabel: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.attendee_pick_from_contacts))
}

internal val invalidEmailLabel: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.attendee_invalid_email))
}

internal val backIconButton: @Composable () -> Unit = {
    Icon(
        imageVector = backIcon(),
        contentDescription = stringResource(id = R.string.cd_back),
    )
}

internal val noThanksAction: @Composable ButtonContentScope.() -> Unit = {
    Text(text = stringResource(id = R.string.action_no_thanks))
}

internal val emptyIcon: @Composable () -> Unit = {
    Icon(
        imageVector = decorativeIcon(),
        contentDescription = null,
    )
}
