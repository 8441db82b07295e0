/*
 * Lays out one week of a month grid as a composable lambda. It fits as many event rows as the
 * pixel space allows, places multi-day spans and then each day's other events into a rows-by-seven
 * cell grid, and keeps per-day counts of events that found no cell. It builds one accessibility
 * text per day. The grid, the current-month, today and selected predicates, the labels and the
 * per-cell bindings each sit in a composer slot and are rebuilt only when their keys change. It
 * then emits a row of clickable day cells, then a box whose column holds a header row and a column
 * of event rows.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.ui.components.AgendaWeekBarLogic;
import org.zenvira.kashcal.ui.components.DeclinedVisualsKt;
import org.zenvira.kashcal.ui.components.EventCardKt;

/**
 * Holds every input of the week composable; the composer calls invoke with itself and the change
 * flags, and it returns Unit, or null when a check fails.
 */
public final class MonthGridContent2 implements Function2 {
    /**
     * Pixel space the event rows are fitted into: the header height is subtracted from it, and
     * null falls back to three rows.
     */
    public final Integer availableWidthPx;
    /**
     * Day codes of the week's seven columns, read by index in parallel with cellDates; the first
     * and last entries bound the week in the span tests.
     */
    public final List weekDayCodes;
    /**
     * Maps a day code to that day's events, and is also read through groupedEvents when collecting
     * spans.
     */
    public final ExtendedMap eventsByDay;
    /**
     * One entry per day cell; the labels and the header code index it with the same position used
     * for weekDayCodes.
     */
    public final List cellDates;
    /**
     * Compared against day codes for the today flag, the before-today shading and the
     * accessibility text.
     */
    public final int todayCode;
    public final int selectedDayCode;
    /**
     * Passed to title formatting for both the labels and the event rows.
     */
    public final boolean compactTitles;
    public final ThemeProvider themeProvider;
    public final String contentTag;
    public final Function2 cellRenderer;
    public final int gridSpacing;
    public final int weekCount;
    /**
     * Only passed on to the row decorator together with todayCode.
     */
    public final long anchorTimeMillis;

