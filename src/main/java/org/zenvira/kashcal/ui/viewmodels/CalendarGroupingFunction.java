/*
 * Maps one Calendar entity with a view model's mapping helper. The stored kind chooses which of
 * three static helpers runs and which view model type the stored ViewModelBase is cast to.
 */
package org.zenvira.kashcal.ui.viewmodels;

import org.zenvira.kashcal.data.db.entity.Calendar;

import kotlin.jvm.functions.Function1;
import unnamed.ViewModelBase;

public final class CalendarGroupingFunction implements Function1 {
    public final byte kind;
    public final ViewModelBase viewModel;

    public CalendarGroupingFunction(ViewModelBase viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object calendar) {
        byte kind = this.kind;
        ViewModelBase viewModel = this.viewModel;
        // kind selects which view model's calendar mapping runs
        switch (kind) {
            // Kinds 0 and 1 need the stored view model to be a HomeViewModel, or the cast throws
            // ClassCastException.
            case 0:
                return HomeViewModel$loadCalendars$1$snap$1.toCalendarSnapshot((HomeViewModel) viewModel, (Calendar) calendar);
            case 1:
                return HomeViewModel$observeCalendars$1$1.mapObservedCalendar((HomeViewModel) viewModel, (Calendar) calendar);
            // Every kind other than 0 and 1 lands here, so kind 2 and kind 7 both need an
            // AccountSettingsViewModel.
            default:
                return AccountSettingsViewModel$observeCalendars$1$1.mapAccountCalendar((AccountSettingsViewModel) viewModel, (Calendar) calendar);
        }
    }
}
