/*
 * Builds CalendarExportViewModel instances from four sources: an EventCoordinator, an IcsExporter,
 * a Context and an ioDispatcher of type hv0. create stores them without reading any. Each get()
 * reads all four once, in that order, and forwards them to newInstance, which constructs a new
 * view model per call.
 */
package org.zenvira.kashcal.ui.viewmodels;

import android.content.Context;

import org.zenvira.kashcal.domain.coordinator.EventCoordinator;
import org.zenvira.kashcal.util.IcsExporter;

import unnamed.hv0;
import unnamed.t44;

public final class CalendarExportViewModel_Factory implements t44<CalendarExportViewModel> {
  private final t44<EventCoordinator> eventCoordinatorProvider;

  private final t44<IcsExporter> icsExporterProvider;

  private final t44<Context> contextProvider;

  /**
   * Fourth argument, typed hv0; passed on as the view model's ioDispatcher, and the factory itself
   * never uses it.
   */
  private final t44<hv0> ioDispatcherProvider;

  private CalendarExportViewModel_Factory(t44<EventCoordinator> eventCoordinatorProvider,
      t44<IcsExporter> icsExporterProvider, t44<Context> contextProvider,
      t44<hv0> ioDispatcherProvider) {
    this.eventCoordinatorProvider = eventCoordinatorProvider;
    this.icsExporterProvider = icsExporterProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Sources are read left to right; one that throws stops the rest, and no view model results.
   */
  @Override
  public CalendarExportViewModel get() {
    return newInstance(eventCoordinatorProvider.get(), icsExporterProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  public static CalendarExportViewModel_Factory create(
      t44<EventCoordinator> eventCoordinatorProvider,
      t44<IcsExporter> icsExporterProvider, t44<Context> contextProvider,
      t44<hv0> ioDispatcherProvider) {
    return new CalendarExportViewModel_Factory(eventCoordinatorProvider, icsExporterProvider, contextProvider, ioDispatcherProvider);
  }

  public static CalendarExportViewModel newInstance(EventCoordinator eventCoordinator,
      IcsExporter icsExporter, Context context, hv0 ioDispatcher) {
    return new CalendarExportViewModel(eventCoordinator, icsExporter, context, ioDispatcher);
  }
}
