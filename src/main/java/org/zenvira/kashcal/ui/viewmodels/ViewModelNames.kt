package org.zenvira.kashcal.ui.viewmodels

/*
 * The names some files of this package use without importing them (their imports are
 * missing): each is the class of that name the rest of the package imports.
 */

typealias Attendee = org.zenvira.kashcal.data.db.entity.Attendee
typealias DisplayEvent = org.zenvira.kashcal.domain.model.DisplayEvent
typealias DeviceEvent = unnamed.DeviceEvent
