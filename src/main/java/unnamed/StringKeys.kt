package unnamed

import org.zenvira.kashcal.ui.viewmodels.ViewMode

/**
 * The home view model's first map turns the stored view-mode key into its [ViewMode].
 */
typealias StringKey = ViewMode

object StringKeyFactory {
    /** The mode stored under [key]; an unknown key reads as the month view (ViewMode.fromKey). */
    fun fromString(key: String): StringKey = ViewMode.fromKey(key)
}
