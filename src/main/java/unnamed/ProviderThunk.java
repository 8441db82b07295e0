/*
 * Packs many small no-argument callbacks into one class. The constructor captures a target and a
 * kind byte, and invoke switches on kind, casts the target to the type that case expects and
 * computes a value from it. Each kind needs its own target type, and a mismatch fails with
 * ClassCastException at the cast. The cases cover system service lookups, database helpers and
 * stores, counters and coroutine launches, window size computation and simple wrappers. Kinds
 * without a result return Unit.INSTANCE, and any kind not listed reaches the connection ping in
 * the default branch.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.zenvira.kashcal.calendarbackup.CalendarBackupNotifications;
import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager;
import org.zenvira.kashcal.data.contacts.ContactEventManager;
import org.zenvira.kashcal.data.contacts.ContactEventSyncWorker;
import org.zenvira.kashcal.reminder.device.DeviceCalendarReminderScheduler;
import org.zenvira.kashcal.sync.notification.ChangeNotificationChannels;
import org.zenvira.kashcal.ui.appicon.ForegroundActivityTracker;
import org.zenvira.kashcal.ui.components.ComposableSingletons$CalendarDrawerKt;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;

public final class ProviderThunk implements NullaryFunction {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own cases, and every other value
     * reaches the default branch.
     */
    public final byte kind;
    /**
     * Captured object whose runtime type must match what the chosen kind casts it to.
     */
    public final Object target;

    public ProviderThunk(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Read only by kind 22, as its true result.
        boolean inForeground = true;
        // Set by the context walk in kind 16, while file is set by kind 28 when a leftover store
        // file exists; both start as null on every call.
        Context context = null;
        File file = null;
        switch (kind) {
            case 0:
                return AccountSettingsViewModel.initialState((AccountSettingsViewModel) this.target);
            case 1:
                // Converts the fixed value 125 through the target's density.
                return ((Density2) this.target).toPx(125.0f);
            case 2:
                ReceiverGuard.cancel(((ScopedAdapter) this.target).scope, null);
                return Unit.INSTANCE;
            case 3:
                TaskUtils.finish((PendingTask) this.target);
                return Unit.INSTANCE;
            case 4:
                return ((MeasureRequest) this.target).measure();
            case 5:
                return Unit.INSTANCE;
            case 6: {
                ((SessionRunner) this.target).lazySession.getValue();
                return Unit.INSTANCE;
            }
            case 7: {
                int[] values = (int[]) this.target;
                return new IntArrayWrapper(values);
            }
            case 8: {
                Object[] values = (Object[]) this.target;
                // getClass on the array acts as a null check, so a null target fails here rather
                // than inside the wrapper.
                values.getClass();
                return new ArrayWrapper(values);
            }
            case 9: {
                ((Container) this.target).content.getClass();
                throw new ClassCastException();
            }
            case 10:
                return (AnnotatedString) this.target;
            case 11:
                return (Rect2) this.target;
            case 12: {
                // "notification" is the service name behind Context.NOTIFICATION_SERVICE. The
                // getClass call makes a missing service throw NullPointerException before the
                // cast.
                Object systemService = ((CalendarBackupNotifications) this.target).context.getSystemService("notification");
                systemService.getClass();
                return (NotificationManager) systemService;
            }
            case 13: {
                CalendarProviderManager providerManager = (CalendarProviderManager) this.target;
                StateHolder counter = providerManager.changeCounter;
                // Increases the change counter by one (for example, 4 becomes 5) before starting
                // the change job and the refresh job, both on the manager's own scope.
                counter.update(null, ((Number) counter.getValue()).intValue() + 1);
                CoroutineScopeRef scope = providerManager.scope;
                CoroutineLauncher.launch(scope, null, null, new ProviderChangeJob(providerManager, null), 3);
                CoroutineLauncher.launch(scope, null, null, new ProviderRefreshJob(providerManager, null), 3);
                return Unit.INSTANCE;
            }
            case 14:
                return ChangeNotificationChannels.notificationManagerOf((ChangeNotificationChannels) this.target);
            case 15:
                return ComposableSingletons$CalendarDrawerKt.drawerItemContent((DrawerItem) this.target);
            case 16: {
                ComposeViewHolder holder = (ComposeViewHolder) this.target;
                // The window is measured only when this check holds; otherwise the pixel size
                // falls back to 0 at the end of the case.
                boolean unspecified = PackedValues.isEqual(0L, 0L);
                View view = holder.view;
                if (unspecified) {
                    Context viewContext = view.getContext();
                    // Walk up to the hosting Activity, input method service or Application.
                    ContextWrapper wrapper;
                    // Unwrapping stops at the first Activity, InputMethodService or Application,
                    // or at a wrapper with no base context. Reaching a context that is not a
                    // ContextWrapper ends the loop with context still null, which leads to the
                    // configuration fallback below.
                    for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                        if (current instanceof Activity || current instanceof InputMethodService
                                || current instanceof Application) {
                            context = current;
                            break;
                        }
                        wrapper = (ContextWrapper) current;
                        if (wrapper.getBaseContext() == null) {
                            break;
                        }
                    }
                    if (context != null) {
                        MetricsCalculator.companion.getClass();
                        MetricsDefaults defaults = MetricsDefaults.INSTANCE;
                        MetricsConfig config = MetricsDefaults.config;
                        config.getClass();
                        // API 34 and later use a separate metrics calculator; both calculators
                        // receive the options from the shared default config.
                        WindowBounds bounds = (Build.VERSION.SDK_INT >= 34 ? Api34MetricsCalculator.INSTANCE : LegacyMetricsCalculator.INSTANCE).computeMetrics(context, config.options);
                        int width = bounds.getBounds().width();
                        // Width goes into the high 32 bits and height into the low 32 bits, and
                        // the mask stops the height from sign-extending over the width. For
                        // example, 1080 by 2400 packs to (1080L << 32) | 2400.
                        long size = 0xffffffffL & bounds.getBounds().height() | (long) width << 32;
                        long dpSize = DensityFactory.fromContext(context).toDpSize(SizeUtil.toSize(size));
                        return new SizePair(size, dpSize);
                    }
                    // No host found: derive the size from the screen configuration.
                    Configuration configuration = viewContext.getResources().getConfiguration();
                    Density2 density = DensityFactory.fromContext(viewContext);
                    long dpSize = ReceiverGuard.dpSize(configuration.screenWidthDp, configuration.screenHeightDp);
                    // The pixel size packs two floats as raw bits. Each half is turned back into a
                    // float and truncated to an int (so 1079.7 becomes 1079), then the two ints
                    // are repacked with width high and height low.
                    long pxSize = density.toSize(dpSize);
                    int width = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                    long size = 0xffffffffL & (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) | (long) width << 32;
                    return new SizePair(size, dpSize);
                }
                // In this branch the pixel size stays 0, and only its dp conversion is computed.
                long dpSize = DensityFactory.fromContext(view.getContext()).toDpSize(SizeUtil.toSize(0L));
                return new SizePair(0L, dpSize);
            }
            case 17:
                // Passes ":memory:", the name SQLite uses for a database kept only in memory.
                return ((DatabaseDriver) this.target).open(":memory:");
            case 18: {
                ContactEventManager eventManager = (ContactEventManager) this.target;
                ContactSyncScheduler companion = ContactEventSyncWorker.Companion;
                Context managerContext = eventManager.context;
                companion.getClass();
                ContactSyncScheduler.schedule(managerContext);
                return Unit.INSTANCE;
            }
            case 19:
                return ((TextLayoutHolder) this.target).getLayout();
            case 20: {
                OffsetSource source = (OffsetSource) this.target;
                return new OffsetValue(source, 0.0f);
            }
            case 21:
                return ((ValueFactory) this.target).create();
            case 22: {
                ForegroundActivityTracker activityTracker = (ForegroundActivityTracker) this.target;
                // Returns false only when tracking is on, no started activity is counted and no
                // configuration change is in progress. For example, startedCount 0 during a
                // configuration change still yields true.
                return activityTracker.tracking && activityTracker.startedCount.get() <= 0 && !activityTracker.configChanging ? false : inForeground;
            }
            case 23:
                ((ConnectionHandle) this.target).close();
                return Unit.INSTANCE;
            case 24: {
                // Uses the same null check and cast as kind 12, here for the alarm service.
                Object systemService = ((DeviceCalendarReminderScheduler) this.target).context.getSystemService("alarm");
                systemService.getClass();
                return (AlarmManager) systemService;
            }
            case 25: {
                File targetFile = (File) this.target;
                // The removal holds ActiveFiles.LOCK, so it is ordered with any other block that
                // holds the same lock around the shared path set.
                synchronized (ActiveFiles.LOCK) {
                    ActiveFiles.paths.remove(targetFile.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ((BufferWriter) this.target).appendToBuffer();
                return Unit.INSTANCE;
            }
            case 27: {
                SQLiteHelperFactory factory = (SQLiteHelperFactory) this.target;
                String name = factory.name;
                SQLiteOpenHelper helper;
                // When a name is set and useNoBackupDirectory is true, the helper gets an absolute
                // path in the no-backup files directory, and requireNonNull throws if that
                // directory is null. Otherwise the factory's name, which may be null, is passed
                // unchanged.
                if (name != null && factory.useNoBackupDirectory) {
                    Context factoryContext = factory.context;
                    factoryContext.getClass();
                    File noBackupFilesDir = factoryContext.getNoBackupFilesDir();
                    File databaseFile = new File(Objects.requireNonNull(noBackupFilesDir), name);
                    Context helperContext = factory.context;
                    String absolutePath = databaseFile.getAbsolutePath();
                    DatabaseRef ref = new DatabaseRef((byte) 3);
                    HelperCallback callback = factory.callback;
                    boolean allowDataLoss = factory.allowDataLoss;
                    helper = new OpenHelper(helperContext, absolutePath, ref, callback, allowDataLoss);
                } else {
                    Context helperContext = factory.context;
                    String helperName = factory.name;
                    DatabaseRef ref = new DatabaseRef((byte) 3);
                    HelperCallback callback = factory.callback;
                    boolean allowDataLoss = factory.allowDataLoss;
                    helper = new OpenHelper(helperContext, helperName, ref, callback, allowDataLoss);
                }
                // Write-ahead logging follows the factory's flag in both branches.
                helper.setWriteAheadLoggingEnabled(factory.writeAheadLogging);
                return helper;
            }
            case 28: {
                WidgetManagerStore store = (WidgetManagerStore) this.target;
                PreferenceStore dataStore;
                // The shared store is created at most once. The null check and the assignment both
                // run under WidgetManagerStore.LOCK, so concurrent first calls cannot build two
                // stores.
                synchronized (WidgetManagerStore.LOCK) {
                    dataStore = WidgetManagerStore.dataStore;
                    if (dataStore == null) {
                        // Drop a leftover store file before creating the shared store.
                        File storeFile = FileUtil.storeFile(store.context, "GlanceAppWidgetManager");
                        if (storeFile.exists()) {
                            file = storeFile;
                        }
                        if (file != null) {
                            file.delete();
                        }
                        Context storeContext = store.context;
                        PropertyRef[] properties = PropertyRefs.properties;
                        // The store comes from the delegate for the first entry of
                        // PropertyRefs.properties and is cached in the static field, so later
                        // calls return it directly.
                        dataStore = WidgetManagerStore.storeDelegate.getValue(storeContext, PropertyRefs.properties[0]);
                        WidgetManagerStore.dataStore = dataStore;
                    }
                }
                return dataStore;
            }
            default: {
                MultiplexedConnection connection = (MultiplexedConnection) this.target;
                connection.getClass();
                // If the ping write throws, the connection is failed with PROTOCOL_ERROR for both
                // codes and the IOException as cause, and Unit is still returned.
                try {
                    connection.writer.writePing(2, 0, false);
                } catch (IOException e) {
                    ProtocolErrorCode code = ProtocolErrorCode.PROTOCOL_ERROR;
                    connection.fail(code, code, e);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
