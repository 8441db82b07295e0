package org.zenvira.kashcal.ui.components.pickers

/** Which date/time sheet is currently open. */
enum class ActiveDateTimeSheet { NONE, START, END }
