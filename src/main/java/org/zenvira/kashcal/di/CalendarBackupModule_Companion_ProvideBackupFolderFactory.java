/*
 * Supplies a BackupFolder made from a Context and a CoroutineDispatcher, which come from two
 * providers. Each get() resolves both providers in that order and then delegates to
 * CalendarBackupModule.Companion.provideBackupFolder. The result goes through
 * WeekDateCalculator.checkNotNull before it is returned. The factory holds no folder of its own,
 * so whether callers share one instance depends on the module method.
 */
package org.zenvira.kashcal.di;

import android.content.Context;

import unnamed.BackupFolder;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.Provider;
import unnamed.WeekDateCalculator;

public final class CalendarBackupModule_Companion_ProvideBackupFolderFactory implements Provider<BackupFolder> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private CalendarBackupModule_Companion_ProvideBackupFolderFactory(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioProvider) {
    this.contextProvider = contextProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public BackupFolder get() {
    return provideBackupFolder(contextProvider.get(), ioProvider.get());
  }

  public static CalendarBackupModule_Companion_ProvideBackupFolderFactory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioProvider) {
    return new CalendarBackupModule_Companion_ProvideBackupFolderFactory(contextProvider, ioProvider);
  }

  /**
   * Static, so callers that already hold a Context and a dispatcher can get the folder without a
   * factory instance. The dispatcher is passed to the module method unchanged.
   */
  public static BackupFolder provideBackupFolder(Context context, CoroutineDispatcher io) {
    BackupFolder backupFolder = CalendarBackupModule.Companion.provideBackupFolder(context, io);
    WeekDateCalculator.checkNotNull(backupFolder);
    return backupFolder;
  }
}
