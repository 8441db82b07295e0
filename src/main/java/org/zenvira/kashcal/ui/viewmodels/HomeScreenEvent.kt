package org.zenvira.kashcal.ui.viewmodels

/**
 * Written here (the first commit lacks it), written from its caller (homeFlatMapLatest5, which hands
 * its list to buildDayAttendeesFlow's event ids): an app event of the home screen, named by its id.
 */
typealias HomeScreenEvent = Long
