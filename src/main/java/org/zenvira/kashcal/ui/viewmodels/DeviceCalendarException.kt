/*
 * Exception with a fixed message, marking a default calendar that is a device calendar.
 */
package org.zenvira.kashcal.ui.viewmodels

class DeviceCalendarException : Exception("Default calendar is a device calendar")
