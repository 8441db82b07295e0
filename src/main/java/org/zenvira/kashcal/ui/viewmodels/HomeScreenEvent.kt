package org.zenvira.kashcal.ui.viewmodels

/**
 * An app event of the home screen, named by its id.
 */
typealias HomeScreenEvent = Long
