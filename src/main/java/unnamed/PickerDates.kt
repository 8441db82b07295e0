package unnamed

import java.time.LocalDate

/** The first day the date pickers offer: January 1st, 150 years before [today]'s year. */
fun minPickerDate(today: LocalDate): LocalDate = LocalDate.of(today.year - 150, 1, 1)

/** The last day the date pickers offer: December 31st, 150 years after [today]'s year. */
fun maxPickerDate(today: LocalDate): LocalDate = LocalDate.of(today.year + 150, 12, 31)
