/*
 * Names the sections a zone picker row can belong to.
 */
package org.zenvira.kashcal.ui.components.pickers

enum class ZoneSection { THIS_EVENT, DEVICE, RECENT, ALL, RESULTS }
