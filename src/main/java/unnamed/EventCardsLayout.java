/*
 * Draws the calendar's month grid, week agenda rows and event cards as composable functions that
 * all work through one ComposerImpl. Each function opens a restart group and builds an int of
 * per-argument change bits. It tests those bits through shouldExecute and either runs its body or
 * skips to the group end. It then stores a block holding its arguments so that scope can be run
 * again on its own. scrollableMonth wraps WeekdayHeader and monthWeeks in a scrollable, zoomable
 * column, and monthWeeks passes each week that touches the month to weekEvents. agendaRow lays out
 * seven day positions through allDayBar, moreEventsCell or timed content, while eventChip and
 * allDayBar paint through cardBox and share rememberTitle and declinedTitle.
 */
package unnamed;

import android.content.res.Resources;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.ui.components.DeclinedVisualsKt;
import org.zenvira.kashcal.ui.components.EventCardKt;

/**
 * Holds only static members: shared sizes and shapes plus composable functions whose remembered
 * state lives in the composer's slots rather than in fields.
 */
public abstract class EventCardsLayout {

    /**
     * Radius behind defaultShape, which the busy and free branches of eventChip hand to cardBox;
     * allDayBar builds its own per-corner shape and writes the same 4 as literals, so changing
     * this value does not reach all-day bars.
     */
    public static final float cornerRadius = 4f;
    /**
     * Passed as the second padding value, after 1, around chips and all-day bars, so it changes
     * spacing; cardBox draws its border with its own literal width of 1.
     */
    public static final float borderWidth = 1f;
    public static final float unitSpacing = 1f;
    /**
     * Used as the first side padding of the more-events label in moreEventsCell.
     */
    public static final float spacingDefault = 4f;
    /**
     * Built once at class load and shared by every chip card, so all of them get the same rounded
     * corners.
     */
    public static final RoundedCornerShape defaultShape = CornerRadiusFactory.roundedAll(cornerRadius);
    /**
     * Clips the 3-wide colour stripe that starts a timed chip, giving it only slight rounding next
     * to the larger card radius.
     */
    public static final RoundedCornerShape thinShape = CornerRadiusFactory.roundedAll(1f);

