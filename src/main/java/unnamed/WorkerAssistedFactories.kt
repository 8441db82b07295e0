// The Hilt-generated @AssistedFactory interfaces of three workers, which the code names
// in this package but does not hold (its CalDavSyncWorker_AssistedFactory is the form they follow).
package unnamed

/** CalendarBackupWorker's assisted factory. */
interface CalendarBackupAssistedFactory : AssistedWorkerFactory

/** Alias of [CalendarBackupAssistedFactory] (the key its worker module binds). */
interface WorkerKey : CalendarBackupAssistedFactory

/** ContactEventSyncWorker's assisted factory. */
interface ContactEventSyncWorker_AssistedFactory : AssistedWorkerFactory

/** Alias of [ContactEventSyncWorker_AssistedFactory]. */
interface ContactEventSyncAssistedFactory : ContactEventSyncWorker_AssistedFactory

/** ReminderRefreshWorker's assisted factory. */
interface ReminderRefreshWorker_AssistedFactory : AssistedWorkerFactory

/** Alias of [ReminderRefreshWorker_AssistedFactory]. */
interface AxRunnable : ReminderRefreshWorker_AssistedFactory
