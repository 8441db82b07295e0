package unnamed

/**
 * The second argument of MainActivity's event-form launcher (launchEventFormWithIntent: the calendar
 * data and its invitees), as quick add's "More options" passes it (saveQuickAdd): no invitees.
 */
object EventFormLaunchArgs {
    val DEFAULT: List<String> = emptyList()
}
