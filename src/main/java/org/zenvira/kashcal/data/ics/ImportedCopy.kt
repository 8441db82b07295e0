package org.zenvira.kashcal.data.ics

/**
 * Splits a provider ICS body into one self-contained calendar copy per VEVENT UID.
 * Each copy holds only that UID's VEVENT block(s) plus the VTIMEZONE blocks they reference.
 */
internal object ImportedCopy {

    /**
     * Build one self-contained calendar copy per VEVENT UID found in the provider
     * ICS [content]. CRLF, bare LF and bare CR are all accepted as input, and a leading
     * byte order mark is ignored; every output line is terminated with [CRLF].
     *
     * Each returned value (keyed by the UID string) is a complete VCALENDAR holding the
     * calendar's own properties (without `METHOD`), the VTIMEZONE block(s) referenced by
     * that UID's events and that UID's VEVENT block(s) (all instances sharing the UID).
     * A VEVENT with no UID gets no copy. When a UID appears in several calendars of the
     * body, the later calendar's copy wins.
     *
     * @param dropAlarms strip VALARM blocks from the copied events.
     */
    fun build(content: String, dropAlarms: Boolean): Map<String, String> {
        val lines = logicalLines(content.removePrefix("\uFEFF"))
        val calendars = ArrayList<List<ContentLine>>()
        var open = -1
        for ((index, line) in lines.withIndex()) {
            // A BEGIN:VCALENDAR seen while one is already open does not restart it. The first
            // END:VCALENDAR closes the calendar.
            if (line.beginOf() == "VCALENDAR" && open < 0) open = index
            if (line.endOf() == "VCALENDAR" && open >= 0) {
                calendars += lines.subList(open, index + 1)
                open = -1
            }
        }
        if (open >= 0) calendars += lines.subList(open, lines.size) // tolerate a missing END

        var result = emptyMap<String, String>()
        for (calendar in calendars) {
            // Map `+` lets a later calendar's copy replace an earlier one for the same UID.
            result = result + buildOne(calendar, dropAlarms)
        }
        return result
    }

    /**
     * Partition one VCALENDAR into per-UID copies, each rebuilt as
     * `calendar header lines + only the VTIMEZONE blocks that UID's events reference +
     * that UID's VEVENT blocks + END line`. Other components are left out of every copy.
     * Returns the UID-keyed copies, or empty when there is no `BEGIN:VCALENDAR`.
     */
    private fun buildOne(calendar: List<ContentLine>, dropAlarms: Boolean): Map<String, String> {
        val header = ArrayList<ContentLine>()
        val vtimezones = LinkedHashMap<String, List<ContentLine>>() // TZID -> block
        val vevents = LinkedHashMap<String, MutableList<List<ContentLine>>>() // UID -> blocks
        val vtzidsByUid = LinkedHashMap<String, MutableSet<String>>()
        var calendarEnd: ContentLine? = null
        var index = 0
        while (index < calendar.size) {
            val line = calendar[index]
            val word = line.beginOf()
            when {
                word == "VCALENDAR" -> header += line
                line.endOf() == "VCALENDAR" -> calendarEnd = line
                word != null -> {
                    val end = componentEnd(calendar, index, word)
                    val block = calendar.subList(index, end + 1)
                    when (word) {
                        "VEVENT" -> {
                            val uid = uidOf(block)
                            if (uid != null) {
                                // TZIDs are read from the full block, before VALARMs are dropped,
                                // so a TZID referenced only inside an alarm still pulls in its
                                // VTIMEZONE.
                                vevents.getOrPut(uid) { ArrayList() }.add(if (dropAlarms) withoutAlarms(block) else block)
                                vtzidsByUid.getOrPut(uid) { linkedSetOf() }.addAll(block.flatMap { it.tzids() })
                            }
                        }
                        "VTIMEZONE" -> {
                            // A VTIMEZONE without a TZID is never copied. A repeated TZID keeps
                            // the later block.
                            block.firstOrNull { it.name() == "TZID" }
                                ?.value()?.trim()?.let { vtimezones[it] = block }
                        }
                    }
                    // This jumps to the block's END line, and the `index++` below steps past it,
                    // so nested lines are never treated as header properties.
                    index = end
                }
                // Calendar-level properties after BEGIN:VCALENDAR; METHOD is left out.
                header.isNotEmpty() && calendarEnd == null && line.name() != "METHOD" -> header += line
            }
            index++
        }
        if (header.isEmpty()) return emptyMap() // not a calendar we understand; copy nothing

        // Without a closing line, the copy still gets a standard END:VCALENDAR.
        val foot = calendarEnd?.text ?: "END:VCALENDAR"
        return vevents.mapValues { (uid, eventBlocks) ->
            // Only the VTIMEZONE blocks this UID's events reference, in reference order.
            val referenced = vtzidsByUid[uid].orEmpty()
            // A TZID with no matching VTIMEZONE in this calendar is skipped without error.
            val timezoneBlocks = referenced.mapNotNull { vtimezones[it] }
            (header.map { it.text } + timezoneBlocks.flatten().map { it.text } +
                eventBlocks.flatten().map { it.text } + foot)
                .joinToString(CRLF, postfix = CRLF)
        }
    }

    /** Index of the next `END:<name>` whose nesting balances the block that opened at [from]. */
    private fun componentEnd(calendar: List<ContentLine>, from: Int, name: String): Int {
        var depth = 0
        for (index in from until calendar.size) {
            // Only components with the same name change the depth. A VEVENT nested in a VEVENT is
            // matched to its own END, while other nested components are ignored.
            if (calendar[index].beginOf() == name) depth++
            if (calendar[index].endOf() == name && --depth == 0) return index
        }
        return calendar.lastIndex // unbalanced - keep the remainder rather than drop it
    }

