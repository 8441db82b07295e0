package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.viewmodels.DateFilter
import org.zenvira.kashcal.ui.viewmodels.SearchResultsState
import org.zenvira.kashcal.ui.viewmodels.SearchTab

/**
 * The search page (SearchComposables.searchResults), which the home body (HomeScreenContent.kt)
 * shows in place of the views while a search is active, in the compiled
 * form the body calls it in, its values and callbacks in searchResults' order. A hit opens its
 * quick view: a stored event by [onOpenRoom] (event, the occurrence shown), a device one by
 * [onOpenDevice].
 */
object SearchContent {
    @Suppress("UNCHECKED_CAST")
    fun show(
        query: String, state: SearchResultsState, tab: SearchTab, dateFilter: DateFilter?, dateMenuExpanded: Boolean,
        includeHidden: Boolean, showEmojis: Boolean, timePattern: String, onOpenRoom: BinaryFunction,
        onOpenDevice: UnaryFunction, onTabSelected: UnaryFunction, onDateChipClick: NullaryFunction,
        onDateMenuDismiss: NullaryFunction, onDateFilterSelected: UnaryFunction, onCustomRangeClick: NullaryFunction,
        onShowHiddenChange: UnaryFunction, onOpenSyncSettings: NullaryFunction, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ): Any? {
        val content: @Composable () -> Unit = {
            searchResults(
                query, state, tab, dateFilter, dateMenuExpanded, includeHidden, showEmojis, timePattern,
                { event, displayTs, _ ->
                    when (event) {
                        is DisplayEvent.Room -> onOpenRoom.invoke(event.event, displayTs)
                        is DisplayEvent.Device -> onOpenDevice.invoke(event)
                    }
                },
                null, { onTabSelected.invoke(it) }, { onDateChipClick.invoke() }, { onDateMenuDismiss.invoke() },
                { onDateFilterSelected.invoke(it) }, { onCustomRangeClick.invoke() }, { onShowHiddenChange.invoke(it) },
                { onOpenSyncSettings.invoke() },
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return Unit
    }
}

/** The search page's pieces that the home scaffold (HomeScreenContent2) calls in their compiled form. */
object SearchComposables {
    /**
     * The search's day picker ([dayPickerSheet]) while HomeUiState.showSearchDatePicker is set: it
     * opens on [selectedMillis] (the state's searchDateRangeStart); a picked day's midnight goes to
     * [onDateSelected], then [onDismiss].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dateStrip(
        selectedMillis: Long?, onDateSelected: Callback, onDismiss: NullaryFunction, weekStart: Int, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ): Any? {
        val content: @Composable () -> Unit = {
            dayPickerSheet(selectedMillis, { onDateSelected.invoke(it) }, { onDismiss.invoke() }, weekStart)
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return Unit
    }
}
