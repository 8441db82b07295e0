/*
 * A plain value holder whose id and color may be null, with a flag for device calendars.
 */
package org.zenvira.kashcal.ui.components

data class ResolvedCalendar(val id: Long?, val name: String, val color: Int?, val isDevice: Boolean)
