package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.domain.model.DisplayEvent

/** The planner's name for a display event. */
typealias EventDisplay = DisplayEvent
