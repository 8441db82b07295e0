/*
 * Assembles an EventCoordinator from fourteen separately supplied dependencies. A caller passes
 * fourteen t44 sources to create(), which keeps them in final fields without reading them. Each
 * later get() asks every source for a value, casts it to the concrete type the EventCoordinator
 * constructor takes, and forwards all fourteen to newInstance(), which calls that constructor.
 * newInstance() can also be called directly with ready-made objects, skipping the sources. Apart
 * from the stored sources, no state carries over between get() calls.
 */
package org.zenvira.kashcal.domain.coordinator;

import org.zenvira.kashcal.data.contacts.ContactAnniversaryRepository;
import org.zenvira.kashcal.data.contacts.ContactBirthdayRepository;
import org.zenvira.kashcal.data.ics.IcsSubscriptionRepository;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator;
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer;
import org.zenvira.kashcal.domain.reader.EventReader;
import org.zenvira.kashcal.domain.writer.EventWriter;
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler;
import org.zenvira.kashcal.sync.notification.InviteNotifier;
import org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler;
import org.zenvira.kashcal.sync.scheduler.SyncScheduler;
import org.zenvira.kashcal.widget.WidgetUpdateManager;

import unnamed.t44;

/**
 * Because the class implements t44, it can itself be passed to any code that takes a t44,
 * including another factory's create(), so an EventCoordinator can feed a further dependency.
 */
public final class EventCoordinator_Factory implements t44 {
    /**
     * Each field holds only a source, not a resolved value, so no dependency is fetched until
     * get() runs.
     */
    private final t44 eventWriterProvider;

    private final t44 eventReaderProvider;

    private final t44 occurrenceGeneratorProvider;

    private final t44 localCalendarInitializerProvider;

    private final t44 icsSubscriptionRepositoryProvider;

    private final t44 contactBirthdayRepositoryProvider;

    private final t44 contactAnniversaryRepositoryProvider;

    private final t44 accountRepositoryProvider;

    private final t44 syncSchedulerProvider;

    private final t44 reminderSchedulerProvider;

    private final t44 widgetUpdateManagerProvider;

    private final t44 inviteNotifierProvider;

    private final t44 icsRefreshScheduleReconcilerProvider;

    private final t44 dataStoreProvider;

