package org.zenvira.kashcal.domain.meeting

import org.junit.Assert.assertEquals
import org.junit.Test
import org.zenvira.kashcal.data.db.entity.Event

/** An event's join link: split from its place in the location, or found in its notes. */
class MeetingLinksTest {
    private fun event(location: String?, description: String? = null) =
        Event(uid = "u", calendarId = 1, title = "Sync", startTs = 0, endTs = 1, location = location, description = description)

    @Test
    fun joinLinkIsSplitFromThePlaceOrFoundInTheNotes() {
        assertEquals(MeetingDisplay(MeetingLink("https://zoom.us/j/123456", "Zoom", "zoom.us"), "Room 4"),
            event("Room 4 (https://zoom.us/j/123456)").meetingDisplay())
        // A location naming only the platform is dropped; a general page of the host is no join link.
        assertEquals(MeetingDisplay(MeetingLink("https://meet.google.com/abc-defg-hij", "Google Meet", "meet.google.com"), null),
            event("Google Meet", "See https://meet.google.com/about or join: https://meet.google.com/abc-defg-hij.").meetingDisplay())
    }
}
