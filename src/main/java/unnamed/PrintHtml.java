/*
 * Builds one self-contained HTML document for printing a calendar week from a PrintData and a
 * PrintLabels. renderHtml writes the head with a content policy and a style sheet whose
 * page-footer content comes from the labels. It then writes an optional grid page and an optional
 * details page, in that order, and returns the whole string. The other static methods are its
 * helpers, for HTML and CSS escaping, colour text, lightened fills, status classes and arrow
 * decoration. The CSS custom properties set on the grid elements (--span, --hours, --s, --d, --t)
 * only work together with the rules in the same style sheet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.zenvira.kashcal.ui.components.pickers.ColorPickerSheetKt;

/**
 * The printed week's HTML document and its helpers: the members of CalendarUtils that the print
 * view model needs, moved here as they were (CalendarUtils extends this class, so its own callers
 * and calls still find them) so that they build while the rest of CalendarUtils waits for its
 * library names.
 */
public abstract class PrintHtml {
    /**
     * Header text and legend labels are HTML-escaped. Legend colours go through toCssColor, so
     * only hex text reaches the style attribute.
     */
    public static final void appendDocHeader(StringBuilder sb, String str, String str2, PrintData data) {
        // str is the heading and str2 the sub-line. The legend follows in the order of
        // data.legend, and an empty legend leaves an empty legend div.
        sb.append("<header class=\"doc-head\"><div><h1>");
        sb.append(escapeHtml(str));
        sb.append("</h1>");
        sb.append("<div class=\"sub\">");
        sb.append(escapeHtml(str2));
        sb.append("</div></div>");
        sb.append("<div class=\"legend\">");
        // Each element is cast to LegendEntry, so any other element type in the legend list throws
        // a ClassCastException here.
        for (Object entry : data.legend) {
            LegendEntry legendEntry = (LegendEntry) entry;
            sb.append("<span><i style=\"background:");
            sb.append(toCssColor(legendEntry.color));
            sb.append("\"></i>");
            sb.append("<span dir=\"auto\">");
            sb.append(escapeHtml(legendEntry.label));
            sb.append("</span></span>");
        }
        sb.append("</div></header>");
    }

    /**
     * Every colour in the document goes through here: legend swatches, chip and block fills and
     * borders, and agenda swatches.
     */
    public static final String toCssColor(int argb) {
        return ie3.o("#", ColorPickerSheetKt.argbToHex(argb));
    }

    /**
     * A null count writes nothing, so items without a number get no badge.
     */
    public static final void appendCountBadge(StringBuilder out, final Integer k) {
        // Only null is skipped, so a count of 0 still prints a badge showing 0.
        if (k != null) {
            out.append("<span class=\"n\">");
            out.append(k.intValue());
            out.append("</span>");
        }
    }

