package org.zenvira.kashcal.data.db.entity

/*
 * Callers import these row types from the entity package; they are declared in dao.
 */
typealias SearchMatchRow = org.zenvira.kashcal.data.db.dao.SearchMatchRow
typealias EventWithNextOccurrence = org.zenvira.kashcal.data.db.dao.EventWithNextOccurrence
