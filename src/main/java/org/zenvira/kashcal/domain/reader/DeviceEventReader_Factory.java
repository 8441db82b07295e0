/*
 * Supplies DeviceEventReader instances: get() asks the stored provider for a
 * RecurringEventSplitter and hands it to newInstance, which builds a new reader on every call.
 */
package org.zenvira.kashcal.domain.reader;

import unnamed.RecurringEventSplitter;
import unnamed.t44;

public final class DeviceEventReader_Factory implements t44 {
  private final t44 repositoryProvider;

  private DeviceEventReader_Factory(t44 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceEventReader get() {
    return newInstance((RecurringEventSplitter) repositoryProvider.get());
  }

  public static DeviceEventReader_Factory create(
      t44 repositoryProvider) {
    return new DeviceEventReader_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a splitter can use this directly and skip the provider.
   */
  public static DeviceEventReader newInstance(RecurringEventSplitter repository) {
    return new DeviceEventReader(repository);
  }
}
