/*
 * Defines the Room table with one row for each attendee of an event, linked to the event through
 * event_id.
 */
package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One ATTENDEE of an event. Deleting the event deletes its attendees.
 */
@Entity(
    tableName = "attendees",
    indices = [Index(value = ["event_id"])],
    foreignKeys = [ForeignKey(
        entity = Event::class,
        parentColumns = ["id"],
        childColumns = ["event_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The event_id index keeps per-event reads and the cascading delete from scanning the whole table.
 * delegatedFrom, delegatedTo and member are List<String>, which SQLite cannot store directly, so
 * the database needs a TypeConverter for them. rsvp is a nullable Boolean, so null stays distinct
 * from false. notifiedAt and both itip_request columns default to null, and sortOrder defaults to
 * 0.
 */
data class Attendee(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "event_id") val eventId: Long,
    val address: String,
    @ColumnInfo(name = "display_name") val displayName: String? = null,
    val role: String? = null,
    val partstat: String? = null,
    val cutype: String? = null,
    val rsvp: Boolean? = null,
    @ColumnInfo(name = "delegated_from") val delegatedFrom: List<String> = emptyList(),
    @ColumnInfo(name = "delegated_to") val delegatedTo: List<String> = emptyList(),
    val member: List<String> = emptyList(),
    @ColumnInfo(name = "sent_by") val sentBy: String? = null,
    @ColumnInfo(name = "schedule_agent") val scheduleAgent: String? = null,
    @ColumnInfo(name = "schedule_status") val scheduleStatus: String? = null,
    @ColumnInfo(name = "schedule_force_send") val scheduleForceSend: String? = null,
    @ColumnInfo(name = "sort_order") val sortOrder: Int = 0,
    @ColumnInfo(name = "notified_at") val notifiedAt: Long? = null,
    @ColumnInfo(name = "itip_request_sequence") val itipRequestSequence: Int? = null,
    @ColumnInfo(name = "itip_request_status") val itipRequestStatus: String? = null,
)