    public MonthGridContent2(Integer availableWidthPx, List weekDayCodes, ExtendedMap eventsByDay, List cellDates, int todayCode, int selectedDayCode, boolean compactTitles, ThemeProvider themeProvider, String contentTag, Function2 cellRenderer, int gridSpacing, int weekCount, long anchorTimeMillis) {
        this.availableWidthPx = availableWidthPx;
        this.weekDayCodes = weekDayCodes;
        this.eventsByDay = eventsByDay;
        this.cellDates = cellDates;
        this.todayCode = todayCode;
        this.selectedDayCode = selectedDayCode;
        this.compactTitles = compactTitles;
        this.themeProvider = themeProvider;
        this.contentTag = contentTag;
        this.cellRenderer = cellRenderer;
        this.gridSpacing = gridSpacing;
        this.weekCount = weekCount;
        this.anchorTimeMillis = anchorTimeMillis;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeNodeKey modifierKey = ColorDefaultsKt.setModifier;
        ComposeNodeKey applyKey = ColorDefaultsKt.setCompositeKeyHash;
        ComposeNodeKey compositionKey = ColorDefaultsKt.setLocalMap;
        ComposeNodeKey measurePolicyKey = ColorDefaultsKt.setMeasurePolicy;
        Composer composerArg = (Composer) composer;
        int changedFlags = (Integer) changed;
        VerticalAlignment3 verticalAlignment = ColorDefaultsKt.columnAlignment;
        Alignment horizontalAlignment = ColorDefaultsKt.rowAlignment;
        Arrangement horizontalArrangement = ArrangementSpecs.rowArrangement;
        // Low two bits equal to 2 mean no input changed, so shouldExecute may skip; the else
        // branch then calls skipToGroupEnd to keep the slot table aligned.
        boolean shouldCompose = (changedFlags & 3) != 2;
        int skipFlags = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerArg;
        if (composerImpl.shouldExecute(skipFlags, shouldCompose)) {
            Density2 density = (Density2) composerImpl.consume(LocalCompositionProviders.density);
            Typography typography = (Typography) composerImpl.consume(LocalTypography.typography);
            float labelFontSize = density.toPx(typography.labelStyle.spanStyle.fontSize);
            // Header height is twice the header padding plus the label font size, rounded to whole
            // pixels; the event label height below uses the same pattern with the small font.
            int headerHeightPx = density.roundToPx(EventCardsLayout.headerPadding * 2.0F + labelFontSize);
            float smallFontSize = density.toPx(typography.smallStyle.spanStyle.fontSize);
            int eventLabelHeightPx = density.roundToPx(EventCardsLayout.labelPadding * 2.0F + smallFontSize);
            int gapPx = density.roundToPx(EventCardsLayout.labelGap);

            // Number of event rows that fit into the available space, at least one.
            Number availableWidth = this.availableWidthPx;
            int maxRows;
            if (availableWidth != null) {
                int width = availableWidth.intValue();
                int rowHeight = eventLabelHeightPx + gapPx;
                // n rows need n heights but only n - 1 gaps, hence the added gap. Example: space
                // 200, header 40, label 30, gap 4 gives (200 - 40 + 4) / 34 = 4 rows, using 4 * 30
                // + 3 * 4 = 132 of the 160 left. The clamp keeps the divisor at least 1.
                maxRows = (width - headerHeightPx + gapPx) / (rowHeight < 1 ? 1 : rowHeight);
                if (maxRows < 1) {
                    maxRows = 1;
                }
            } else {
                // No measured space yet, so a fixed three rows is used.
                maxRows = 3;
            }

            List weekDayCodes = this.weekDayCodes;
            boolean codesChanged = composerImpl.changed(weekDayCodes);
            Map eventsByDay = this.eventsByDay;
            // The grid cache is keyed on the day codes, the event map and the row count; any
            // change rebuilds it below.
            boolean changedFlag = codesChanged | composerImpl.changed(eventsByDay) | composerImpl.changed(maxRows);
            Object cachedGrid = composerImpl.rememberedValue();
            Iterable emptyList = ConverterRegistry.empty;
            CellContent emptyCell = EmptyCell.INSTANCE;
            Object emptySlot = ComposerEmpty.EMPTY;
            // A slot still holding the empty marker means the first composition, so the grid is
            // built even with nothing changed.
            if (changedFlag || cachedGrid == emptySlot) {
                weekDayCodes.getClass();
                eventsByDay.getClass();
                if (maxRows < 1) {
                    maxRows = 1;
                }
                // Example: 4 rows give min(3, 3) = 3 and 1 row gives 0; this value goes to
                // packRows together with the spans.
                int maxOffset = Math.min(3, maxRows - 1);

                // Every later loop assumes exactly seven columns; on any other size the error is
                // raised and invoke returns null instead of Unit.
                if (weekDayCodes.size() != 7) {
                    CoroutineErrors.error("weekDayCodes must have 7 entries");
                    return null;
                }
                // The range tests compare codes numerically, so the first entry has to be the
                // smallest code of the week and the last the largest.
                int firstDay = ((Number) ListUtils.first(weekDayCodes)).intValue();
                int lastDay = ((Number) ListUtils.last(weekDayCodes)).intValue();

                // Multi-day events overlapping this week, one entry per event key.
                LinkedHashMap map = new LinkedHashMap<>();
                // putIfAbsent keeps the first event seen for each key, and the linked map keeps
                // that encounter order for the span list.
                Iterator iterator = ((EventsSource) eventsByDay).groupedEvents().iterator();
                while (iterator.hasNext()) {
                    for (DisplayEvent event : (List<DisplayEvent>) ((Map.Entry) iterator.next()).getValue()) {
                        // Keeps only events whose start and end days differ and whose day range
                        // overlaps the week's first to last code.
                        if (event.getStartDay() != event.getEndDay() && event.getEndDay() >= firstDay && event.getStartDay() <= lastDay) {
                            map.putIfAbsent(EventKeys.keyOf(event), event);
                        }
                    }
                }

                ArrayList spanning = new ArrayList<>(map.size());
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    DisplayEvent value = (DisplayEvent) entry.getValue();
                    boolean startsBefore;
                    if (value.getStartDay() < firstDay) {
                        startsBefore = true;
                    } else {
                        startsBefore = false;
                    }
                    boolean endsAfter;
                    if (value.getEndDay() > lastDay) {
                        endsAfter = true;
                    } else {
                        endsAfter = false;
                    }
                    // Example with week codes 10 to 16: an event from 8 to 12 starts before, so
                    // startCol is 0; it ends inside, so endCol is indexOf(12) = 2.
                    int startCol = startsBefore ? 0 : weekDayCodes.indexOf(Integer.valueOf(value.getStartDay()));
                    int endCol = endsAfter ? 6 : weekDayCodes.indexOf(Integer.valueOf(value.getEndDay()));
                    spanning.add(new EventSpan(key, value, startCol, endCol, startsBefore, endsAfter));
                }

                // packRows returns a list of rows, each a list of spans; flattening it gives every
                // span that got a row.
                ArrayList rows = MathUtils.packRows(spanning, maxOffset, new SpanOrder((byte) 23), new SpanOrder((byte) 24));
                ArrayList placed = CollectionUtils.flatten(rows);
                HashSet placedKeys = new HashSet<>();
                int size = placed.size();
                int placedIndex = 0;
                while (placedIndex < size) {
                    Object item = placed.get(placedIndex);
                    placedIndex++;
                    placedKeys.add(((EventSpan) item).eventKey);
                }
                // Holds every spanning event's key, placed or not, so the per-day fill below never
                // draws those events a second time; unplaced ones are counted through the overflow
                // list instead.
                Set keys = map.keySet();
                // Spanning events that got no row count towards the overflow.
                ArrayList overflow = new ArrayList<>();
                int size1 = spanning.size();
                int spanIndex = 0;
                while (spanIndex < size1) {
                    Object item = spanning.get(spanIndex);
                    spanIndex++;
                    if (!placedKeys.contains(((EventSpan) item).eventKey)) {
                        overflow.add(item);
                    }
                }

                keys.getClass();
                // Every cell starts as the shared emptyCell instance; later steps test free cells
                // by identity against it.
                CellContent[][] cells = new CellContent[maxRows][];
                for (int row = 0; row < maxRows; row++) {
                    CellContent[] rowCells = new CellContent[7];
                    for (int col = 0; col < 7; col++) {
                        rowCells[col] = emptyCell;
                    }
                    cells[row] = rowCells;
                }
                // Row position in packRows' result becomes the grid row, so each returned row
                // index must stay below maxRows.
                Iterator iterator1 = rows.iterator();
                int rowIndex = 0;
                while (iterator1.hasNext()) {
                    int nextRow = rowIndex + 1;
                    for (EventSpan span : (List<EventSpan>) iterator1.next()) {
                        int col = span.startCol;
                        int end = span.endCol;
                        if (col <= end) {
                            while (true) {
                                // A span covering columns 0 to 2 writes three cells; the first is
                                // flagged as its start and the last as its end, so a one-column
                                // span is flagged as both.
                                cells[rowIndex][col] = new SpanCell(span, col == span.startCol, col == end);
                                if (col == end) {
                                    break;
                                }
                                col++;
                            }
                        }
                    }
                    rowIndex = nextRow;
                }
                // One hidden-event counter per column; every unplaced span adds one to each column
                // it covers.
                int[] extraCounts = new int[7];
                int size2 = overflow.size();
                int overflowIndex = 0;
                while (overflowIndex < size2) {
                    Object item = overflow.get(overflowIndex);
                    overflowIndex++;
                    EventSpan span = (EventSpan) item;
                    int col = span.startCol;
                    int end = span.endCol;
                    if (col <= end) {
                        while (true) {
                            extraCounts[col]++;
                            if (col == end) {
                                break;
                            }
                            col++;
                        }
                    }
                }

                // Fill free rows of each day with its single-day events.
                for (int day = 0; day < 7; day++) {
                    Iterable iterable = (List) eventsByDay.get(((Number) weekDayCodes.get(day)).intValue());
                    if (iterable == null) {
                        iterable = emptyList;
                    }
                    ArrayList dayEvents = new ArrayList<>();
                    for (Object element : iterable) {
                        Object candidate;
                        Object kept = candidate = element;
                        if (!keys.contains(EventKeys.keyOf((DisplayEvent) candidate))) {
                            dayEvents.add(kept);
                        }
                    }
                    ComparatorImpl comparator = new ComparatorImpl((byte) 17);
                    // The sort order decides which events get a cell when there are more events
                    // than free rows.
                    List sortedEvents = ListUtils.sortedWith(dayEvents, new EventComparator(comparator, (byte) 2));

                    // Free rows are collected in ascending order, so the earliest sorted events
                    // land in the highest free rows.
                    IntRange rowRange = CalendarUtils.until(0, maxRows);
                    ArrayList freeRows = new ArrayList<>();
                    Iterator rowIterator = rowRange.iterator();
                    while (((RangeIteratorImpl) rowIterator).hasMore) {
                        Object rowValue;
                        Object freeRow = rowValue = ((IntCursor) rowIterator).next();
                        if (cells[((Number) rowValue).intValue()][day] == emptyCell) {
                            freeRows.add(freeRow);
                        }
                    }

                    // Example: 5 events and 2 free rows place the first 2 and add 5 - 2 = 3 to
                    // that day's hidden count, on top of any unplaced spans.
                    int fillCount = Math.min(sortedEvents.size(), freeRows.size());
                    for (int index = 0; index < fillCount; index++) {
                        cells[((Number) freeRows.get(index)).intValue()][day] = new EventCell((DisplayEvent) sortedEvents.get(index));
                    }
                    int existing = extraCounts[day];
                    extraCounts[day] = sortedEvents.size() - fillCount + existing;
                }

                ArrayList rowList = new ArrayList<>(maxRows);
                for (int row = 0; row < maxRows; row++) {
                    rowList.add(ListHelpers.toRow(cells[row]));
                }
                List countList = ListHelpers.toIntList(extraCounts);
                // Rows become lists of cells and counts a list of ints; this snapshot is what the
                // labels and the event rows read.
                cachedGrid = new GridSnapshot(weekDayCodes, rowList, countList);
                composerImpl.updateRememberedValue(cachedGrid);
            }
            GridSnapshot grid = (GridSnapshot) cachedGrid;

            List cellDates = this.cellDates;
            // Keyed by the cellDates instance, so a new list rebuilds the predicate even when its
            // contents are equal.
            boolean cellsChanged = composerImpl.changedInstance(cellDates);
            Object isCurrentMonthSlot = composerImpl.rememberedValue();
            if (cellsChanged || isCurrentMonthSlot == emptySlot) {
                isCurrentMonthSlot = new CurrentMonthCheck(cellDates, (byte) 1);
                composerImpl.updateRememberedValue(isCurrentMonthSlot);
            }
            Callback isCurrentMonth = (Callback) isCurrentMonthSlot;

            // The today predicate depends on the current-month predicate instance, so it is
            // rebuilt whenever that one is.
            boolean todayChanged = composerImpl.changed(isCurrentMonth) | composerImpl.changedInstance(weekDayCodes);
            int todayCode = this.todayCode;
            boolean todaySlotChanged = todayChanged | composerImpl.changed(todayCode);
            Object isTodaySlot = composerImpl.rememberedValue();
            if (todaySlotChanged || isTodaySlot == emptySlot) {
                isTodaySlot = new TodayCheck(weekDayCodes, isCurrentMonth, todayCode);
                composerImpl.updateRememberedValue(isTodaySlot);
            }
            Callback isToday = (Callback) isTodaySlot;

            // The selected predicate is keyed on both lists and the selected day code.
            boolean selectedChanged = composerImpl.changedInstance(cellDates) | composerImpl.changedInstance(weekDayCodes);
            int selectedDayCode = this.selectedDayCode;
            boolean selectedSlotChanged = selectedChanged | composerImpl.changed(selectedDayCode);
            Object isSelectedSlot = composerImpl.rememberedValue();
            if (selectedSlotChanged || isSelectedSlot == emptySlot) {
                isSelectedSlot = new SelectedCheck(cellDates, weekDayCodes, selectedDayCode, (byte) 2);
                composerImpl.updateRememberedValue(isSelectedSlot);
            }
            Callback isSelected = (Callback) isSelectedSlot;

            Resources resources = (Resources) composerImpl.consume(LocalContext.resources);
            // The localized today label is one of the keys, so a change of language rebuilds all
            // descriptions.
            String todayLabel = UuidDigits.stringResource(composerImpl, R.string.label_today);
            boolean labelChanged = composerImpl.changed(grid) | composerImpl.changed(cellDates) | composerImpl.changed(eventsByDay) | composerImpl.changed(todayCode);
            boolean compactTitles = this.compactTitles;
            boolean titlesChanged = labelChanged | composerImpl.changed(compactTitles) | composerImpl.changed(resources) | composerImpl.changed(todayLabel);
            Object cellLabels = composerImpl.rememberedValue();
            // Descriptions are rebuilt when the grid, the lists, the event map, the today code,
            // the title style, the resources or the today label change.
            if (titlesChanged || cellLabels == emptySlot) {
                // Accessibility description for each day cell.
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(weekDayCodes, 10));
                cellLabels = list;
                Iterator iterator = weekDayCodes.iterator();
                int dayIndex = 0;
                while (iterator.hasNext()) {
                    Object codeValue = iterator.next();
                    int nextIndex = dayIndex + 1;
                    // dayIndex is an int incremented per element; this guard stops it from going
                    // past the int range.
                    if (dayIndex < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    int dayCode = ((Number) codeValue).intValue();
                    // The year is code / 10000 and the month (code % 10000) / 100; the cell counts
                    // as today only if it lies in the shown month and its code equals todayCode.
                    String description = AgendaWeekBarLogic.INSTANCE.cellContentDescription(HashKt.dateOf(dayCode, 100, dayCode / 10000, dayCode % 10000 / 100), ((CellDate) cellDates.get(dayIndex)).selection == DateSelection.MonthDate && dayCode == todayCode, false, todayLabel, "");
                    Iterable iterable = (List) eventsByDay.get(dayCode);
                    if (iterable == null) {
                        iterable = emptyList;
                    }
                    // Events are deduplicated by key before counting, so the same event listed
                    // twice for a day counts once.
                    HashSet seenKeys = new HashSet<>();
                    ArrayList uniqueEvents = new ArrayList<>();
                    for (Object element : iterable) {
                        Object candidate;
                        Object kept = candidate = element;
                        if (seenKeys.add(EventKeys.keyOf((DisplayEvent) candidate))) {
                            uniqueEvents.add(kept);
                        }
                    }
                    int eventCount = uniqueEvents.size();
                    grid.getClass();
                    ArrayList gridRows = grid.rows;
                    ArrayList shownEvents = new ArrayList<>();
                    int size1 = gridRows.size();
                    int rowIndex = 0;
                    // Walks every grid row at this day's column, top to bottom; a span adds its
                    // event to each day it covers, so each covered day's text names it.
                    while (rowIndex < size1) {
                        Object rowValue = gridRows.get(rowIndex);
                        rowIndex++;
                        CellContent cell = (CellContent) ((List) rowValue).get(dayIndex);
                        DisplayEvent cellEvent;
                        if (cell instanceof SpanCell) {
                            cellEvent = ((SpanCell) cell).span.event;
                        } else if (cell instanceof EventCell) {
                            cellEvent = ((EventCell) cell).event;
                        } else {
                            // Any cell that is neither a span, an event nor the empty cell ends
                            // the composition early with null.
                            if (!BlendModeMapper.areEqual(cell, emptyCell)) {
                                Assertions.noWhenBranchMatched();
                                return null;
                            }
                            cellEvent = null;
                        }
                        if (cellEvent != null) {
                            shownEvents.add(cellEvent);
                        }
                    }
                    ArrayList titles = new ArrayList<>(CollectionUtils.sizeOrDefault(shownEvents, 10));
                    int size2 = shownEvents.size();
                    int titleIndex = 0;
                    while (titleIndex < size2) {
                        Object eventValue = shownEvents.get(titleIndex);
                        titleIndex++;
                        DisplayEvent event = (DisplayEvent) eventValue;
                        String title = EventCardKt.formatDisplayEventTitle(event, compactTitles, resources);
                        // When a state resource applies, its text is appended after a comma to
                        // that event's title.
                        Integer stateRes = DeclinedVisualsKt.eventStateRes(false, event.isDeclinedByMe(), event.isCancelled());
                        if (stateRes != null) {
                            title = HashKt.concat(title, ", ", resources.getString(stateRes.intValue()));
                        }
                        titles.add(title);
                    }

                    // The grid's hidden count for this column drives the more-events text, apart
                    // from the total count above.
                    int hiddenCount = ((Number) grid.counts.get(dayIndex)).intValue();
                    String countLabel;
                    if (eventCount > 0) {
                        countLabel = resources.getQuantityString(R.plurals.event_count, eventCount, Integer.valueOf(eventCount));
                    } else {
                        countLabel = null;
                    }
                    String moreLabel;
                    if (hiddenCount > 0) {
                        moreLabel = resources.getString(R.string.status_more_events, Integer.valueOf(hiddenCount));
                    } else {
                        moreLabel = null;
                    }
                    description.getClass();
                    ArrayList parts = ListUtils.plus(titles, ListHelpers.listOf(new String[] { description, countLabel }));
                    // Joined with commas in this order: the more-events text when present, then
                    // the shown titles, then the day description, then the event count text.
                    list.add(ListUtils.joinToString(ListUtils.plus(ListFactory.listOfNotNull(moreLabel), parts), ", ", null, null, null, 62));
                    dayIndex = nextIndex;
                }
                composerImpl.updateRememberedValue(cellLabels);
            }
            // One description per day code, in column order; the click bindings look them up by
            // cell index.
            List list = (List) cellLabels;

            ThemeProviderHolder holder = (ThemeProviderHolder) this.themeProvider;
            Combinable rowModifier = holder.resolveModifier();
            BlendRow rowPolicy = ComposeMeasurePolicies.rowPolicy(horizontalArrangement, horizontalAlignment, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            ComposeNodeCompanion.instance.getClass();
            // Each layout node follows the same steps: start a reusable node, create it on first
            // insertion or reuse it, then set its measure policy, its composition locals and the
            // compound key hash.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            ComposeNodeFactory nodeFactory = ComposeNodeConstructors.Constructor;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, measurePolicyKey, rowPolicy);
            ComposeNodeSetter.set(composerImpl, compositionKey, localMap);
            SetHelper.applyAndDispatch(hashCode, composerImpl, applyKey, composerImpl);
            // Iterates cellDates; the running index also picks the day code, the description and
            // the predicates for the cell.
            Iterator iterator = ArrayUtils.forEachIndexed(composerImpl, materialized, modifierKey, -1662101313, cellDates);
            int cellIndex = 0;
            while (iterator.hasNext()) {
                Object cellValue = iterator.next();
                int nextCell = cellIndex + 1;
                if (cellIndex < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                CellDate cellDate = (CellDate) cellValue;
                // Each cell gets weight 1 and a test tag built from its day code, so tags stay
                // unique within the week.
                Combinable taggedModifier = CalendarBackupUi.withTestTag(new FloatFlagElement(1.0F, true).then(ModifierFactory.base), "month_cell_" + weekDayCodes.get(cellIndex));
                boolean clickChanged = composerImpl.changedInstance(list) | composerImpl.changed(cellIndex) | composerImpl.changed(isCurrentMonth) | composerImpl.changed(isSelected);
                Object clickSlot = composerImpl.rememberedValue();
                // The click callback is remembered per cell and rebuilt when the descriptions, the
                // index or either predicate changes.
                if (clickChanged || clickSlot == emptySlot) {
                    clickSlot = new LayoutBlock2(list, cellIndex, isCurrentMonth, isSelected);
                    composerImpl.updateRememberedValue(clickSlot);
                }
                Combinable clickModifier = ClickableUtils.onClick(taggedModifier, false, (Callback) clickSlot);
                Function2 renderer = this.cellRenderer;
                boolean bindingChanged = composerImpl.changed(renderer) | composerImpl.changedInstance(weekDayCodes) | composerImpl.changed(cellIndex) | composerImpl.changed(cellDate);
                int gridSpacing = this.gridSpacing;
                boolean spacingChanged = bindingChanged | composerImpl.changed(gridSpacing);
                int weekCount = this.weekCount;
                boolean bindingSlotChanged = spacingChanged | composerImpl.changed(weekCount);
                Object bindingSlot = composerImpl.rememberedValue();
                // The cell binding captures the renderer, the codes, the index, the cell date, the
                // spacing and the week count, and is rebuilt when any of these changes.
                if (bindingSlotChanged || bindingSlot == emptySlot) {
                    bindingSlot = new CellBinding(renderer, weekDayCodes, cellIndex, cellDate, gridSpacing, weekCount);
                    composerImpl.updateRememberedValue(bindingSlot);
                }
                NullaryFunction binding = (NullaryFunction) bindingSlot;
                ComposeDefaultsKt.DrawContent(ClickableModifiers.clickable(clickModifier, false, this.contentTag, null, binding, 13), composerImpl, 0);
                cellIndex = nextCell;
            }
            // Closes the group opened for the cell loop, then the row node.
            composerImpl.end(false);
            composerImpl.end(true);

            // Pixel sizes measured above are turned back into dp so the drawn rows match the sizes
            // used to compute maxRows.
            float headerHeight = density.toDp(headerHeightPx);
            float eventLabelHeight = density.toDp(eventLabelHeightPx);
            float gap = density.toDp(gapPx);

            // A full-width box holds the header row and the event rows below the clickable cell
            // row.
            Combinable boxModifier = SizeModifiers.fillMaxWidth(holder.resolveModifier());
            IntrinsicMeasurePolicy boxPolicy = ComposeDefaultsKt.styleFor(ColorDefaultsKt.defaultStyle, false);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable boxMaterialized = ModifierMaterializer.materialize(composerImpl, boxModifier);
            ComposeNodeCompanion.instance.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, measurePolicyKey, boxPolicy);
            ComposeNodeSetter.set(composerImpl, compositionKey, boxLocalMap);
            SetHelper.applyAndDispatch(hashCode1, composerImpl, applyKey, composerImpl);
            ComposeNodeSetter.set(composerImpl, modifierKey, boxMaterialized);

            CenterAlignment2 center = CenterAlignment2.EMPTY;
            // The inner column takes weight 1 inside the box.
            Combinable columnModifier = ModifierFactory.sized(ModifierFactory.weight(center, 1.0F), horizontalAlignment, true);
            MeasurePolicy2 columnPolicy = ColumnLayout.column(ArrangementSpecs.columnArrangement, verticalAlignment, composerImpl, 0);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, measurePolicyKey, columnPolicy);
            ComposeNodeSetter.set(composerImpl, compositionKey, columnLocalMap);
            SetHelper.applyAndDispatch(hashCode2, composerImpl, applyKey, composerImpl);
            ComposeNodeSetter.set(composerImpl, modifierKey, columnMaterialized);

            // The header row is fixed at the measured header height, so the event rows start where
            // the row-count formula assumed.
            Combinable headerModifier = ModifierFactory.height(ModifierFactory.weight(center, 1.0F), headerHeight);
            BlendRow headerPolicy = ComposeMeasurePolicies.rowPolicy(horizontalArrangement, horizontalAlignment, composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef headerLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, measurePolicyKey, headerPolicy);
            ComposeNodeSetter.set(composerImpl, compositionKey, headerLocalMap);
            SetHelper.applyAndDispatch(hashCode3, composerImpl, applyKey, composerImpl);
            Iterator headerIterator = ArrayUtils.forEachIndexed(composerImpl, headerMaterialized, modifierKey, 1787751718, cellDates);
            int headerIndex = 0;
            while (headerIterator.hasNext()) {
                Object headerValue = headerIterator.next();
                int nextHeader = headerIndex + 1;
                if (headerIndex < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                CellDate headerDate = (CellDate) headerValue;
                boolean isTodayCell = ((Boolean) isToday.invoke(headerIndex)).booleanValue();
                boolean isSelectedCell = ((Boolean) isSelected.invoke(headerIndex)).booleanValue();
                boolean outsideMonth = !((Boolean) isCurrentMonth.invoke(headerIndex)).booleanValue();
                boolean beforeToday;
                // Only current-month days with a code below todayCode are flagged as before today.
                if (((Boolean) isCurrentMonth.invoke(headerIndex)).booleanValue() && ((Number) weekDayCodes.get(headerIndex)).intValue() < todayCode) {
                    beforeToday = true;
                } else {
                    beforeToday = false;
                }
                EventCardsLayout.dayHeader(headerDate, isTodayCell, isSelectedCell, outsideMonth, beforeToday, new FloatFlagElement(1.0F, true).then(ModifierFactory.base), composerImpl, 0);
                headerIndex = nextHeader;
            }
            composerImpl.end(false);
            composerImpl.end(true);

            // Event rows are stacked with the measured gap between them, matching the gap used in
            // the row-count formula.
            MeasurePolicy2 eventsPolicy = ColumnLayout.column(new TextUnitStyle(gap, true, new CoroutineErrors((byte) 2)), verticalAlignment, composerImpl, 0);
            int hashCode4 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef eventsLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable eventsMaterialized = ModifierMaterializer.materialize(composerImpl, center);
            ComposeNodeCompanion.instance.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, measurePolicyKey, eventsPolicy);
            ComposeNodeSetter.set(composerImpl, compositionKey, eventsLocalMap);
            SetHelper.applyAndDispatch(hashCode4, composerImpl, applyKey, composerImpl);
            ComposeNodeSetter.set(composerImpl, modifierKey, eventsMaterialized);
            // The replace group wraps the row loop, whose number of calls follows the grid's row
            // count.
            composerImpl.startReplaceGroup(-1246523133);
            Iterator gridRowIterator = grid.rows.iterator();
            int gridRowIndex = 0;
            while (gridRowIterator.hasNext()) {
                int nextGridRow = gridRowIndex + 1;
                List rowCells = (List) gridRowIterator.next();
                // Only the last row carries the per-day overflow counts.
                List rowCounts;
                // Only the last grid row gets the per-day hidden counts; earlier rows get null.
                if (gridRowIndex == grid.rows.size() - 1) {
                    rowCounts = grid.counts;
                } else {
                    rowCounts = null;
                }
                long anchor = this.anchorTimeMillis;
                // The decorator is remembered per row, so each loop pass reads its own slot; it is
                // rebuilt when the anchor time or today code changes.
                boolean decoratorChanged = composerImpl.changed(anchor) | composerImpl.changed(todayCode);
                Object decoratorSlot = composerImpl.rememberedValue();
                if (decoratorChanged || decoratorSlot == emptySlot) {
                    decoratorSlot = new EventRowDecorator(anchor, todayCode, (byte) 2);
                    composerImpl.updateRememberedValue(decoratorSlot);
                }
                EventCardsLayout.eventRow(rowCells, cellDates, rowCounts, eventLabelHeight, compactTitles, (Callback) decoratorSlot, composerImpl, 0);
                gridRowIndex = nextGridRow;
            }
            // Closes the replace group, then the event column, the inner column and the box, in
            // reverse order of opening.
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // Nothing changed, so the composer skips this group's stored content.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
