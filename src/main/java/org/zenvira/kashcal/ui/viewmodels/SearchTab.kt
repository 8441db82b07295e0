package org.zenvira.kashcal.ui.viewmodels

/** The two result lists of the home screen's search: events still to come and past ones. */
enum class SearchTab { UPCOMING, PAST }
