package org.zenvira.kashcal.domain.initializer

import android.util.Log
import androidx.room.withTransaction
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.icaldav.parser.ICalParser
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.sync.parser.icaldav.ICalEventMapper
import org.zenvira.kashcal.util.maskUid
import org.zenvira.kashcal.widget.WidgetUpdateManager

/**
 * One-time repair for recurring series whose master DTSTART zone is stored as UTC.
 *
 * Each candidate row is repaired in its own transaction (zone tag plus regenerated
 * occurrences), after which its reminders are re-armed. A durable flag marks the pass
 * as done only when no row failed. ICS feed validators are cleared once, tracked by a
 * separate flag, and widgets are refreshed when at least one series was repaired.
 */
@Singleton
class UtcSeriesZoneRepair @Inject constructor(
    private val database: KashCalDatabase,
    private val eventsDao: EventsDao,
    private val icsSubscriptionsDao: IcsSubscriptionsDao,
    private val occurrenceGenerator: OccurrenceGenerator,
    private val reminderScheduler: ReminderScheduler,
    private val eventReader: EventReader,
    private val widgetUpdateManager: WidgetUpdateManager,
    private val dataStore: KashCalDataStore
) {
    data class Outcome(val repaired: Int, val failed: Int, val feedsCleared: Boolean)

    private val parser = ICalParser()

    /** Runs the repair once. Never throws apart from cancellation: any other error is logged
     *  and reported as failed = 1. */
    suspend fun run(): Outcome = try {
        runPasses()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as a
        // failed outcome.
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "UTC series repair stopped: ${e.javaClass.simpleName}")
        Outcome(0, 1, false)
    }

    private suspend fun runPasses(): Outcome {
        var repaired = 0
        var failed = 0

        // Only the series pass is skipped once the flag is set; the feed step below still checks
        // its own flag.
        if (!dataStore.getUtcSeriesZoneRepaired()) {
        val candidates = eventsDao.getUtcSeriesRepairCandidates()

        for (row in candidates) {
            try {
                val fixed = repairRow(row)
                if (fixed != null) {
                    repaired++
                    rearmReminders(fixed)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Counted as failed so the durable flag stays unset; only the masked UID is logged.
                failed++
                Log.w(TAG, "Series ${maskUid(row.uid)} not repaired: ${e.javaClass.simpleName}")
            }
        }

        // The flag is withheld after a partial failure so a later run tries again.
        if (failed == 0) dataStore.setUtcSeriesZoneRepaired(true)
        }

        // Feed validators are cleared once, tracked by their own flag.
        val feedsCleared = if (!dataStore.getFeedValidatorsClearedForUtcSeries()) {
            icsSubscriptionsDao.clearAllValidators()
            // The flag is set only after the clear returns, so a throw leaves it unset for a later
            // run.
            dataStore.setFeedValidatorsClearedForUtcSeries(true)
            true
        } else false

        // Widgets are refreshed only when at least one series changed.
        if (repaired > 0) widgetUpdateManager.updateAllWidgets()

        Log.i(TAG, "Repaired $repaired series, $failed failed, feeds cleared: $feedsCleared")
        return Outcome(repaired, failed, feedsCleared)
    }

    /**
     * Picks the master by UID (falling back to the first master) and repairs only when the
     * master's stored zone is UTC. Returns the re-read row, or null when there is nothing to
     * repair or the row no longer needs it (already has a zone or was deleted).
     */
    private suspend fun repairRow(row: org.zenvira.kashcal.data.db.entity.Event): org.zenvira.kashcal.data.db.entity.Event? {
        val ical = row.rawIcal ?: return null
        // An unparseable body returns null, which counts as neither repaired nor failed, so it
        // does not hold back the durable flag.
        val parsed = parser.parseAllEvents(ical).getOrNull() ?: return null
        val master = parsed.firstOrNull { it.recurrenceId == null && it.uid == row.uid }
            ?: parsed.firstOrNull { it.recurrenceId == null }
            ?: return null
        if (ICalEventMapper.storedZoneOf(master) != "UTC") return null

        // The zone is set only if still unset; occurrences are regenerated in the same transaction.
        return database.withTransaction {
            // The update applies only while the row's zone is still unset and counts rows changed,
            // so 1 means this pass made the change.
            val updated = eventsDao.setTimezoneIfUnset(row.id, "UTC", ical)
            if (updated != 1) {
                // A deleted row, or one that already has a zone, needs nothing and is skipped. Any
                // other miss throws, which rolls back the transaction and counts the row as
                // failed.
                val current = eventsDao.getById(row.id) ?: return@withTransaction null
                if (current.timezone != null) return@withTransaction null
                error("changed while repairing")
            }

            val fixed = requireNotNull(eventsDao.getById(row.id))
            // Regenerating inside the transaction makes the zone tag and the occurrences commit or
            // roll back together.
            occurrenceGenerator.regenerateOccurrences(fixed)
            fixed
        }
    }

    /** Clears and re-arms reminders against the regenerated occurrences. Failures are
     *  logged and swallowed. */
    private suspend fun rearmReminders(fixed: org.zenvira.kashcal.data.db.entity.Event) {
        try {
            reminderScheduler.clearReminders(fixed)
            // Old reminders are cleared before this check, so an event with no reminders is still
            // left with none armed.
            if (fixed.reminders.isNullOrEmpty()) return

            // Without a calendar, the cleared reminders stay unarmed.
            val calendar = eventReader.getCalendarById(fixed.calendarId) ?: return
            val occurrences = eventReader.getOccurrencesForEventInScheduleWindow(
                fixed.id,
                37,
                129600000L
            )
            reminderScheduler.scheduleReminders(fixed, occurrences, calendar.color)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Reminders of ${maskUid(fixed.uid)} not re-armed: ${e.javaClass.simpleName}")
        }
    }

    private companion object {
        const val TAG = "UtcSeriesZoneRepair"
    }
}
