package org.zenvira.kashcal.ui.components.pickers

import org.zenvira.kashcal.util.zone.ZoneCatalog

sealed interface ZoneSheetRow {
    /**
     * Unique within one row list. The section prefix lets the same zone appear in several sections
     * without a key clash.
     */
    val key: String

    data class Header(
        val section: ZoneSection
    ) : ZoneSheetRow {
        override val key: String get() = "header-$section"
    }

    data class Zone(
        val entry: ZoneCatalog.Entry,
        val section: ZoneSection,
        val selected: Boolean,
        val pick: ZonePick,
        // The event's stored zone id when it is neither the entry's id, a UTC id, nor an IANA region id.
        val fromCalendar: String? = null
    ) : ZoneSheetRow {
        /**
         * Uses the entry id, not any fromCalendar alias, so two aliases of one zone share a key
         * within a section.
         */
        override val key: String get() = "$section-${entry.id}"
    }

    data object Loading : ZoneSheetRow {
        override val key: String get() = "loading"
    }

    data object Empty : ZoneSheetRow {
        override val key: String get() = "empty"
    }

    // An event zone that cannot be mapped onto a picker row. It offers no choice, so its pick is Keep.
    data class Unresolved(
        val sourceId: String
    ) : ZoneSheetRow {
        override val key: String get() = "unresolved-$sourceId"
        val pick: ZonePick get() = ZonePick.Keep
    }
}
