package org.zenvira.kashcal.domain.model

/** A device calendar's attendee row (the provider repository's getAttendeesForEvents). */
typealias EventAttendee = unnamed.DeviceAttendee
