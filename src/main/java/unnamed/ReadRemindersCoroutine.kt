/*
 * Reads reminder rows for one event and returns their ids as a list, or a fallback value if any
 * exception is thrown.
 */
package unnamed

import android.util.Log

import java.util.ArrayList

import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository

/**
 * Read reminders for a specific event.
 */
suspend fun AndroidCalendarProviderRepository.readRemindersCoroutine(eventId: Long): Any? {
	return try {
		val reminders = this.getReminders(eventId)
		// Initial capacity comes from collectionSizeOrDefault, with 10 as the default.
		val list = ArrayList<Int>(
			CollectionUtils.collectionSizeOrDefault(
				reminders,
				10
			)
		)
		val iterator: ListIterator<ReminderRow> = reminders.listIterator(0)
		while(iterator.hasNext()) {
			val id = iterator.next().id
			list.add(id)
		}
		list
	} catch(e: Exception) {
		// Failures are logged, not rethrown.
		Log.w("CalProviderRepo", "Error reading reminders", e)
		ConverterRegistry.FALLBACK
	}
}