    /** Split the body into logical lines, folds kept in their text. Accepts CRLF, LF and CR; drops blanks. */
    private fun logicalLines(content: String): List<ContentLine> {
        // Putting CRLF first keeps a CRLF from splitting into two breaks and leaving empty pieces.
        val raw = Regex("\r\n|\n|\r").split(content)
        val logical = ArrayList<StringBuilder>()
        for (line in raw) {
            if ((line.startsWith(" ") || line.startsWith("\t")) && logical.isNotEmpty()) {
                // The fold is stored as CRLF plus the original leading blank. Output therefore
                // re-emits folds with CRLF, and FOLD removes exactly that pair to rebuild the
                // unfolded text.
                logical.last().append("\r\n").append(line) // keep the fold so continuations resolve
            } else if (line.isNotEmpty()) {
                logical += StringBuilder(line)
            }
        }
        return logical.map { ContentLine(it.toString()) }
    }

    /** The VEVENT's own UID - the one directly under it, not a nested VALARM's. */
    private fun uidOf(block: List<ContentLine>): String? {
        var depth = 0
        for (line in block) {
            // BEGIN:VEVENT brings the depth to 1, and a VALARM's lines sit at 2. An empty UID
            // value counts as no UID.
            if (line.beginOf() != null) depth++
            if (line.endOf() != null) depth--
            if (depth == 1 && line.name() == "UID") {
                val uid = line.value().trim()
                return uid.ifEmpty { null }
            }
        }
        return null
    }

    /** The lines of [block] without its VALARM sub-components. */
    private fun withoutAlarms(block: List<ContentLine>): List<ContentLine> {
        var depth = 0
        return block.filterTo(ArrayList()) { line ->
            if (line.beginOf() == "VALARM") depth++
            (depth == 0).also { if (line.endOf() == "VALARM") depth-- }
        }
    }

    /**
     * One RFC 5545 content line. [text] is the line as read, folds included; [unfolded]
     * has the folds removed and is what the name, parameters and value are read from.
     */
    internal class ContentLine(val text: String) {
        val unfolded: String = FOLD.replace(text, "")
        /**
         * The value start skips colons inside quoted parameters. For `X;P="a:b":v` the value is
         * `v`, but the property name still ends at the first `;`, giving `X`.
         */
        private val valueStart: Int = valueStartOf(unfolded)
        private val name: String = unfolded.substring(0, nameEndOf(unfolded)).uppercase()
        /**
         * BEGIN and END values are trimmed and uppercased, so component matching ignores case.
         */
        private val begin: String? = if (name == "BEGIN") value().trim().uppercase() else null
        private val end: String? = if (name == "END") value().trim().uppercase() else null

        fun beginOf(): String? = begin

        fun endOf(): String? = end

        fun name(): String = name

        fun value(): String = unfolded.substring(valueStart)

        /** TZIDs referenced by this line's property parameters. */
        fun tzids(): List<String> {
            // Parameters only: stop before the `:` that starts the value.
            val from = if (valueStart > 0) valueStart - 1 else 0
            return TZID_PARAM.findAll(unfolded.substring(0, from))
                .map { match -> match.groupValues[1].ifEmpty { match.groupValues[2] }.trim() }
                .toList()
        }

        /** The unfolded line with its value replaced by [newValue]; name and parameters keep their case. */
        fun withValue(newValue: String): String = unfolded.substring(0, valueStart) + newValue

        private companion object {
            /** Index of the `;` or `:` that ends the property name - the first one, quotes notwithstanding. */
            fun nameEndOf(line: String): Int {
                val param = line.indexOf(';').let { if (it < 0) Int.MAX_VALUE else it }
                val value = line.indexOf(':')
                return minOf(param, if (value < 0) line.length else value)
            }

            /** Index just past the first `:` outside a quoted parameter value. */
            fun valueStartOf(line: String): Int {
                var inQuotes = false
                for ((index, c) in line.withIndex()) when (c) {
                    '"' -> inQuotes = !inQuotes
                    ':' -> if (!inQuotes) return index + 1
                }
                return line.length
            }
        }
    }

    private const val CRLF = "\r\n"
    private val FOLD = Regex("\r?\n[ \t]")
    /**
     * A quoted TZID may contain `;` and `:`. An unquoted one stops at either character.
     */
    private val TZID_PARAM = Regex(";TZID=(?:\"([^\"]*)\"|([^;:]*))", RegexOption.IGNORE_CASE)

    /**
     * Replace [oldUid] with [newUid] on the `UID` line directly under a VEVENT of [copy].
     * A nested component's UID line is left alone; every other line keeps its text.
     */
    fun withUid(copy: String, oldUid: String, newUid: String): String {
        var depth = 0
        val rewritten = logicalLines(copy).map { line ->
            if (line.beginOf() == "VEVENT") {
                // Each BEGIN:VEVENT resets the depth to 1, so only UID lines directly under a
                // VEVENT are rewritten.
                depth = 1
            } else if (depth > 0 && line.beginOf() != null) depth++
            else if (depth > 0 && line.endOf() != null) depth--
            if (depth == 1 && line.name() == "UID" && line.value().trim() == oldUid) {
                // Only this line loses its folds, because it is rebuilt from the unfolded text.
                line.withValue(newUid)
            } else {
                line.text
            }
        }
        return rewritten.joinToString(CRLF, postfix = CRLF)
    }

}
