/*
 * Builds a new DebugReportViewModel on each get() by pulling a DebugReportExporter from the stored
 * provider; create() wraps that provider, and newInstance() builds the view model from an exporter
 * already in hand.
 */
package org.zenvira.kashcal.ui.viewmodels;

import org.zenvira.kashcal.domain.diagnostics.DebugReportExporter;

import unnamed.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugReportViewModel_Factory implements Provider {
  private final Provider exporterProvider;

  private DebugReportViewModel_Factory(Provider exporterProvider) {
    this.exporterProvider = exporterProvider;
  }

  @Override
  public DebugReportViewModel get() {
    // Provider is raw, so its result is cast; any other type fails here with ClassCastException.
    return newInstance((DebugReportExporter) exporterProvider.get());
  }

  public static DebugReportViewModel_Factory create(
      Provider exporterProvider) {
    return new DebugReportViewModel_Factory(exporterProvider);
  }

  public static DebugReportViewModel newInstance(DebugReportExporter exporter) {
    return new DebugReportViewModel(exporter);
  }
}