    public static final void declinedTitle(String text, long textColor, boolean declinedByMe, boolean cancelled,
            Combinable modifier, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1735905784);
        // Each argument owns a three-bit slot starting at bit 1, and bit 0 is left for the
        // caller's force flag. A slot receives 4 when the composer reports the value as changed
        // and 2 when it does not, ORed over whatever the caller already wrote into changed. Here
        // text, textColor, declinedByMe and cancelled take slots 0 to 3, with values 2/4, 16/32,
        // 128/256 and 1024/2048.
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changed(textColor) ? 32 : 16)
                | (composerImpl.changed(declinedByMe) ? 256 : 128)
                | (composerImpl.changed(cancelled) ? 2048 : 1024);
        // Bit 4 of defaults belongs to modifier, the fifth parameter. When it is set, the caller
        // left the modifier out: its slot is filled with 0x6000 so it never counts as changed, and
        // the body swaps in CenterAlignment2.empty.
        int modifierDefault = defaults & 0x10;
        int dirtyAll;
        Combinable actualModifier;
        if (modifierDefault != 0) {
            dirtyAll = dirty | 0x6000;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirtyAll = dirty | (composerImpl.changed(modifier) ? 16384 : 8192);
        }
        // The mask 0x2493 keeps bit 0 plus the low bit of each of the five slots. With nothing
        // changed the slots give 2+16+128+1024+8192 = 9362 and the group can be skipped. If text
        // changed, its slot holds 4 instead of 2, the masked value falls to 9360, and the body
        // runs.
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            if (modifierDefault != 0) {
                actualModifier = CenterAlignment2.empty;
            }
            // The title is drawn in the label style with a decoration picked from the
            // declined-by-me and cancelled flags, on the modifier padded by 4. In the final flag
            // int, the text slot passes through unchanged, textColor's slot is shifted three bits
            // left into the third-argument position, and 0x30000 fills the slot of the constant
            // true argument.
            ContentSizeModifiers.decoratedText(text,
                    ((Typography) composerImpl.consume(LocalTypography.local)).labelStyle, textColor,
                    DeclinedVisualsKt.declinedTitleDecoration(declinedByMe, cancelled),
                    SpannableStringUtils.paddingWithDefaults(actualModifier, 4.0F, 0.0F, 2), true, composerImpl,
                    dirtyAll & 0xe | 0x30000 | dirtyAll << 3 & 0x380, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns a scope when this group can be restarted. The stored block keeps
        // the same arguments, together with changed and defaults, so a later restart calls
        // declinedTitle again and an omitted modifier is defaulted again.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new DrawDeclinedTitleBlock(text, textColor, declinedByMe, cancelled, actualModifier,
                    changed, defaults);
        }
    }

    /**
     * Builds one agenda cell as a row that fills the offered height and sizes itself to its
     * children's minimum intrinsic height. The row holds a box with the caller's content first,
     * then a label formatted from status_more_events_compact with moreCount, drawn in the primary
     * colour and medium weight, but only when moreCount is above zero.
     */
    public static final void moreEventsCell(int moreCount, Combinable modifier, ContentLambda5 content,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(56537657);
        // The content lambda gets no slot computed here, so callers write one into changed;
        // agendaRow passes 384, which sets bits 7 and 8 of the content slot. With moreCount and
        // modifier unchanged this gives 2|16|384 = 402, masked by 0x93 to 146, so the cell is
        // skipped.
        int dirty = (composerImpl.changed(moreCount) ? 4 : 2) | changed | (composerImpl.changed(modifier) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FillModifier fillHeight = ModifierFactory.fillHeight;
            Combinable rowModifier = SizeModifiers.intrinsicMinHeight(modifier.then(fillHeight));
            Alignment centerVertically = ZeroByteSpec.centerVertically;
            MeasurePolicy rowPolicy = ComposeMeasurePolicies.rowMeasurePolicy(RowMeasurePolicy.horizontalArrangement,
                    centerVertically, composerImpl, 48);
            // Every layout node in this file is emitted in the same order: read the group's key
            // hash and local map, materialize the modifier, start a reusable node, create it on
            // first insertion or reuse the existing one, then set measure policy, locals, key hash
            // and modifier. The node stays open until its matching end(true).
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = LayoutNodeFactory.constructor;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ZeroByteSpec.setMeasurePolicy;
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposeNodeKey setLocalMap = ZeroByteSpec.setCompositionLocalMap;
            ComposeNodeSetter.set(composerImpl, setLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            ComposeNodeKey setKeyHash = ZeroByteSpec.setCompositeKeyHash;
            ComposeNodeSetter.set(composerImpl, setKeyHash, keyHashBoxed);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeKey setModifier = ZeroByteSpec.setModifier;
            ComposeNodeSetter.set(composerImpl, setModifier, materialized);
            Combinable boxModifier = new FloatFlagElement(1.0F, true).then(fillHeight);
            IntrinsicMeasurePolicy boxPolicy = ComposeDefaultsKt.boxMeasurePolicy(ZeroByteSpec.topStart, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable boxMaterialized = ModifierMaterializer.materialize(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposeNodeSetter.set(composerImpl, setLocalMap, boxLocalMap);
            NodeHashHelper.setCompositeKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposeNodeSetter.set(composerImpl, setModifier, boxMaterialized);
            // 54 sets both bits in the content lambda's first two slots (6 and 48), so the box
            // scope and composer arguments count as fixed.
            Integer contentFlags = 54;
            content.invoke(BoxScopeImpl.instance, composerImpl, contentFlags);
            // Closes the content box node only; the row node stays open so the optional label
            // becomes its second child.
            composerImpl.end(true);
            // Each branch opens its own replace group, so switching between a positive and a zero
            // count swaps groups instead of reusing the label's slots.
            if (moreCount > 0) {
                composerImpl.startReplaceGroup(2066720285);
                String label = CursorUtil.formattedString(R.string.status_more_events_compact,
                        new Object[]{moreCount}, composerImpl);
                TextStyleSpec labelStyle = ((Typography) composerImpl.consume(LocalTypography.local)).labelStyle;
                FontWeightStyle medium = FontWeightStyle.medium;
                long moreColor = ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.local)).primary;
                // The semantics callback is made once, when the slot still holds the empty marker,
                // and the same instance is then passed on every later pass.
                Object rememberedSemantics = composerImpl.rememberedValue();
                if (rememberedSemantics == ComposerEmpty.empty) {
                    rememberedSemantics = new DispatchFunction((byte) 14);
                    composerImpl.updateRememberedValue(rememberedSemantics);
                }
                Callback semantics = (Callback) rememberedSemantics;
                TextComposable.text(label,
                        SpannableStringUtils.paddingSidesWithDefaults(
                                ContentLambda4.semantics(CenterAlignment2.empty, false, semantics), spacingDefault,
                                0.0F, 1.0F, 0.0F, 10),
                        moreColor, null, 0L, null, medium, 0L, null, null, 0L, 0, false, 1, 0, labelStyle,
                        composerImpl, 1572864, 27648, 106424);
            } else {
                composerImpl.startReplaceGroup(2049112037);
            }
            // Closes whichever replace group the branch above opened; the following end(true)
            // closes the row node.
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SwitchComposable(moreCount, modifier, content, changed);
        }
    }

    /**
     * Draws one day number centred in a box. Background, text colour, border and fade follow fixed
     * priorities in which today outranks selected.
     */
    public static final void dayNumberCell(DayCell day, boolean selected, boolean today, boolean outsideMonth,
            boolean dimmed, Combinable modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1395828011);
        int dirty = changed | (composerImpl.changed(day) ? 4 : 2) | (composerImpl.changed(selected) ? 32 : 16)
                | (composerImpl.changed(today) ? 256 : 128)
                | (composerImpl.changed(outsideMonth) ? 2048 : 1024)
                | (composerImpl.changed(dimmed) ? 16384 : 8192)
                | (composerImpl.changed(modifier) ? 131072 : 65536);
        // Six slots are checked here; with all of them unchanged the masked value is
        // 2+16+128+1024+8192+65536 = 74898, and the cell can be skipped.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            long background;
            // Today gets the primary colour, a selected day primaryContainer, and any other day a
            // transparent fill. Even the transparent branch opens and closes its own replace
            // group, so each outcome keeps a group of its own.
            if (today) {
                composerImpl.startReplaceGroup(1360931346);
                background = ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.local)).primary;
                composerImpl.end(false);
            } else if (selected) {
                composerImpl.startReplaceGroup(1360933051);
                background = ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.local)).primaryContainer;
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1360934294);
                composerImpl.end(false);
                background = ColorSpaceFlags.transparent;
            }
            long textColor;
            // Text colour priority runs today, then selected, then outsideMonth at 0.3 alpha of
            // onSurface, then day.highlighted at 0.8 alpha of error, then plain onSurface. A
            // highlighted day outside the month therefore shows the faded outside colour, and a
            // highlighted selected day shows the selected colour.
            if (today) {
                composerImpl.startReplaceGroup(1360937332);
                textColor = ZeroByteSpec.colorScheme(composerImpl).onPrimary;
                composerImpl.end(false);
            } else if (selected) {
                composerImpl.startReplaceGroup(1360939101);
                textColor = ZeroByteSpec.colorScheme(composerImpl).onPrimaryContainer;
                composerImpl.end(false);
            } else if (outsideMonth) {
                composerImpl.startReplaceGroup(1360941597);
                textColor = ColorSpaceFlags.withAlpha(0.3F, ZeroByteSpec.colorScheme(composerImpl).onSurface);
                composerImpl.end(false);
            } else if (day.highlighted) {
                composerImpl.startReplaceGroup(1360944061);
                textColor = ColorSpaceFlags.withAlpha(0.8F, ZeroByteSpec.colorScheme(composerImpl).error);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1360946004);
                textColor = ZeroByteSpec.colorScheme(composerImpl).onSurface;
                composerImpl.end(false);
            }
            BasicShape rectangle = RectShapes.rectangle;
            Combinable backgroundModifier = BackgroundModifiers.background(modifier, background, rectangle);
            CenterAlignment2 emptyModifier = CenterAlignment2.empty;
            float opaque = 1.0F;
            Combinable borderModifier;
            // A 1-wide outline border marks a selected day only when it is not also today; today
            // keeps just its filled background. In every other case the empty modifier is chained,
            // which adds nothing.
            if (selected && !today) {
                composerImpl.startReplaceGroup(-759969161);
                borderModifier = CommonUtils.border(emptyModifier, 1.0F,
                        ZeroByteSpec.colorScheme(composerImpl).outline, rectangle);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-759869465);
                composerImpl.end(false);
                borderModifier = emptyModifier;
            }
            Combinable boxModifier = backgroundModifier.then(borderModifier);
            IntrinsicMeasurePolicy boxPolicy = ComposeDefaultsKt.boxMeasurePolicy(ZeroByteSpec.center, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodeFactory.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setMeasurePolicy, boxPolicy);
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setCompositionLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setCompositeKeyHash, keyHashBoxed);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setModifier, materialized);
            // Only the number text fades: a dimmed day that is not today gets alpha 0.65 on the
            // text modifier, while the background and border stay fully opaque.
            String dayText = String.valueOf(day.dayOfMonth);
            TextStyleSpec bodyStyle = ZeroByteSpec.typography(composerImpl).bodyStyle;
            Combinable alphaModifier = EmptyStateContent.alpha(emptyModifier, dimmed && !today ? 0.65F : opaque);
            Object rememberedSemantics = composerImpl.rememberedValue();
            if (rememberedSemantics == ComposerEmpty.empty) {
                rememberedSemantics = new DispatchFunction((byte) 16);
                composerImpl.updateRememberedValue(rememberedSemantics);
            }
            TextComposable.text(dayText,
                    ContentLambda4.semantics(alphaModifier, false, (Callback) rememberedSemantics), textColor, null,
                    0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, bodyStyle, composerImpl, 0, 27648, 106488);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new BoundLambda(day, selected, today, outsideMonth, dimmed, modifier, changed);
        }
    }

    /**
     * Draws one event as a full-width chip. Its style comes from a remembered EventColor: a colour
     * stripe plus title for timed events, or a cardBox for all-day events that are busy or free.
     */
    public static final void eventChip(DisplayEvent event, boolean includeTime, boolean faded, boolean dimDeclined,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1462258672);
        // Four slots are checked; with all unchanged they sum to 2+16+128+1024 = 1170, which
        // matches the mask test and allows a skip.
        int dirty = changed | (composerImpl.changed(event) ? 4 : 2)
                | (composerImpl.changed(includeTime) ? 32 : 16)
                | (composerImpl.changed(faded) ? 256 : 128)
                | (composerImpl.changed(dimDeclined) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty & 0x7e hands over the event and includeTime slots unchanged, because
            // rememberTitle takes those two as its first two parameters and can then skip its own
            // composer checks.
            String title = rememberTitle(event, includeTime, composerImpl, dirty & 0x7e);
            // The colours are rebuilt only when the event slot reads 4 (changed) or nothing is
            // remembered yet; changes to includeTime, faded or dimDeclined keep the remembered
            // colours.
            int eventChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedColors = composerImpl.rememberedValue();
            if (eventChanged != 0 || rememberedColors == ComposerEmpty.empty) {
                // The event's own colour wins over its calendar's colour, and the boxed Integer is
                // unboxed only after the null check.
                Integer eventColor = event.getEventColor();
                int argb;
                if (eventColor != null) {
                    argb = eventColor;
                } else {
                    argb = event.getCalendarColor();
                }
                // Timed events always get a SolidEventColor, whether free or not. All-day free
                // events keep the raw colour for the border and the same colour at 0.2 alpha as
                // fill. All-day busy events keep the raw colour plus a shade of it that
                // BusyEventContent receives.
                if (!event.isAllDay()) {
                    rememberedColors = new SolidEventColor(argb);
                } else if (event.isFree()) {
                    rememberedColors = new FreeEventColor(argb,
                            ColorSpaceFlags.withAlpha(0.2F, ComposableLambda.colorOf(argb)));
                } else {
                    rememberedColors = new BusyEventColor(argb, SizeModifiers.shade(ComposableLambda.colorOf(argb)));
                }
                composerImpl.updateRememberedValue(rememberedColors);
            }
            EventColor colors = (EventColor) rememberedColors;
            boolean declinedByMe = event.isDeclinedByMe();
            boolean cancelled = event.isCancelled();
            // The chip fades to 0.4 whenever faded is set, whatever its declined state; otherwise
            // declinedCardAlpha of the three flags decides. Padding of 1 and borderWidth is
            // applied after the fade.
            Combinable chipModifier = SpannableStringUtils.padding(
                    EmptyStateContent.alpha(ModifierFactory.fillWidth,
                            faded ? 0.4F : DeclinedVisualsKt.declinedCardAlpha(dimDeclined, declinedByMe, cancelled)),
                    1.0F, borderWidth);
            // Each of the three branches opens its own replace group; invalidBranch builds the
            // exception thrown for any other EventColor subclass.
            if (colors instanceof SolidEventColor) {
                composerImpl.startReplaceGroup(1705895182);
                Alignment centerVertically = ZeroByteSpec.centerVertically;
                MeasurePolicy rowPolicy = ComposeMeasurePolicies.rowMeasurePolicy(
                        RowMeasurePolicy.horizontalArrangement, centerVertically, composerImpl, 48);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
                Combinable materialized = ModifierMaterializer.materialize(composerImpl, chipModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(LayoutNodeFactory.constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setMeasurePolicy, rowPolicy);
                ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setCompositionLocalMap, localMap);
                Integer keyHashBoxed = keyHash;
                ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setCompositeKeyHash, keyHashBoxed);
                ComposeNodeSetter.reconcile(composerImpl);
                ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setModifier, materialized);
                // Colored stripe at the start of the chip
                ComposeDefaultsKt.emptyBox(BackgroundModifiers.background(
                        SizeModifiers.clip(ModifierFactory.width(CenterAlignment2.empty, 3.0F)
                                .then(ModifierFactory.fillHeight), thinShape),
                        ComposableLambda.colorOf(((SolidEventColor) colors).argb), RectShapes.rectangle),
                        composerImpl, 0);
                // The title follows the stripe in the label style with an unspecified colour and
                // the declined or cancelled decoration. 196992 is the flag int passed with it.
                ContentSizeModifiers.decoratedText(title,
                        ((Typography) composerImpl.consume(LocalTypography.local)).labelStyle,
                        ColorSpaceFlags.unspecified,
                        DeclinedVisualsKt.declinedTitleDecoration(declinedByMe, cancelled),
                        SpannableStringUtils.paddingSidesWithDefaults(new FloatFlagElement(1.0F, true), 3.0F, 0.0F,
                                1.0F, 0.0F, 10),
                        true, composerImpl, 196992, 0);
                composerImpl.end(true);
                composerImpl.end(false);
            } else if (colors instanceof BusyEventColor) {
                composerImpl.startReplaceGroup(-776230648);
                BusyEventColor busyEventColor = (BusyEventColor) colors;
                // Busy cards fill with the full event colour and draw no border. The content
                // lambda is remembered under its own key, so cardBox receives a stable instance.
                // 27696 writes 6 into the shape, border and content slots of cardBox (0x30, 0xC00,
                // 0x6000), leaving only the modifier and background to be compared.
                long background = ComposableLambda.colorOf(busyEventColor.argb);
                ContentLambda5 content = ComposableLambda.rememberLambda(-1091966077,
                        new BusyEventContent(title, busyEventColor, declinedByMe, cancelled, (byte) 1), composerImpl);
                cardBox(chipModifier, defaultShape, background, null, content, composerImpl, 27696);
                composerImpl.end(false);
            } else {
                if (!(colors instanceof FreeEventColor)) {
                    throw ArrayUtils.invalidBranch(composerImpl, -776255959, false);
                }
                composerImpl.startReplaceGroup(-776220408);
                FreeEventColor freeEventColor = (FreeEventColor) colors;
                // Free cards use the translucent fill and a border in the full event colour. 24624
                // (0x6030) fixes only the shape and content slots, so cardBox still compares the
                // new border colour object.
                long background = freeEventColor.background;
                long borderColor = ComposableLambda.colorOf(freeEventColor.argb);
                ColorSpaceFlags border = new ColorSpaceFlags(borderColor);
                ContentLambda5 content = ComposableLambda.rememberLambda(-947556382,
                        new FreeEventContent(title, declinedByMe, cancelled, (byte) 1), composerImpl);
                cardBox(chipModifier, defaultShape, background, border, content, composerImpl, 24624);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new EventCardBlock(event, includeTime, faded, dimDeclined, changed);
        }
    }

    /**
     * Lays out the weeks of one month as a column of rows. Each row holds an optional week number
     * followed by weekEvents, and the grid, the selected-day key and the list of visible weeks are
     * all remembered between passes.
     */
    public static final void monthWeeks(int year, int month, long selectedDateMillis, ExtendedMap eventsByDay,
            EventClickHandler onDayClick, int firstDayOfWeek, boolean showWeekNumbers, boolean compactCells,
            long referenceMillis, int eventLimit, Combinable modifier, float rowHeight, Composer composer,
            int changed, int changed1) {
        ComposeNodeKey setModifier = ZeroByteSpec.setModifier;
        ComposeNodeKey setKeyHash = ZeroByteSpec.setCompositeKeyHash;
        ComposeNodeKey setLocalMap = ZeroByteSpec.setCompositionLocalMap;
        ComposeNodeKey setMeasurePolicy = ZeroByteSpec.setMeasurePolicy;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(198644646);
        // Ten slots fill dirty, up to bits 28–30 for eventLimit; with all of them unchanged the
        // value is 306783378, which is 0x12492492.
        int dirty = changed | (composerImpl.changed(year) ? 4 : 2) | (composerImpl.changed(month) ? 32 : 16)
                | (composerImpl.changed(selectedDateMillis) ? 256 : 128)
                | (composerImpl.changed(eventsByDay) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDayClick) ? 16384 : 8192)
                | (composerImpl.changed(firstDayOfWeek) ? 131072 : 65536)
                | (composerImpl.changed(showWeekNumbers) ? 1048576 : 524288)
                | (composerImpl.changed(compactCells) ? 8388608 : 4194304)
                | (composerImpl.changed(referenceMillis) ? 67108864 : 33554432)
                | (composerImpl.changed(eventLimit) ? 536870912 : 268435456);
        int dirtyModifier;
        // modifier and rowHeight live in changed1 and are compared only when the caller left their
        // bits zero; scrollableMonth fills the rowHeight slot and leaves the modifier slot empty.
        if ((changed1 & 6) == 0) {
            dirtyModifier = changed1 | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            dirtyModifier = changed1;
        }
        int dirty1 = (changed1 & 0x30) == 0 ? dirtyModifier | (composerImpl.changed(rowHeight) ? 32 : 16)
                : dirtyModifier;
        // The body runs when any slot in dirty, or either slot in dirty1, does not read unchanged;
        // 18 is 2+16 for the two dirty1 slots.
        if (composerImpl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
            int yearBits = dirty & 0xe;
            int monthBits = dirty & 0x70;
            // The grid depends only on year, month and firstDayOfWeek, so it is rebuilt when one
            // of their slots reads changed (4, 32 or 131072 after masking) or nothing is
            // remembered yet.
            int gridInvalid = ((dirty & 0x70000) == 131072 ? 1 : 0)
                    | ((yearBits == 4 ? 1 : 0) | (monthBits == 32 ? 1 : 0));
            Object rememberedGrid = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.empty;
            if (gridInvalid != 0 || rememberedGrid == empty) {
                rememberedGrid = MonthGridBuilder.build(year, month, firstDayOfWeek);
                composerImpl.updateRememberedValue(rememberedGrid);
            }
            MonthGrid grid = (MonthGrid) rememberedGrid;
            int dateChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object rememberedDateKey = composerImpl.rememberedValue();
            if (dateChanged != 0 || rememberedDateKey == empty) {
                // The selected instant is read in the device's default zone, so the same millis
                // can fall on a different day after a zone change. The key adds the day of month
                // to year×10000 combined with the month through DateMath.addMonthPart, giving one
                // int per calendar day.
                LocalDate date = Instant.ofEpochMilli(selectedDateMillis).atZone(ZoneId.systemDefault()).toLocalDate();
                int yearMonthPart = DateMath.addMonthPart(date, 100, date.getYear() * 10000);
                rememberedDateKey = date.getDayOfMonth() + yearMonthPart;
                composerImpl.updateRememberedValue(rememberedDateKey);
            }
            int selectedDateKey = ((Number) rememberedDateKey).intValue();
            // The visible-week list is keyed on the grid object through composer.changed rather
            // than on a parameter slot, so it is rebuilt every time a new grid is built.
            boolean gridChanged = composerImpl.changed(grid);
            Object rememberedWeeks = composerImpl.rememberedValue();
            if (gridChanged || rememberedWeeks == empty) {
                ArrayList allWeeks = grid.weeks;
                ArrayList monthWeekList = new ArrayList<>();
                rememberedWeeks = monthWeekList;
                int size = allWeeks.size();
                int index = 0;
                // Keep only the weeks that contain at least one day of this month
                weeks: while (index < size) {
                    Object week = allWeeks.get(index);
                    index++;
                    List days = (List) week;
                    // An empty week fails this test and is dropped. Otherwise the inner loop scans
                    // cells until the first MonthDate, adds the week and moves on, and the
                    // labelled continue skips a week whose cells all lie outside the month.
                    if (days == null || !days.isEmpty()) {
                        Iterator dayIterator = days.iterator();
                        DateSelection kind;
                        do {
                            if (!dayIterator.hasNext()) {
                                continue weeks;
                            }
                            kind = ((DayCell) dayIterator.next()).kind;
                        } while (kind != DateSelection.MonthDate);
                        monthWeekList.add(week);
                    }
                }
                composerImpl.updateRememberedValue(rememberedWeeks);
            }
            List visibleWeeks = (List) rememberedWeeks;
            // The column gets the padding of 8 from paddingWithDefaults and aligns its rows to the
            // start.
            Combinable columnModifier = SpannableStringUtils.paddingWithDefaults(modifier, 8.0F, 0.0F, 2);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(RowMeasurePolicy.verticalArrangement,
                    ZeroByteSpec.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = LayoutNodeFactory.constructor;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeSetter.set(composerImpl, setLocalMap, localMap);
            NodeHashHelper.setCompositeKeyHash(keyHash, composerImpl, setKeyHash, composerImpl);
            Iterator weekIterator = ArrayUtils.setModifierAndIterate(composerImpl, materialized, setModifier,
                    1717718304, visibleWeeks);
            while (weekIterator.hasNext()) {
                List week = (List) weekIterator.next();
                // The cell keys of a week are rebuilt when the week list differs or when the year
                // or month slot reads changed, because MonthGridBuilder.cellKey uses year and
                // month as well as the cell.
                boolean keysInvalid = composerImpl.changed(week) | yearBits == 4 | monthBits == 32;
                Object rememberedKeys = composerImpl.rememberedValue();
                if (keysInvalid || rememberedKeys == empty) {
                    ArrayList cellKeys = new ArrayList<>(CollectionUtils.sizeOrDefault(week, 10));
                    rememberedKeys = cellKeys;
                    Iterator cellIterator = week.iterator();
                    while (cellIterator.hasNext()) {
                        cellKeys.add(Integer.valueOf(
                                MonthGridBuilder.cellKey((DayCell) cellIterator.next(), year, month)));
                    }
                    composerImpl.updateRememberedValue(rememberedKeys);
                }
                List weekKeys = (List) rememberedKeys;
                CenterAlignment2 emptyModifier = CenterAlignment2.empty;
                Combinable rowModifier = ModifierFactory.fillWidthFraction(emptyModifier, 1.0F)
                        .then(new FloatFlagElement(1.0F, true));
                MeasurePolicy rowPolicy = ComposeMeasurePolicies.rowMeasurePolicy(
                        RowMeasurePolicy.horizontalArrangement, ZeroByteSpec.top, composerImpl, 0);
                int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContextRef rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Combinable rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeSetter.set(composerImpl, setMeasurePolicy, rowPolicy);
                ComposeNodeSetter.set(composerImpl, setLocalMap, rowLocalMap);
                NodeHashHelper.setCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
                ComposeNodeSetter.set(composerImpl, setModifier, rowMaterialized);
                // The week-number column is 24 wide, with top-centred text in onSurface at 0.4
                // alpha. When week numbers are off, an empty replace group stands in its place and
                // the shared end(false) below closes either group.
                if (showWeekNumbers) {
                    composerImpl.startReplaceGroup(-687248717);
                    Combinable numberModifier = ModifierFactory.width(emptyModifier, 24.0F);
                    IntrinsicMeasurePolicy boxPolicy = ComposeDefaultsKt.boxMeasurePolicy(ZeroByteSpec.topCenter,
                            false);
                    int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionContextRef boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Combinable boxMaterialized = ModifierMaterializer.materialize(composerImpl, numberModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeSetter.set(composerImpl, setMeasurePolicy, boxPolicy);
                    ComposeNodeSetter.set(composerImpl, setLocalMap, boxLocalMap);
                    NodeHashHelper.setCompositeKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl);
                    ComposeNodeSetter.set(composerImpl, setModifier, boxMaterialized);
                    // The number comes from the week's first cell; the filter above drops empty
                    // weeks, so ListUtils.first never sees an empty list here.
                    String weekNumber = String.valueOf(((DayCell) ListUtils.first(week)).weekNumber);
                    TextStyleSpec labelStyle = ((Typography) composerImpl.consume(LocalTypography.local)).labelStyle;
                    long numberColor = ColorSpaceFlags.withAlpha(0.4F,
                            ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.local)).onSurface);
                    TextComposable.text(weekNumber,
                            SpannableStringUtils.paddingSidesWithDefaults(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13),
                            numberColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle,
                            composerImpl, 48, 0, 131064);
                    composerImpl.end(true);
                } else {
                    composerImpl.startReplaceGroup(-695605139);
                }
                composerImpl.end(false);
                Combinable weekModifier = new FloatFlagElement(1.0F, true).then(ModifierFactory.fillHeight);
                // The flag int reorders monthWeeks' slots into weekEvents' parameter order. Year
                // and month move six bits up into slots 2 and 3, eventsByDay three bits up into
                // slot 4, referenceMillis and eventLimit nine bits down into slots 5 and 6,
                // compactCells three bits up into slot 8, and rowHeight from dirty1 into slot 9.
                // onDayClick moves twelve bits down into slot 0 of the second int, and week,
                // weekKeys, selectedDateKey and modifier stay zero for weekEvents to compare.
                int shiftedLeft = dirty << 3;
                int shiftedRight = dirty >> 9;
                weekEvents(week, weekKeys, year, month, eventsByDay, referenceMillis, eventLimit, selectedDateKey,
                        compactCells, rowHeight, onDayClick, weekModifier, composerImpl,
                        dirty << 6 & 0x1f80 | 0xe000 & shiftedLeft | shiftedRight & 0x70000
                                | shiftedRight & 0x380000 | shiftedLeft & 0xe000000 | dirty1 << 24 & 0x70000000,
                        dirty >> 12 & 0xe);
                composerImpl.end(true);
            }
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new EventDayGridBlock(year, month, selectedDateMillis, eventsByDay, onDayClick,
                    firstDayOfWeek, showWeekNumbers, compactCells, referenceMillis, eventLimit, modifier, rowHeight,
                    changed, changed1);
        }
    }

    /**
     * Wraps the weekday header and the month weeks in one column that scrolls vertically and
     * reacts to zoom gestures, with the row height supplied through a remembered supplier.
     */
    public static final void scrollableMonth(int year, int month, long selectedDateMillis, ExtendedMap eventsByDay,
            EventClickHandler onDayClick, int firstDayOfWeek, boolean showWeekNumbers, boolean compactCells,
            long referenceMillis, int eventLimit, float rowHeight, Callback onZoom, Combinable modifier,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1665569081);
        int dirty = changed | (composerImpl.changed(year) ? 4 : 2) | (composerImpl.changed(month) ? 32 : 16)
                | (composerImpl.changed(selectedDateMillis) ? 256 : 128)
                | (composerImpl.changed(eventsByDay) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDayClick) ? 16384 : 8192)
                | (composerImpl.changed(firstDayOfWeek) ? 131072 : 65536)
                | (composerImpl.changed(showWeekNumbers) ? 1048576 : 524288)
                | (composerImpl.changed(compactCells) ? 8388608 : 4194304)
                | (composerImpl.changed(referenceMillis) ? 67108864 : 33554432)
                | (composerImpl.changed(eventLimit) ? 536870912 : 268435456);
        // dirty1 holds rowHeight in slot 0 and onZoom in slot 1, and 0x180 fills the modifier's
        // slot with 6, so the modifier can never make the body run. With both unchanged,
        // 2|16|0x180 masked by 0x93 gives 146.
        int dirty1 = (composerImpl.changed(rowHeight) ? 4 : 2) | (composerImpl.changedInstance(onZoom) ? 32 : 16)
                | 0x180;
        Combinable usedModifier;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            // The scroll state's initial-value callback is made once and kept, so rememberScroll
            // gets the same instance on every pass.
            Object rememberedInitial = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.empty;
            if (rememberedInitial == empty) {
                rememberedInitial = new DispatchFunction((byte) 15);
                composerImpl.updateRememberedValue(rememberedInitial);
            }
            ScrollStateHolder scrollState = CursorUtil.rememberScroll((Callback) rememberedInitial, composerImpl, 6);
            Combinable scrollModifier = ScrollModifiers.verticalScroll(ModifierFactory.fillWidth, scrollState);
            // The supplier is a lambda that captures rowHeight, so it is replaced whenever the
            // rowHeight slot reads changed (4); otherwise the zoom modifier would keep reading the
            // old height. The noop handler below is stored once and never replaced.
            int heightChanged = (dirty1 & 0xe) == 4 ? 1 : 0;
            Object rememberedSupplier = composerImpl.rememberedValue();
            if (heightChanged != 0 || rememberedSupplier == empty) {
                rememberedSupplier = (FloatSupplier) () -> Float.valueOf(rowHeight);
                composerImpl.updateRememberedValue(rememberedSupplier);
            }
            FloatSupplier heightSupplier = (FloatSupplier) rememberedSupplier;
            Object rememberedHandler = composerImpl.rememberedValue();
            if (rememberedHandler == empty) {
                rememberedHandler = GestureDefaults.noop;
                composerImpl.updateRememberedValue(rememberedHandler);
            }
            Combinable zoomModifier = ZoomModifiers.zoomable(scrollModifier, heightSupplier,
                    (Callback) rememberedHandler, onZoom);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(RowMeasurePolicy.verticalArrangement,
                    ZeroByteSpec.start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl, zoomModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodeFactory.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setMeasurePolicy, columnPolicy);
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setCompositionLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setCompositeKeyHash, keyHashBoxed);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setModifier, materialized);
            // Shifting right by 15 moves the firstDayOfWeek and showWeekNumbers slots (5 and 6)
            // into slots 0 and 1, matching the first two parameters of WeekdayHeader.render.
            WeekdayHeader.render(firstDayOfWeek, showWeekNumbers, composerImpl, dirty >> 15 & 0x7e);
            // monthWeeks takes the same first ten parameters in the same order, so dirty passes
            // straight through with bit 0 and the top bit cleared. Its modifier slot is left zero,
            // and rowHeight's slot moves from bits 1–3 to bits 4–6 because monthWeeks lists
            // modifier before rowHeight.
            monthWeeks(year, month, selectedDateMillis, eventsByDay, onDayClick, firstDayOfWeek, showWeekNumbers,
                    compactCells, referenceMillis, eventLimit, new FloatFlagElement(1.0F, true), rowHeight,
                    composerImpl, dirty & 0x7ffffffe, dirty1 << 3 & 0x70);
            composerImpl.end(true);
            usedModifier = CenterAlignment2.empty;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ScrollableMonthBlock(year, month, selectedDateMillis, eventsByDay, onDayClick,
                    firstDayOfWeek, showWeekNumbers, compactCells, referenceMillis, eventLimit, rowHeight, onZoom,
                    usedModifier, changed);
        }
    }

    /**
     * Draws one agenda row of fixed height across seven day positions, filling each from the slots
     * list. A position holds an all-day span, a timed item or an empty spacer, and an overflow
     * count can add a more-events label to timed and empty positions.
     */
    public static final void agendaRow(List slots, List slotEvents, List moreCounts, float rowHeight,
            boolean includeTime, Callback isDimmed, Composer composer, int changed) {
        ComposeNodeKey setModifier = ZeroByteSpec.setModifier;
        ComposeNodeKey setKeyHash = ZeroByteSpec.setCompositeKeyHash;
        ComposeNodeKey setLocalMap = ZeroByteSpec.setCompositionLocalMap;
        ComposeNodeKey setMeasurePolicy = ZeroByteSpec.setMeasurePolicy;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2080165836);
        int dirty = changed | (composerImpl.changedInstance(slots) ? 4 : 2)
                | (composerImpl.changedInstance(slotEvents) ? 32 : 16)
                | (composerImpl.changedInstance(moreCounts) ? 256 : 128)
                | (composerImpl.changed(rowHeight) ? 2048 : 1024)
                | (composerImpl.changed(includeTime) ? 16384 : 8192)
                | (composerImpl.changedInstance(isDimmed) ? 131072 : 65536);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            CenterAlignment2 emptyModifier = CenterAlignment2.empty;
            Combinable rowModifier = ModifierFactory.height(ModifierFactory.fillWidthFraction(emptyModifier, 1.0F),
                    rowHeight);
            MeasurePolicy rowPolicy = ComposeMeasurePolicies.rowMeasurePolicy(RowMeasurePolicy.horizontalArrangement,
                    ZeroByteSpec.top, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = LayoutNodeFactory.constructor;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposeNodeSetter.set(composerImpl, setLocalMap, localMap);
            NodeHashHelper.setCompositeKeyHash(keyHash, composerImpl, setKeyHash, composerImpl);
            ComposeNodeSetter.set(composerImpl, setModifier, materialized);
            // The position index lives in a mutable holder, and the same holder is handed to
            // AgendaItemBlock. The loop advances it by one for timed and empty positions and jumps
            // it past the covered days for an all-day span.
            CacheVersion slotIndex = new CacheVersion();
            composerImpl.startReplaceGroup(-2035594966);
            // One slot per day of the week
            while (true) {
                int element = slotIndex.element;
                // Positions run from 0 to 6, and slots must hold an entry at every position the
                // loop reaches, or get throws.
                if (element >= 7) {
                    break;
                }
                AgendaSlot slot = (AgendaSlot) slots.get(element);
                boolean isSpan = slot instanceof SpanItem;
                RowScopeImpl rowScope = RowScopeImpl.instance;
                if (isSpan) {
                    composerImpl.startReplaceGroup(1321132146);
                    AllDayItem item = ((SpanItem) slot).item;
                    int endDay = item.endDay;
                    // A span weighs as many day cells as it covers: startDay 2 and endDay 4 give
                    // weight 3, and the index jumps to 5, so positions 3 and 4 are never read.
                    // isDimmed is applied to the span's event, and includeTime's slot moves from
                    // bits 13–15 down to bits 4–6 for allDayBar.
                    int spanDays = endDay - item.startDay + 1;
                    allDayBar(item, includeTime, (Boolean) isDimmed.invoke(item.event),
                            SpannableStringUtils.padding(
                                    rowScope.weight(emptyModifier, spanDays, true).then(ModifierFactory.fillHeight),
                                    1.0F, borderWidth),
                            composerImpl, dirty >> 9 & 0x70);
                    slotIndex.element = endDay + 1;
                    composerImpl.end(false);
                    continue;
                }
                if (slot instanceof TimedItem) {
                    composerImpl.startReplaceGroup(1321779457);
                    ContentLambda5 content = ComposableLambda.rememberLambda(-548579305,
                            new AgendaItemBlock((TimedItem) slot, includeTime, slotEvents, slotIndex, isDimmed),
                            composerImpl);
                    int moreCount;
                    // A null moreCounts means no position overflows; otherwise the count is read
                    // at the current position.
                    if (moreCounts != null) {
                        moreCount = ((Number) moreCounts.get(slotIndex.element)).intValue();
                    } else {
                        moreCount = 0;
                    }
                    // With overflow, the timed content goes inside moreEventsCell, which adds the
                    // count label. Without overflow, the same content fills a top-start box of
                    // equal weight 1. 384 marks moreEventsCell's content slot.
                    if (moreCount > 0) {
                        composerImpl.startReplaceGroup(1322301838);
                        moreEventsCell(moreCount, rowScope.weight(emptyModifier, 1.0F, true), content, composerImpl,
                                384);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(1322430612);
                        Combinable cellModifier = rowScope.weight(emptyModifier, 1.0F, true)
                                .then(ModifierFactory.fillHeight);
                        IntrinsicMeasurePolicy boxPolicy = ComposeDefaultsKt.boxMeasurePolicy(ZeroByteSpec.topStart,
                                false);
                        int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContextRef boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Combinable boxMaterialized = ModifierMaterializer.materialize(composerImpl, cellModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeSetter.set(composerImpl, setMeasurePolicy, boxPolicy);
                        ComposeNodeSetter.set(composerImpl, setLocalMap, boxLocalMap);
                        NodeHashHelper.setCompositeKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl);
                        ComposeNodeSetter.set(composerImpl, setModifier, boxMaterialized);
                        content.invoke(BoxScopeImpl.instance, composerImpl, Integer.valueOf(54));
                        composerImpl.end(true);
                        composerImpl.end(false);
                    }
                    slotIndex.element++;
                    composerImpl.end(false);
                    continue;
                }
                // Anything other than a span, a timed item or the AgendaSpacer singleton throws.
                // An empty position still shows a more-events label with empty content when its
                // count is positive, and a weighted spacer otherwise.
                if (!Equality.areEqual(slot, AgendaSpacer.instance)) {
                    throw ArrayUtils.invalidBranch(composerImpl, -2035594046, false);
                }
                composerImpl.startReplaceGroup(1322635987);
                int moreCount;
                if (moreCounts != null) {
                    moreCount = ((Number) moreCounts.get(slotIndex.element)).intValue();
                } else {
                    moreCount = 0;
                }
                if (moreCount > 0) {
                    composerImpl.startReplaceGroup(1322726910);
                    moreEventsCell(moreCount, rowScope.weight(emptyModifier, 1.0F, true), SharedLambdas.emptyContent,
                            composerImpl, 384);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1322839316);
                    Spacers.spacer(composerImpl, rowScope.weight(emptyModifier, 1.0F, true));
                    composerImpl.end(false);
                }
                slotIndex.element++;
                composerImpl.end(false);
            }
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new AgendaItemListBlock(slots, slotEvents, moreCounts, rowHeight, includeTime,
                    isDimmed, changed);
        }
    }

    /**
     * Draws one all-day bar whose corners are squared where the event runs past the row. It is
     * styled as busy or free through cardBox, or as a plain row with a start stripe, according to
     * AllDayKinds.classify.
     */
    public static final void allDayBar(AllDayItem item, boolean includeTime, boolean dimmed, Combinable modifier,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-742973173);
        int dirty;
        // Each slot is compared only when the caller left its bits zero; agendaRow supplies only
        // includeTime, so item, dimmed and modifier are compared here.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(includeTime) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(dimmed) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            DisplayEvent event = item.event;
            boolean continuesAfter = item.continuesAfter;
            boolean continuesBefore = item.continuesBefore;
            // Only the includeTime slot is forwarded; the event slot stays zero, so rememberTitle
            // asks the composer whether the event changed.
            String title = rememberTitle(event, includeTime, composerImpl, dirty & 0x70);
            // The shape is remembered per pair of continuation flags, and the four radii follow
            // the pattern before, after, after, before. For example, a bar that does not continue
            // before but does continue after gets radii 4, 0, 0, 4.
            boolean cornersChanged = composerImpl.changed(continuesBefore)
                    | composerImpl.changed(continuesAfter);
            Object rememberedShape = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.empty;
            if (cornersChanged || rememberedShape == empty) {
                // Square off the corners on the sides where the event continues
                rememberedShape = CornerRadiusFactory.roundedEach(continuesBefore ? 0.0F : 4.0F,
                        continuesAfter ? 0.0F : 4.0F, !continuesAfter ? 4.0F : 0.0F, continuesBefore ? 0.0F : 4.0F);
                composerImpl.updateRememberedValue(rememberedShape);
            }
            RoundedCornerShape shape = (RoundedCornerShape) rememberedShape;
            boolean eventChanged = composerImpl.changed(event);
            Object rememberedKind = composerImpl.rememberedValue();
            if (eventChanged || rememberedKind == empty) {
                // The kind is classified again only when the event object changes, so the colours
                // inside it stay fixed while the same event is shown.
                rememberedKind = AllDayKinds.classify(event);
                composerImpl.updateRememberedValue(rememberedKind);
            }
            AllDayKind kind = (AllDayKind) rememberedKind;
            boolean declinedByMe = event.isDeclinedByMe();
            boolean cancelled = event.isCancelled();
            // The fade applies to the whole bar, using declinedCardAlpha of the dimmed,
            // declined-by-me and cancelled flags.
            Combinable barModifier = EmptyStateContent.alpha(modifier,
                    DeclinedVisualsKt.declinedCardAlpha(dimmed, declinedByMe, cancelled));
            // Busy bars use the event colour and no border. 27648 (0x6C00) fixes only the border
            // and content slots, so a new remembered shape is still compared.
            if (kind instanceof AllDayBusy) {
                composerImpl.startReplaceGroup(-1032616899);
                AllDayBusy busy = (AllDayBusy) kind;
                cardBox(barModifier, shape, ComposableLambda.colorOf(busy.argb), null,
                        ComposableLambda.rememberLambda(1803434517,
                                new BusyEventContent(title, busy, declinedByMe, cancelled, (byte) 0), composerImpl),
                        composerImpl, 27648);
                composerImpl.end(false);
            } else if (kind instanceof AllDayFree) {
                // Free bars add a border in the full colour, and 24576 (0x6000) fixes only the
                // content slot.
                composerImpl.startReplaceGroup(-1032606947);
                AllDayFree free = (AllDayFree) kind;
                long background = free.background;
                long borderColor = ComposableLambda.colorOf(free.argb);
                cardBox(barModifier, shape, background, new ColorSpaceFlags(borderColor),
                        ComposableLambda.rememberLambda(-2023576322,
                                new FreeEventContent(title, declinedByMe, cancelled, (byte) 0), composerImpl),
                        composerImpl, 24576);
                composerImpl.end(false);
            } else {
                if (!(kind instanceof AllDayPlain)) {
                    throw ArrayUtils.invalidBranch(composerImpl, -1032617352, false);
                }
                composerImpl.startReplaceGroup(-1032595627);
                // Plain bars are clipped to the remembered shape and filled with the kind's
                // background; a row inside then centres the stripe and title vertically.
                Combinable clipped = SizeModifiers.clip(barModifier, shape);
                AllDayPlain plain = (AllDayPlain) kind;
                long background = plain.background;
                BasicShape rectangle = RectShapes.rectangle;
                Combinable rowModifier = BackgroundModifiers.background(clipped, background, rectangle);
                Alignment centerVertically = ZeroByteSpec.centerVertically;
                MeasurePolicy rowPolicy = ComposeMeasurePolicies.rowMeasurePolicy(
                        RowMeasurePolicy.horizontalArrangement, centerVertically, composerImpl, 48);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
                Combinable materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(LayoutNodeFactory.constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setMeasurePolicy, rowPolicy);
                ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setCompositionLocalMap, localMap);
                Integer keyHashBoxed = keyHash;
                ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setCompositeKeyHash, keyHashBoxed);
                ComposeNodeSetter.reconcile(composerImpl);
                ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setModifier, materialized);
                // The 3-wide stripe in the event colour appears only where the event really
                // starts, so a continuation segment shows no start marker.
                if (!continuesBefore) {
                    composerImpl.startReplaceGroup(994680169);
                    ComposeDefaultsKt.emptyBox(BackgroundModifiers.background(
                            ModifierFactory.width(CenterAlignment2.empty, 3.0F).then(ModifierFactory.fillHeight),
                            ComposableLambda.colorOf(plain.argb), rectangle), composerImpl, 0);
                } else {
                    composerImpl.startReplaceGroup(974732723);
                }
                composerImpl.end(false);
                // The flag ints are zero, so declinedTitle compares every argument itself, and its
                // title fills the rest of the row in onSurface.
                declinedTitle(title, ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.local)).onSurface,
                        declinedByMe, cancelled, new FloatFlagElement(1.0F, true), composerImpl, 0, 0);
                composerImpl.end(true);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new EventItemRowBlock(item, includeTime, dimmed, modifier, changed, (byte) 0);
        }
    }

    /**
     * Clips the modifier to shape, fills that clipped area with background, and draws a 1-wide
     * border that follows the shape only when borderColor is not null. The content is placed in a
     * box aligned centre-start.
     */
    public static final void cardBox(Combinable modifier, MaterialContext shape, long background,
            ColorSpaceFlags borderColor, ContentLambda5 content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1242596771);
        // modifier and background are always compared, while shape and borderColor are compared
        // only when the caller left their bits zero. content never gets a slot here, so callers
        // must write one; for example 27696 fixes shape, border and content.
        int dirtyModifier = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        int dirty = ((changed & 0x30) == 0 ? dirtyModifier | (composerImpl.changed(shape) ? 32 : 16) : dirtyModifier)
                | (composerImpl.changed(background) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(borderColor) ? 2048 : 1024;
        }
        // The same five-slot mask as declinedTitle is used; the content slot reads unchanged only
        // because callers set its bits.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Combinable filled = BackgroundModifiers.background(SizeModifiers.clip(modifier, shape), background,
                    RectShapes.rectangle);
            Combinable boxModifier = borderColor != null
                    ? CommonUtils.border(filled, 1.0F, borderColor.value, shape)
                    : filled;
            IntrinsicMeasurePolicy boxPolicy = ComposeDefaultsKt.boxMeasurePolicy(ZeroByteSpec.centerStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef localMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodeFactory.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setMeasurePolicy, boxPolicy);
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setCompositionLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setCompositeKeyHash, keyHashBoxed);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, ZeroByteSpec.setModifier, materialized);
            Integer contentFlags = 54;
            content.invoke(BoxScopeImpl.instance, composerImpl, contentFlags);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new StyledContainerBlock(modifier, shape, background, borderColor, content, changed);
        }
    }

    /**
     * Passes one week's arguments to DayEventsContent, which is drawn inside constrainedBox on the
     * given modifier together with a localized description string.
     */
    public static final void weekEvents(List week, List weekKeys, int year, int month, ExtendedMap eventsByDay,
            long referenceMillis, int eventLimit, int selectedDateKey, boolean compactCells, float rowHeight,
            EventClickHandler onDayClick, Combinable modifier, Composer composer, int changed, int changed1) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-120553590);
        int dirty;
        // Each of the twelve arguments is compared only when the caller left its slot zero;
        // monthWeeks fills every slot except week, weekKeys, selectedDateKey and modifier.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(week) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(weekKeys) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(year) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(month) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(eventsByDay) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(referenceMillis) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(eventLimit) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changed(selectedDateKey) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(compactCells) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(rowHeight) ? 536870912 : 268435456;
        }
        int dirtyHandler;
        if ((changed1 & 6) == 0) {
            dirtyHandler = changed1 | (composerImpl.changedInstance(onDayClick) ? 4 : 2);
        } else {
            dirtyHandler = changed1;
        }
        int dirty1 = (changed1 & 0x30) == 0 ? dirtyHandler | (composerImpl.changed(modifier) ? 32 : 16) : dirtyHandler;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            // The description comes from cd_planner_show_day_events and is read again on every
            // executing pass before it is captured in the content lambda.
            String showDayEventsDescription = CursorUtil.plainString(composerImpl,
                    R.string.cd_planner_show_day_events);
            // dirty1 >> 3 & 0xe moves the modifier's slot into slot 0 of constrainedBox, and 0xc00
            // fixes the slot of the content lambda.
            ContentDrawer.constrainedBox(modifier, null,
                    ComposableLambda.rememberLambda(-1559586700,
                            new DayEventsContent(rowHeight, weekKeys, eventsByDay, week, eventLimit, selectedDateKey,
                                    compactCells, showDayEventsDescription, onDayClick, year, month, referenceMillis),
                            composerImpl),
                    composerImpl, dirty1 >> 3 & 0xe | 0xc00, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new DayEventsBlock(week, weekKeys, year, month, eventsByDay, referenceMillis,
                    eventLimit, selectedDateKey, compactCells, rowHeight, onDayClick, modifier, changed, changed1);
        }
    }

    /**
     * Returns the event's display title, remembered in the caller's group, and rebuilds it from
     * the current Resources only when the event or includeTime is judged changed. It opens no
     * restart group of its own.
     */
    public static final String rememberTitle(DisplayEvent event, boolean includeTime, Composer composer,
            int changed) {
        CompositionLocalKey resourcesKey = AndroidLocals.resources;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Resources resources = (Resources) composerImpl.consume(resourcesKey);
        // The composer is asked only when the caller's slot is 0. For the event slot, 0^6 = 6 > 4
        // triggers a check, while 2 gives 4, 4 gives 2 and 6 gives 0, none of them above 4; a slot
        // of exactly 4 forces a rebuild without asking. includeTime works the same way with 0x30
        // and 32.
        int invalid = ((changed & 0xe ^ 6) > 4 && composerImpl.changed(event) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && composerImpl.changed(includeTime)
                        || (changed & 0x30) == 32 ? 1 : 0);
        Object rememberedTitle = composerImpl.rememberedValue();
        if (invalid != 0 || rememberedTitle == ComposerEmpty.empty) {
            rememberedTitle = EventCardKt.formatDisplayEventTitle(event, includeTime, resources);
            composerImpl.updateRememberedValue(rememberedTitle);
        }
        return (String) rememberedTitle;
    }
}
