package org.zenvira.kashcal.ui.viewmodels

import unnamed.DeviceCalendarDrawerState

/**
 * Build DeviceCalendarDrawerState.
 * Holds the show preference together with the disabled device calendar ids.
 */
private fun HomeViewModel.deviceCalendarDrawerState(
    show: Boolean,
    disabledUids: Set<Long>
) = DeviceCalendarDrawerState(show, disabledUids)
