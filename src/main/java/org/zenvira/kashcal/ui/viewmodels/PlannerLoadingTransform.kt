package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.domain.planner.PlannerWeekState

/** Immutable update of isLoading on a nullable PlannerWeekState. */
internal fun applyLoadingState(state: PlannerWeekState?, isLoading: Boolean): PlannerWeekState? =
    state?.copy(isLoading = isLoading)