    /**
     * Writes the grid section when showGrid is set and the details section when showDetails is
     * set. Both can print, one after the other. With both flags false, the body is empty apart
     * from its optional nonum class.
     */
    public static final String renderHtml(PrintData data, PrintLabels labels) {
        PrintData it = data;
        PrintLabels txt = labels;
        // The same days list is walked by several loops below (headings, all-day row, columns,
        // details), so it must be iterable more than once.
        Iterable iterable = it.days;
        boolean numbered = it.numbered;
        String eventsTxt = txt.headline;
        String eo = txt.subtitle;
        // The language is escaped because it sits inside a quoted attribute, and the direction
        // comes only from the rtl flag.
        StringBuilder page = ie3.v("<!doctype html><html lang=\"");
        page.append(escapeHtml(txt.language));
        page.append("\" dir=\"");
        page.append(txt.rtl ? "rtl" : "ltr");
        // The policy allows nothing except inline styles, so the page loads no scripts, images or
        // external resources.
        page.append("\"><head><meta charset=\"utf-8\"><meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'none'; style-src 'unsafe-inline'\"><title>");
        page.append(escapeHtml(txt.documentTitle));
        page.append("</title><style>");
        // The footer text is quoted as a CSS string because it goes straight into a content
        // property of the @page rule.
        String footerLeftCss = toCssString(txt.footerLeft);
        String counterFormat = txt.pageCounterFormat;
        List parts = new ArrayList();
        // Turn "%1$s" / "%2$s" placeholders into CSS page counters
        bp1 matches = d94.c(new d94("%([12])\\$s"), counterFormat);
        f02 matchIterator = new f02(matches);
        int cursor = 0;
        while (matchIterator.hasNext()) {
            q53 match = (q53) (n53) matchIterator.next();
            // The literal text between the previous match and this one is quoted on its own, and
            // two adjacent placeholders add no literal piece between them.
            if (match.b().c_2 > cursor) {
                parts.add(toCssString(counterFormat.substring(cursor, match.b().c_2)));
            }
            // Each match adds exactly one counter token after its preceding literal. For example,
            // "Page %1$s of %2$s" yields a quoted "Page ", counter(page), a quoted " of ", then
            // counter(pages).
            parts.add(hh2.g(((o53) match.a()).get(1), "1") ? "counter(page)" : "counter(pages)");
            // The match range is inclusive, so the next literal piece starts one past its end.
            cursor = match.b().g + 1;
        }
        // Adds any text after the last placeholder. A format with no placeholders becomes one
        // quoted piece, and an empty format leaves parts empty.
        if (cursor < counterFormat.length()) {
            parts.add(toCssString(counterFormat.substring(cursor)));
        }
        // The footer pieces are placed in the @bottom-left and @bottom-right content of the @page
        // rule. The rules for .cols, .col, .blk and .clip read the custom properties that the grid
        // code writes inline on each element.
        page.append(ie3.q("\n:root { --ink: #1b1b1f; --muted: #5f6068; --rule: #c9c9cf; --faint: #e6e6ea; --weekend: #b3261e; }\n* { box-sizing: border-box; print-color-adjust: exact; -webkit-print-color-adjust: exact; }\nhtml { font-family: Roboto, \"Noto Sans\", sans-serif; color: var(--ink); }\nbody { margin: 0; font-size: 9pt; line-height: 1.25; font-variant-numeric: tabular-nums; }\n@page { margin: 10mm 10mm 12mm;\n  @bottom-left { content: ",
                footerLeftCss, "; font: 7pt sans-serif; color: #777 }\n  @bottom-right { content: ",
                hi0.z0(parts, " ", null, null, null, 62),
                "; font: 7pt sans-serif; color: #777 } }\n.doc-head { display: flex; align-items: baseline; justify-content: space-between; gap: 6mm; margin: 0 0 3mm; }\n.doc-head h1 { font-size: 15pt; font-weight: 600; margin: 0; }\n.doc-head .sub { color: var(--muted); font-size: 8pt }\n.legend { display: flex; flex-wrap: wrap; gap: 1mm 4mm; font-size: 7.5pt; color: var(--muted); }\n.legend i { display: inline-block; width: 2.6mm; height: 2.6mm; border-radius: 0.6mm; margin-inline-end: 1.2mm; vertical-align: -0.3mm }\n.declined .t, .cancelled .t { text-decoration: line-through; color: var(--muted) }\n.declined, .cancelled { opacity: .75 }\n.tag { font-size: 6.8pt; font-weight: 600; color: var(--muted); border: 0.25mm solid var(--rule); border-radius: 0.8mm; padding: 0 0.8mm; margin-inline-start: 1mm; white-space: nowrap; text-decoration: none; display: inline-block }\n.cue { color: var(--muted); font-style: italic }\n.n { display: inline-block; min-width: 3mm; height: 3mm; line-height: 3mm; text-align: center; border-radius: 1.5mm; background: #fff; color: var(--ink); font-size: 6pt; font-weight: 700; margin-inline-end: 0.6mm; border: 0.2mm solid var(--rule); padding: 0 0.4mm; vertical-align: 0.1mm }\n.page1 { break-after: page; height: 100vh; display: flex; flex-direction: column }\n.page1:last-child { break-after: auto }\n.wk { display: grid; grid-template-columns: 11mm repeat(7, 1fr); }\n.wk .dh { text-align: center; font-weight: 600; font-size: 9pt; padding: 1mm 0 1.2mm; border-bottom: 0.3mm solid var(--rule) }\n.wk .dh.weekend { color: var(--weekend) }\n.ad { border-bottom: 0.3mm solid var(--rule); padding: 0.8mm 0.5mm; display: flex; flex-direction: column; gap: 0.6mm; border-inline-start: 0.2mm solid var(--faint) }\n.ad.lblcell { border-inline-start: none }\n.ad .lbl { font-size: 6.8pt; color: var(--muted) }\n.chip { font-size: 7.5pt; font-weight: 500; border-radius: 0.8mm; padding: 0.3mm 1mm; overflow-wrap: anywhere; border-inline-start: 0.8mm solid }\n.cols { position: relative; display: grid; grid-template-columns: 11mm repeat(7, 1fr); container-type: size; flex: 1; min-height: 55vh }\n.hours { position: relative }\n.hours span { position: absolute; inset-inline-end: 1.2mm; font-size: 6.8pt; color: var(--muted); transform: translateY(-50%) }\n.col { position: relative; border-inline-start: 0.2mm solid var(--faint);\n  background-image: repeating-linear-gradient(to bottom, var(--rule) 0 0.2mm, transparent 0.2mm calc(100cqh / var(--hours))); }\n.blk { position: absolute; top: calc(var(--s) / var(--span) * 100cqh); height: max(calc(1lh + 0.6mm), calc(var(--d) / var(--span) * 100cqh));\n  border-radius: 0.8mm; padding: 0.3mm 0.6mm 0.3mm 0.9mm; overflow: hidden; font-size: 7pt; line-height: 1.18;\n  border-inline-start: 0.8mm solid; box-shadow: 0 0 0 0.3mm #fff }\n.blk .clip { max-height: max(1lh, round(down, calc(var(--t) / var(--span) * 100cqh - 0.6mm), 1lh)); overflow: hidden }\n.blk .t { font-weight: 500 }\n.blk .bt { white-space: nowrap; overflow: hidden; text-overflow: ellipsis; color: var(--muted) }\n.foot { display: flex; justify-content: space-between; margin-top: 2mm; font-size: 7.5pt; color: var(--muted) }\n.details { columns: 3; column-gap: 6mm; }\n@media print and (orientation: portrait) { .details { columns: 2 } }\n.details h2 { font-size: 10.5pt; font-weight: 600; margin: 0 0 1.5mm; padding-bottom: 0.8mm; border-bottom: 0.3mm solid var(--rule); break-after: avoid }\n.details h2.weekend { color: var(--weekend) }\n.dday { margin: 0 0 4mm }\n.free { color: var(--muted); font-size: 8pt; padding: 0.8mm 0 }\n.item { display: grid; grid-template-columns: 5mm 19mm 1fr; column-gap: 1.2mm; padding: 0.8mm 0; border-bottom: 0.2mm solid var(--faint); break-inside: avoid }\n.nonum .item { grid-template-columns: 19mm 1fr }\n.item .when { font-size: 8pt; color: var(--muted) }\n.item .t { font-weight: 600 }\n.item .meta { font-size: 7.8pt; color: var(--muted) }\n.item i.sw { display: inline-block; width: 2.2mm; height: 2.2mm; border-radius: 0.5mm; margin-inline-end: 1mm; vertical-align: -0.2mm }\n"));
        page.append("</style></head><body");
        // Without numbering, the body gets the nonum class, which drops the number column from
        // agenda items.
        page.append(numbered ? "" : " class=\"nonum\"");
        page.append(">");
        if (it.showGrid) {
            // For example, startHour 8 and endHour 20 give 12 grid rows and a 720-minute window.
            int hourSpanInt = it.endHour - it.startHour;
            int hourStart = it.startHour;
            int spanMin = hourSpanInt * 60;
            // The arrows swap for right-to-left text, so the "continues before" arrow always
            // points toward the start of the reading direction.
            String arrL = txt.rtl ? "\u25b8" : "\u25c2";
            String arrR = txt.rtl ? "\u25c2" : "\u25b8";
            page.append("<section class=\"page1\">");
            // The grid page header uses the headline as its heading, with the grid caption and
            // subtitle joined by a middle dot as its sub-line.
            appendDocHeader(page, eventsTxt, mw0.l(txt.gridCaption, " \u00b7 ", eo), it);
            // The .wk grid has an 11mm label column followed by seven day columns, so every row
            // needs this leading cell before the per-day cells.
            page.append("<div class=\"wk\"><div></div>");
            for (Object item : iterable) {
                DayColumn c = (DayColumn) item;
                page.append("<div class=\"dh");
                page.append(c.weekend ? " weekend" : "");
                page.append("\">");
                page.append(escapeHtml(c.label));
                page.append("</div>");
            }
            // The all-day row starts with its label in the 11mm column, so its chips line up under
            // the day headings.
            page.append("<div class=\"ad lblcell\"><span class=\"lbl\">");
            page.append(escapeHtml(txt.allDayLabel));
            page.append("</span></div>");
            // Each day gets one all-day cell even without chips, which keeps the grid row aligned.
            for (Object item : iterable) {
                DayColumn c2 = (DayColumn) item;
                page.append("<div class=\"ad\">");
                Iterable iterable2 = c2.allDayChips;
                for (Object chipItem : iterable2) {
                    AllDayChip chip = (AllDayChip) chipItem;
                    page.append("<div class=\"chip");
                    page.append(statusClass(chip.declined, chip.cancelled));
                    page.append("\" style=\"background:");
                    // The fill is the chip colour lightened with 0.18, while the left border keeps
                    // the full colour.
                    page.append(toCssColor(lightenColor(chip.color, 0.18f)));
                    page.append(";border-inline-start-color:");
                    page.append(toCssColor(chip.color));
                    page.append("\">");
                    appendCountBadge(page, chip.count);
                    page.append("<span class=\"t\" dir=\"auto\">");
                    page.append(decorateText(arrL, arrR, chip.title, chip.continuesBefore, chip.continuesAfter));
                    page.append("</span></div>");
                }
                page.append("</div>");
            }
            page.append("</div>");
            // --span is the visible window in minutes and --hours is the number of grid rows. The
            // CSS divides block positions by --span.
            page.append("<div class=\"cols\" style=\"--span:" + spanMin + ";--hours:" + hourSpanInt + "\">");
            page.append("<div class=\"hours\">");
            // Each pair holds an hour number and the text to print for it.
            for (Object item : it.hourLabels) {
                kotlin.Pair time = (kotlin.Pair) item;
                int hour = ((Number) time.getFirst()).intValue();
                String label = (String) time.getSecond();
                // Hour labels are placed as a percentage of the window. For example, with
                // startHour 8 and endHour 20, hour 14 sits at 6 / 12 × 100 = 50%.
                page.append("<span style=\"top:" + ((float) (hour - hourStart) / hourSpanInt * 100.0f) + "%\">");
                page.append(escapeHtml(label));
                page.append("</span>");
            }
            page.append("</div>");
            // One column per day. Its timed blocks are positioned absolutely inside it, using the
            // --span set on the enclosing .cols.
            for (Object item : iterable) {
                DayColumn c3 = (DayColumn) item;
                page.append("<div class=\"col\">");
                Iterable iterable3 = c3.timedBlocks;
                for (Object blockItem : iterable3) {
                    PrintGridPart block = (PrintGridPart) blockItem;
                    page.append("<div class=\"blk");
                    boolean declined = block.declined;
                    int color = block.color;
                    int startMin = block.startMinute;
                    String statusCls = statusClass(declined, block.cancelled);
                    page.append(statusCls);
                    page.append("\" style=\"");
                    // Offsets are in minutes from the window start. With startHour 8, a 09:30 to
                    // 10:15 block gives --s 90 and --d 45. --t bounds how far the text may extend,
                    // measured from the block start.
                    page.append("--s:" + (startMin - (hourStart * 60)) + ";--d:" + (block.endMinute - startMin) + ";--t:" + (block.textEndMinute - startMin) + ";");
                    // The fractions are shares of the day column's width. For example, 0.5 and 0.5
                    // place a block in the right half, and the 0.3mm offset and 0.6mm reduction
                    // leave a small gap on each side.
                    page.append("inset-inline-start:calc(" + (block.leftFraction * 100.0f) + "% + 0.3mm);");
                    page.append("width:calc(" + (block.widthFraction * 100.0f) + "% - 0.6mm);");
                    page.append("background:");
                    // Timed blocks use a 0.16 lightening, slightly paler than the 0.18 used for
                    // all-day chips, with the full colour kept for the border.
                    page.append(toCssColor(lightenColor(color, 0.16f)));
                    page.append(";");
                    page.append("border-inline-start-color:");
                    page.append(toCssColor(color));
                    page.append(";");
                    // Deeper overlap levels get a higher z-index, so nested blocks draw above the
                    // blocks they overlap.
                    page.append("z-index:" + (block.depth + 1) + "\"><div class=\"clip\">");
                    appendCountBadge(page, block.number);
                    page.append("<span class=\"t\" dir=\"auto\">");
                    page.append(decorateText(arrL, arrR, block.title, block.continuesBefore, block.continuesAfter));
                    page.append("</span>");
                    page.append("<div class=\"bt\">");
                    page.append(escapeHtml(block.timeText));
                    page.append("</div></div></div>");
                }
                page.append("</div>");
            }
            page.append("</div>");
            // The first span stays even when empty, so with space-between the footer note still
            // sits at the far end.
            page.append("<div class=\"foot\"><span>");
            if (numbered) {
                page.append(escapeHtml(txt.numberNote));
            }
            page.append("</span><span>");
            page.append(escapeHtml(txt.footerNote));
            page.append("</span></div>");
            page.append("</section>");
        }
        // Written independently of the grid, so a details page can print alone or after the grid
        // page.
        if (it.showDetails) {
            page.append("<section class=\"details-page\">");
            // Here the details headline becomes the heading, and the main headline and subtitle
            // form the sub-line.
            appendDocHeader(page, txt.detailsHeadline, mw0.C(eventsTxt, " \u00b7 ", eo), it);
            page.append("<div class=\"details\">");
            for (Object item : iterable) {
                DayColumn c4 = (DayColumn) item;
                page.append("<div class=\"dday\"><h2");
                page.append(c4.weekend ? " class=\"weekend\"" : "");
                page.append(">");
                page.append(escapeHtml(c4.label));
                page.append("</h2>");
                // The free-day label only appears for days with no agenda items. The item loop
                // below then adds nothing.
                if (c4.agendaItems.isEmpty()) {
                    page.append("<div class=\"free\">");
                    page.append(escapeHtml(txt.freeDayLabel));
                    page.append("</div>");
                }
                Iterable iterable5 = c4.agendaItems;
                for (Object agendaItem : iterable5) {
                    AgendaItem agenda = (AgendaItem) agendaItem;
                    // statusClass supplies its own leading spaces, so it can follow the item class
                    // directly.
                    page.append("<div class=\"item" + statusClass(agenda.declined, agenda.cancelled) + "\">");
                    appendCountBadge(page, agenda.count);
                    page.append("<div class=\"when\">");
                    page.append(escapeHtml(agenda.when));
                    // The optional detail goes on a second line inside the same when cell.
                    if (agenda.whenDetail != null) {
                        page.append("<br>");
                        page.append(escapeHtml(agenda.whenDetail));
                    }
                    page.append("</div><div><div class=\"t\" dir=\"auto\">");
                    page.append(escapeHtml(agenda.title));
                    // Besides the strike-through from the status class, declined and cancelled
                    // items also get a visible text tag, and an item can carry both tags.
                    if (agenda.declined) {
                        page.append("<span class=\"tag\">");
                        page.append(escapeHtml(txt.declinedLabel));
                        page.append("</span>");
                    }
                    if (agenda.cancelled) {
                        page.append("<span class=\"tag\">");
                        page.append(escapeHtml(txt.cancelledLabel));
                        page.append("</span>");
                    }
                    page.append("</div><div class=\"meta\"><i class=\"sw\" style=\"background:");
                    page.append(toCssColor(agenda.color));
                    page.append("\"></i><span dir=\"auto\">");
                    page.append(escapeHtml(agenda.calendarName));
                    page.append("</span>");
                    // The meta line is the calendar name followed by the optional parts, each
                    // preceded by a middle dot, in this fixed order: secondary meta, recurring
                    // label, cue.
                    if (agenda.secondaryMeta != null) {
                        page.append(" \u00b7 <span dir=\"auto\">");
                        page.append(escapeHtml(agenda.secondaryMeta));
                        page.append("</span>");
                    }
                    if (agenda.recurring) {
                        page.append(" \u00b7 " + escapeHtml(txt.recurringLabel));
                    }
                    if (agenda.cue != null) {
                        page.append(" \u00b7 <span class=\"cue\">");
                        page.append(escapeHtml(agenda.cue));
                        page.append("</span>");
                    }
                    page.append("</div></div></div>");
                }
                page.append("</div>");
            }
            page.append("</div></section>");
        }
        page.append("</body></html>");
        return page.toString();
    }

