package org.zenvira.kashcal.ui.viewmodels

/**
 * Month identifier made of a year and a month.
 */
data class MonthKey(val year: Int, val month: Int)
