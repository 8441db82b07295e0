/*
 * Composes one search result card: a row holding a narrow stripe in the event colour, followed by
 * a weighted, padded column of text lines. The column shows the highlighted query string and the
 * formatted date. It adds a hidden-calendar note when the hit is hidden, and the match reason with
 * its localized label when both exist. It shows the event location unless the reason matched on
 * location. The row and column nodes are emitted by hand, so the two endGroup(true) calls at the
 * end close them in reverse order.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;

import java.util.List;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.domain.search.MatchField;
import org.zenvira.kashcal.domain.search.MatchReason;
import org.zenvira.kashcal.domain.search.SearchHit;

public final class SearchResultContent implements ThreeArgLambda {
    public final long eventColor;
    public final DisplayEvent event;
    public final SearchHit hit;
    public final List matchRanges;
    public final HighlightFunction highlightStyle;
    public final MatchReason reason;
    public final String localizedReasonLabel;
    public final String formattedDate;
    public final String query;

    public SearchResultContent(long j, String str, List list, HighlightFunction highlightFunction, String str2, SearchHit searchHit, DisplayEvent displayEvent, MatchReason matchReason, String str3) {
        this.eventColor = j;
        this.query = str;
        this.matchRanges = list;
        this.highlightStyle = highlightFunction;
        this.formattedDate = str2;
        this.hit = searchHit;
        this.event = displayEvent;
        this.reason = matchReason;
        this.localizedReasonLabel = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // Mask 17 keeps bit 0 and bit 16. A value of exactly 16 means unchanged parameters with
        // bit 0 clear, which lets shouldExecute skip the body.
        boolean z = (i & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, z)) {
            CenterAlignment2 centerAlignment2 = CenterAlignment2.companion;
            Combinable base = ModifierKt.base(centerAlignment2);
            RowMeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(ArrangementSpecs.start, ColorDefaultsKt.spacing, composerImpl, 0);
            // The composite key hash is read before the node starts and written to it through
            // setKeyHash below.
            int i2 = Long.hashCode(composerImpl.currentKey);
            CompositionContextRef compositionContext = composerImpl.getCurrentCompositionLocalMap();
            Combinable andMaterialize = ModifierMaterializer.materializeModifier(composerImpl, base);
            ComposeNodeCompanion.constructor.getClass();
            composerImpl.startReusableNode();
            NodeFactory nodeFactory = LayoutNodeFactories.factory;
            // While inserting, a fresh layout node is created; on recomposition the existing node
            // at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useExistingNode();
            }
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setMeasurePolicy, rowMeasurePolicy);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setLocalMap, compositionContext);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setKeyHash, Integer.valueOf(i2));
            // The row calls reconcile after setting its key hash and before its modifier; the
            // column below sets its key hash through CompositeKeyHashes.set instead.
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setModifier, andMaterialize);
            // Narrow full-height stripe in the event colour
            ContentBox.DrawContent(ModifierKt.background(OverscrollModifier.width(centerAlignment2, 4.0f).then(OverscrollModifier.fillHeight), this.eventColor, EventUtils.centerAlignment), composerImpl, 0);
            // With weight 1 the column gets the row's remaining width after the stripe, and it is
            // padded by 12.
            Combinable columnModifier = KeyboardInsets.padding(centerAlignment2, 12.0f).then(new WeightModifier(1.0f, true));
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.top, ColorDefaultsKt.arrangement, composerImpl, 0);
            int i4 = Long.hashCode(composerImpl.currentKey);
            CompositionContextRef compositionContext2 = composerImpl.getCurrentCompositionLocalMap();
            Combinable andMaterialize2 = ModifierMaterializer.materializeModifier(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useExistingNode();
            }
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setMeasurePolicy, columnMeasurePolicy);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setLocalMap, compositionContext2);
            CompositeKeyHashes.set(i4, composerImpl, ColorDefaultsKt.setKeyHash, composerImpl);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.setModifier, andMaterialize2);
            // The title is the query string with every range in matchRanges styled by
            // highlightStyle, drawn in the primary colour with the title style.
            AnnotatedString highlightFolded = CalendarUtils.highlightFolded(this.query, this.matchRanges, this.highlightStyle);
            SpanStyleSpec spanStyleSpec = ColorDefaultsKt.textStyles(composerImpl).titleStyle;
            CloseCodec.TextComposable(highlightFolded, CalendarBackupUi.highlightText(centerAlignment2, "search_card_title"), ColorDefaultsKt.colors(composerImpl).primaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, spanStyleSpec, composerImpl, 48, 0, 262136);
            String str = this.formattedDate;
            SpanStyleSpec spanStyleSpec2 = ColorDefaultsKt.textStyles(composerImpl).bodyStyle;
            // The date line uses the secondary colour and the body style.
            CloseCodec.TextComposable(str, CalendarBackupUi.highlightText(centerAlignment2, "search_card_date"), ColorDefaultsKt.colors(composerImpl).secondaryColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, spanStyleSpec2, composerImpl, 48, 0, 131064);
            DisplayEvent displayEvent = this.event;
            // Both branches open a group and the shared endGroup below closes it, so the group
            // structure is the same whether or not the note is shown. Key 1073579047 marks each
            // empty branch in this method.
            if (this.hit.isHidden()) {
                composerImpl.startGroup(1083527846);
                // The hidden note names the event's calendar through a formatted string resource.
                String stringResource = CursorUtil.stringResource(R.string.search_hidden_calendar, new Object[]{displayEvent.getCalendarName()}, composerImpl);
                SpanStyleSpec spanStyleSpec3 = ColorDefaultsKt.textStyles(composerImpl).bodyStyle;
                CloseCodec.TextComposable(stringResource, CalendarBackupUi.highlightText(centerAlignment2, "search_card_hidden"), ColorDefaultsKt.colors(composerImpl).secondaryColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, spanStyleSpec3, composerImpl, 48, 0, 131064);
            } else {
                composerImpl.startGroup(1073579047);
            }
            composerImpl.endGroup(false);
            MatchReason matchReason = this.reason;
            String reasonLabel;
            // The reason line needs both a reason and its label; a missing label hides it even
            // when a reason exists.
            if (matchReason == null || (reasonLabel = this.localizedReasonLabel) == null) {
                composerImpl.startGroup(1073579047);
            } else {
                composerImpl.startGroup(1083976633);
                // The text is built as the label, a space, then the reason text highlighted with
                // the same ranges and style as the title.
                AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
                annotatedBuilder.append(reasonLabel);
                annotatedBuilder.text.append(' ');
                annotatedBuilder.addText(CalendarUtils.highlightFolded(matchReason.getText(), this.matchRanges, this.highlightStyle));
                AnnotatedString build = annotatedBuilder.build();
                SpanStyleSpec spanStyleSpec4 = ColorDefaultsKt.textStyles(composerImpl).bodyStyle;
                CloseCodec.TextComposable(build, CalendarBackupUi.highlightText(centerAlignment2, "search_card_reason"), ColorDefaultsKt.colors(composerImpl).secondaryColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, null, spanStyleSpec4, composerImpl, 48, 24960, 241656);
            }
            composerImpl.endGroup(false);
            String location = displayEvent.getLocation();
            // The location appears only when present and non-empty, and not when the reason
            // matched on the LOCATION field, so it isn't shown next to a reason that already
            // matched it.
            if (location != null && location.length() != 0 && (matchReason == null || matchReason.getField() != MatchField.LOCATION)) {
                composerImpl.startGroup(1084682596);
                String location2 = displayEvent.getLocation();
                SpanStyleSpec spanStyleSpec5 = ColorDefaultsKt.textStyles(composerImpl).bodyStyle;
                CloseCodec.TextComposable(location2, null, ColorDefaultsKt.colors(composerImpl).secondaryColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, spanStyleSpec5, composerImpl, 0, 0, 131066);
            } else {
                composerImpl.startGroup(1073579047);
            }
            composerImpl.endGroup(false);
            // The first true endGroup closes the column node and the second closes the row node.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            // When shouldExecute refuses, the previous card output is kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