    /**
     * Each class comes with its own leading space, so the result can be appended straight after a
     * class name. Both flags give " declined cancelled".
     */
    public static final String statusClass(boolean declined, boolean cancelled) {
        // For example, declined only gives " declined", and neither flag gives "".
        return (declined ? " declined" : "").concat(cancelled ? " cancelled" : "");
    }

    /**
     * Blends each RGB channel toward white. A fraction of 1 keeps the colour and 0 gives white.
     * For example, channel 51 with 0.16 gives 255 - 204 × 0.16 = 222.36, truncated to 222. The
     * result has no alpha byte (the top 8 bits are 0).
     */
    public static final int lightenColor(int i, float fraction) {
        // Each channel is shifted down, masked to 8 bits, lightened, then shifted back into place.
        return lightenChannel(i >> 16 & 255, fraction) << 16 | lightenChannel(i >> 8 & 255, fraction) << 8 | lightenChannel(i & 255, fraction);
    }

    public static final int lightenChannel(int i, float fraction) {
        // The cast truncates toward zero. Fractions from 0 to 1 already stay within 0 to 255, and
        // the clamp handles other fractions: channel 0 with fraction 2 gives 255 - 510 = -255,
        // which becomes 0.
        float f = (255 - i) * fraction;
        return coerceInInt((int) (255.0f - f), 0, 255);
    }

