/*
 * Four-value marker for a position relative to a range: none, start, middle or end.
 */
package org.zenvira.kashcal.ui.components.pickers

enum class RangePart { NONE, START, MIDDLE, END }