    /**
     * Private, so instances come only through create(); each parameter is stored in the field of
     * the same name, and get() relies on those names matching what each source actually yields.
     */
    private EventCoordinator_Factory(t44 eventWriterProvider,
            t44 eventReaderProvider,
            t44 occurrenceGeneratorProvider,
            t44 localCalendarInitializerProvider,
            t44 icsSubscriptionRepositoryProvider,
            t44 contactBirthdayRepositoryProvider,
            t44 contactAnniversaryRepositoryProvider,
            t44 accountRepositoryProvider,
            t44 syncSchedulerProvider,
            t44 reminderSchedulerProvider,
            t44 widgetUpdateManagerProvider,
            t44 inviteNotifierProvider,
            t44 icsRefreshScheduleReconcilerProvider,
            t44 dataStoreProvider) {
        this.eventWriterProvider = eventWriterProvider;
        this.eventReaderProvider = eventReaderProvider;
        this.occurrenceGeneratorProvider = occurrenceGeneratorProvider;
        this.localCalendarInitializerProvider = localCalendarInitializerProvider;
        this.icsSubscriptionRepositoryProvider = icsSubscriptionRepositoryProvider;
        this.contactBirthdayRepositoryProvider = contactBirthdayRepositoryProvider;
        this.contactAnniversaryRepositoryProvider = contactAnniversaryRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.syncSchedulerProvider = syncSchedulerProvider;
        this.reminderSchedulerProvider = reminderSchedulerProvider;
        this.widgetUpdateManagerProvider = widgetUpdateManagerProvider;
        this.inviteNotifierProvider = inviteNotifierProvider;
        this.icsRefreshScheduleReconcilerProvider = icsRefreshScheduleReconcilerProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    /**
     * Every parameter has the same static type t44, so the compiler cannot catch two swapped
     * arguments. For example, passing the reader source in the writer slot compiles, and the
     * mistake surfaces only as a ClassCastException when get() casts the reader's value to
     * EventWriter.
     */
    public static EventCoordinator_Factory create(t44 eventWriterProvider,
            t44 eventReaderProvider,
            t44 occurrenceGeneratorProvider,
            t44 localCalendarInitializerProvider,
            t44 icsSubscriptionRepositoryProvider,
            t44 contactBirthdayRepositoryProvider,
            t44 contactAnniversaryRepositoryProvider,
            t44 accountRepositoryProvider,
            t44 syncSchedulerProvider,
            t44 reminderSchedulerProvider,
            t44 widgetUpdateManagerProvider,
            t44 inviteNotifierProvider,
            t44 icsRefreshScheduleReconcilerProvider,
            t44 dataStoreProvider) {
        return new EventCoordinator_Factory(eventWriterProvider, eventReaderProvider, occurrenceGeneratorProvider, localCalendarInitializerProvider, icsSubscriptionRepositoryProvider, contactBirthdayRepositoryProvider, contactAnniversaryRepositoryProvider, accountRepositoryProvider, syncSchedulerProvider, reminderSchedulerProvider, widgetUpdateManagerProvider, inviteNotifierProvider, icsRefreshScheduleReconcilerProvider, dataStoreProvider);
    }

    /**
     * Arguments go to the EventCoordinator constructor in exactly the order listed, so a change to
     * that constructor's parameters must be mirrored here, in get(), and in the fields and
     * create().
     */
    public static EventCoordinator newInstance(EventWriter eventWriter, EventReader eventReader,
            OccurrenceGenerator occurrenceGenerator,
            LocalCalendarInitializer localCalendarInitializer,
            IcsSubscriptionRepository icsSubscriptionRepository,
            ContactBirthdayRepository contactBirthdayRepository,
            ContactAnniversaryRepository contactAnniversaryRepository,
            AccountRepository accountRepository, SyncScheduler syncScheduler,
            ReminderScheduler reminderScheduler, WidgetUpdateManager widgetUpdateManager,
            InviteNotifier inviteNotifier, IcsRefreshScheduleReconciler icsRefreshScheduleReconciler,
            KashCalDataStore dataStore) {
        return new EventCoordinator(eventWriter, eventReader, occurrenceGenerator, localCalendarInitializer, icsSubscriptionRepository, contactBirthdayRepository, contactAnniversaryRepository, accountRepository, syncScheduler, reminderScheduler, widgetUpdateManager, inviteNotifier, icsRefreshScheduleReconciler, dataStore);
    }

    /**
     * Returns a new EventCoordinator on every call, since newInstance() always uses new; whether
     * the dependencies inside it are shared depends on what each source's get() returns.
     */
    @Override
    public EventCoordinator get() {
        // Java evaluates arguments left to right, so the sources are queried in a fixed order,
        // writer first and data store last. If one get() or cast throws, the later sources are not
        // queried and no coordinator is built.
        return newInstance((EventWriter) eventWriterProvider.get(), (EventReader) eventReaderProvider.get(),
                (OccurrenceGenerator) occurrenceGeneratorProvider.get(),
                (LocalCalendarInitializer) localCalendarInitializerProvider.get(),
                (IcsSubscriptionRepository) icsSubscriptionRepositoryProvider.get(),
                (ContactBirthdayRepository) contactBirthdayRepositoryProvider.get(),
                (ContactAnniversaryRepository) contactAnniversaryRepositoryProvider.get(),
                (AccountRepository) accountRepositoryProvider.get(), (SyncScheduler) syncSchedulerProvider.get(),
                (ReminderScheduler) reminderSchedulerProvider.get(),
                (WidgetUpdateManager) widgetUpdateManagerProvider.get(), (InviteNotifier) inviteNotifierProvider.get(),
                (IcsRefreshScheduleReconciler) icsRefreshScheduleReconcilerProvider.get(),
                (KashCalDataStore) dataStoreProvider.get());
    }
}
