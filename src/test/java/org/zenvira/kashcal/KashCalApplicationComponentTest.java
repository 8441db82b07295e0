package org.zenvira.kashcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.zenvira.kashcal.calendarbackup.CalendarBackupWorker;

/** The application builds Hilt's singleton component and hands out its bindings and workers. */
@RunWith(RobolectricTestRunner.class)
public class KashCalApplicationComponentTest {
  @Test
  public void applicationComponentHandsOutOneSingletonAndBuildsWorkers() {
    KashCalApplication app = (KashCalApplication) RuntimeEnvironment.getApplication();
    DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl component =
        (DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl) app.generatedComponent();

    assertSame(component.syncScheduler(), component.syncScheduler());
    assertSame(app.syncScheduler, component.syncScheduler());
    // The start creates the invitations channel, which invite notifications are posted on.
    assertNotNull(app.getSystemService(android.app.NotificationManager.class).getNotificationChannel("event_invitations"));
    // It creates the backup's channel (the backup sheet and a failed backup read it as on) and the
    // reminders' channel, named from the resources.
    assertSame(unnamed.PermissionStatus.ON, app.calendarBackupNotifications.getPermissionStatus());
    assertEquals(app.getString(R.string.channel_reminders), app.getSystemService(android.app.NotificationManager.class)
        .getNotificationChannel("event_reminders").getName());

    Executor direct = Runnable::run;
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
        new WorkerParameters.RuntimeExtras(), 0, 0, direct, EmptyCoroutineContext.INSTANCE,
        new WorkManagerTaskExecutor(direct), app.workerFactory, null, null);
    ListenableWorker worker = app.getWorkManagerConfiguration().getWorkerFactory()
        .createWorker(app, CalendarBackupWorker.class.getName(), params);
    assertTrue(worker instanceof CalendarBackupWorker);
  }
}
