package org.zenvira.kashcal.error

import androidx.annotation.StringRes

/**
 * How an error is shown to the user: a dialog, a banner or a snackbar. Texts are string
 * resources, an action carries the callback that the screen runs when it is chosen.
 */
sealed class ErrorPresentation {

    /** A button of a dialog, or the action of a banner or snackbar. */
    data class Action(
        @StringRes val labelResId: Int,
        val callback: Any,
        /** Whether choosing it also closes what shows it. */
        val isDismissAction: Boolean = true,
    )

    data class Dialog(
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int,
        val messageArgs: List<Any> = emptyList(),
        val primaryAction: Action,
        val secondaryAction: Action? = null,
        /** A dialog that is not dismissible ignores back and outside taps. */
        val dismissible: Boolean = true,
    ) : ErrorPresentation()

    data class Banner(
        @StringRes val messageResId: Int,
        val messageArgs: List<Any> = emptyList(),
        val action: Action? = null,
    ) : ErrorPresentation()

    data class Snackbar(
        @StringRes val messageResId: Int,
        val messageArgs: List<Any> = emptyList(),
        val action: Action? = null,
    ) : ErrorPresentation()
}
