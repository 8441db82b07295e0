package org.zenvira.kashcal.ui.components.weekview

import org.zenvira.kashcal.domain.model.DisplayEvent

/** All-day events of a column that did not fit within the maxRows cap. */
data class ColumnOverflow(val count: Int, val events: List<DisplayEvent>)
