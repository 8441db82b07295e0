/*
 * Builds CalendarBackupViewModel instances from a single CalendarBackupController source. create
 * stores the source without reading it. Each get() reads it once and passes the controller to
 * newInstance, which constructs a new view model, so repeated get() calls yield distinct view
 * models.
 */
package org.zenvira.kashcal.ui.viewmodels;

import org.zenvira.kashcal.calendarbackup.CalendarBackupController;

import unnamed.t44;

public final class CalendarBackupViewModel_Factory implements t44<CalendarBackupViewModel> {
  private final t44<CalendarBackupController> controllerProvider;

  private CalendarBackupViewModel_Factory(t44<CalendarBackupController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public CalendarBackupViewModel get() {
    return newInstance(controllerProvider.get());
  }

  public static CalendarBackupViewModel_Factory create(
      t44<CalendarBackupController> controllerProvider) {
    return new CalendarBackupViewModel_Factory(controllerProvider);
  }

  public static CalendarBackupViewModel newInstance(CalendarBackupController controller) {
    return new CalendarBackupViewModel(controller);
  }
}
