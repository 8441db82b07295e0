package org.zenvira.kashcal.data.db

/** The attendee readers import the converters from this package. */
typealias Converters = org.zenvira.kashcal.data.db.converter.Converters