    /**
     * Only text is escaped. The arrows are inserted as given, so callers must pass markup-ready
     * strings.
     */
    public static final String decorateText(String arrowBefore, String arrowAfter, String text, boolean continuesBefore, boolean continuesAfter) {
        // A continued event gets the arrow and a space on that side. In left-to-right text, a chip
        // continuing both ways reads "◂ Title ▸".
        return mw0.l(continuesBefore ? arrowBefore.concat(" ") : "", escapeHtml(text), continuesAfter ? " ".concat(arrowAfter) : "");
    }

    public static int coerceInInt(int value, int minimumValue, int maximumValue) {
        // A value below the range returns the minimum and one above it returns the maximum. For
        // example, 300 in 0 to 255 gives 255.
        if (minimumValue <= maximumValue) {
            if (value < minimumValue) {
                return minimumValue;
            }
            if (value > maximumValue) {
                return maximumValue;
            }
            return value;
        }
        // Reached only when the minimum is greater than the maximum.
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
    }

    /**
     * Returns a double-quoted CSS string. A newline becomes \A followed by a space, and the space
     * ends the hex escape. '<' is written as \3C so text such as "</style>" cannot close the style
     * element it is placed in.
     */
    public static final String toCssString(String str) {
        // For example, a"b becomes "a\"b" with the surrounding quotes, and an empty string becomes
        // a pair of quotes.
        StringBuilder out = new StringBuilder("\"");
        // Characters other than newline, double quote, backslash and '<' are copied as they are.
        for (int index = 0; index < str.length(); index++) {
            char ch = str.charAt(index);
            switch (ch) {
                case '\n':
                    out.append("\\A ");
                    break;
                case '\"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '<':
                    out.append("\\3C ");
                    break;
                default:
                    out.append(ch);
                    break;
            }
        }
        out.append('\"');
        return out.toString();
    }

    /**
     * Both quote kinds are escaped as well as &, < and >, so the result can go in single- or
     * double-quoted attributes as well as element text.
     */
    public static final String escapeHtml(String text) {
        // The builder starts at the input length and grows as entities are added. For example, Tom
        // & "Jerry" becomes Tom &amp; &quot;Jerry&quot;.
        StringBuilder sb = new StringBuilder(text.length());
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            switch (ch) {
                case '\'':
                    sb.append("&#39;");
                    break;
                case '\"':
                    sb.append("&quot;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                // All other characters, including non-ASCII text, are copied unchanged, which the
                // document's utf-8 charset allows.
                default:
                    sb.append(ch);
                    break;
            }
        }
        return sb.toString();
    }
}
