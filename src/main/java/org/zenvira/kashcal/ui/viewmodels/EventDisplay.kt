package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.domain.model.DisplayEvent

/** Written from its caller (PlannerRangeSwitch): the planner's name for a display event. */
typealias EventDisplay = DisplayEvent
