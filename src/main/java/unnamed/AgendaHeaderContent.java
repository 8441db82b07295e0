/*
 * Holds the captured arguments of one of two composable bodies and runs the matching body when
 * invoked with a receiver scope, a composer and boxed change flags. Kind 0 formats a day header
 * from two strings plus count and offset, and remembers the formatted parts. When those parts
 * carry a relative label, it builds an annotated string with a text colour and an optional accent
 * span; otherwise it shows the plain date text. Kind 1 measures label text, computes and remembers
 * a grid layout from the scope's width and height, then emits a column of rows of cells, one month
 * cell per index. Both bodies skip to the group end when the composer reports no work.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Calendar;

import org.zenvira.kashcal.ui.components.AgendaDayHeader;
import org.zenvira.kashcal.ui.components.AgendaHeaderParts;
import org.zenvira.kashcal.ui.components.AgendaHeaderText;

// Kind 0 draws an agenda day header; kind 1 lays out a grid of month cells.
public final class AgendaHeaderContent implements ThreeArgLambda {
    /**
     * Selects the body that invoke runs: the header constructor sets 0 and the grid constructor
     * sets 1, and any value other than 0 falls into the grid body through the default branch.
     */
    public final byte kind;
    /**
     * Kind 0 stores the first header string here; kind 1 stores the ExtendedMap handed to every
     * month cell.
     */
    public final Object firstArg;
    /**
     * Kind 0 stores the second header string here; kind 1 stores the Calendar handed to every
     * month cell.
     */
    public final Object secondArg;
    /**
     * Kind 0 stores the string that is joined with the formatted parts; kind 1 stores the
     * Function2 that each cell wraps into its click action.
     */
    public final Object thirdArg;
    /**
     * Kind 0 passes count to format together with offset; kind 1 passes it to every month cell and
     * uses it as one of the keys of each cell's remembered action.
     */
    public final int count;
    public final int offset;

    /**
     * The header constructor: fourthArg and fifthArg are stored in secondArg and thirdArg, and all
     * three must be Strings because invoke casts them back.
     */
    public AgendaHeaderContent(int count, int offset, String firstArg, String fourthArg, String fifthArg) {
        kind = 0;
        this.count = count;
        this.offset = offset;
        this.firstArg = firstArg;
        this.secondArg = fourthArg;
        this.thirdArg = fifthArg;
    }

    /**
     * The grid constructor: firstArg, secondArg and thirdArg must keep these exact types, because
     * the grid body casts each one back.
     */
    public AgendaHeaderContent(int count, ExtendedMap firstArg, int offset, Calendar secondArg, Function2 thirdArg) {
        kind = 1;
        this.count = count;
        this.firstArg = firstArg;
        this.offset = offset;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * receiver is the scope (an ItemScope for kind 0, a ConstraintsScope for kind 1), composerArg
     * is the composer and changed is a boxed Integer of change bits; both branches return Unit.
     */
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object emptySlot = ComposerEmpty.empty;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        CenterAlignment2 center = CenterAlignment2.INSTANCE;
        switch (kind) {
            case 0: {
                String firstText = (String) firstArg;
                String secondText = (String) secondArg;
                String thirdText = (String) thirdArg;
                ItemScope scope = (ItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changed).intValue();
                // Calling getClass on the scope throws on a null receiver before any composition
                // work starts.
                scope.getClass();
                // shouldRun is false only when bit 4 is set and bit 0 is clear, so 16 gives false
                // while 0 or 17 give true; shouldExecute combines it with bit 0 to decide between
                // running and skipping.
                boolean shouldRun = (intValue & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, shouldRun)) {
                    int count = this.count;
                    // Each input is compared with the value recorded at the previous composition.
                    // The non-short-circuit | runs every changed() call every time, which keeps
                    // the composer's slot sequence the same from one composition to the next.
                    boolean countChanged = composerImpl.changed(count);
                    int offset = this.offset;
                    boolean inputsChanged = countChanged | composerImpl.changed(offset) | composerImpl.changed(firstText) | composerImpl.changed(secondText);
                    Object cachedParts = composerImpl.rememberedValue();
                    // The parts are recomputed only when an input changed or when the slot is
                    // still empty on the first composition; otherwise the remembered object is
                    // reused as is.
                    if (inputsChanged || cachedParts == emptySlot) {
                        cachedParts = AgendaDayHeader.INSTANCE.format(count, offset, firstText, secondText);
                        composerImpl.updateRememberedValue(cachedParts);
                    }

                    AgendaHeaderParts parts = (AgendaHeaderParts) cachedParts;
                    // A non-null relative label selects the annotated branch. Each branch opens
                    // its own replace group under a distinct key, so the slots of one branch are
                    // never read as the other's.
                    if (parts.getRelativeLabel() != null) {
                        composerImpl.startReplaceGroup(1523046192);
                        // The joined text depends only on the parts object and the third string,
                        // so it is remembered under exactly those two keys.
                        boolean textChanged = composerImpl.changed(parts) | composerImpl.changed(thirdText);
                        Object cachedText = composerImpl.rememberedValue();
                        if (textChanged || cachedText == emptySlot) {
                            cachedText = AgendaDayHeader.INSTANCE.joinedHeader(parts, thirdText);
                            composerImpl.updateRememberedValue(cachedText);
                        }

                        AgendaHeaderText text = (AgendaHeaderText) cachedText;
                        CompositionLocalKey localColors = LocalContentColors.local;
                        // Both colours are read from the same composition local: accentColor is
                        // used for the highlighted span and textColor for the whole string.
                        long accentColor = ((ColorSchemeExtended) composerImpl.consume(localColors)).accentColor;
                        long textColor = ((ColorSchemeExtended) composerImpl.consume(localColors)).textColor;
                        StringBuilder builder = new StringBuilder(16);
                        new ArrayList();
                        ArrayList list = new ArrayList();
                        new ArrayList();
                        // Only the joined text goes into the builder, so every style range below
                        // indexes into exactly this string.
                        builder.append(text.getText());
                        // This span style carries only textColor; the remaining colour, size and
                        // style arguments are passed as zero or null.
                        SpanStyleSpec textStyle = new SpanStyleSpec(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                        int length = text.getText().length();
                        // The base style spans the whole text, from 0 to its length; for a
                        // 10-character header that is 0 to 10.
                        list.add(new StyleRange(textStyle, 0, length, 8));
                        // The accent style is added second, covering accentStart to accentEnd on
                        // top of the base range, and only when the text reports an accent.
                        if (text.getHasAccent()) {
                            SpanStyleSpec accentStyle = new SpanStyleSpec(accentColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                            int accentStart = text.getAccentStart();
                            int accentEnd = text.getAccentEnd();
                            list.add(new StyleRange(accentStyle, accentStart, accentEnd, 8));
                        }

                        String plainText = builder.toString();
                        ArrayList list1 = new ArrayList(list.size());
                        int size = list.size();

                        // Each pending range is closed against the builder's final length,
                        // producing the list of ranges that the AnnotatedString constructor takes.
                        for (int i1 = 0; i1 < size; i1++) {
                            list1.add(((StyleRange) list.get(i1)).toRange(builder.length()));
                        }

                        AnnotatedString annotated = new AnnotatedString(plainText, list1);
                        TextStyleSpec textStyleSpec = ((Typography) composerImpl.consume(LocalTypography.local)).titleMedium;
                        FontWeightStyle fontWeight = FontWeightStyle.semiBold;
                        // The annotated text is drawn in semi-bold titleMedium with the same
                        // padded modifier that the date-only branch uses.
                        TextComposable.annotatedText(annotated, ColorConverter.paddingDefault(center, 0.0F, 8.0F, 1), 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, textStyleSpec, composerImpl, 1572912, 0, 262076);
                        // Closes the replace group opened for this branch; every startReplaceGroup
                        // needs a matching end before the body returns.
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(1524329871);
                        // Without a relative label only the date text is shown, in the same
                        // typography, weight and padding as the annotated branch.
                        String dateText = parts.getDateText();
                        TextStyleSpec textStyleSpec = ((Typography) composerImpl.consume(LocalTypography.local)).titleMedium;
                        FontWeightStyle fontWeight = FontWeightStyle.semiBold;
                        TextComposable.text(dateText, ColorConverter.paddingDefault(center, 0.0F, 8.0F, 1), 0L, null, 0L, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec, composerImpl, 1572912, 0, 131004);
                        composerImpl.end(false);
                    }
                } else {
                    // Nothing to recompose: the composer jumps past this group and keeps the
                    // previous output.
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                // These four setters are applied to every layout node emitted below, in a fixed
                // order: measure policy, composition locals and key hash, then the modifier after
                // reconcile.
                NodeSetter modifierKey = ColorDefaultsKt.setModifier;
                NodeSetter hashKey = ColorDefaultsKt.setCompositeKeyHash;
                NodeSetter contextKey = ColorDefaultsKt.setCompositionLocalMap;
                NodeSetter measurePolicyKey = ColorDefaultsKt.setMeasurePolicy;
                ExtendedMap extendedMap = (ExtendedMap) firstArg;
                Calendar calendar = (Calendar) secondArg;
                Function2 callback = (Function2) thirdArg;
                ConstraintsScope scope = (ConstraintsScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changed).intValue();
                scope.getClass();
                // When the scope's change bits are unset, they are filled in from changed
                // before the skip check.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }

                // After the scope bits are filled in, shouldRun is false only when intValue & 19
                // equals 18. For example, changed 0 with an unchanged scope becomes 2, and 2 is
                // not 18, so the body runs.
                boolean shouldRun = (intValue & 19) != 18;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changedBit, shouldRun)) {
                    // The density converts measured pixel sizes to dp and supplies the font scale
                    // used to choose how the grid is computed.
                    Density2 density2 = (Density2) composerImpl.consume(LocalCompositionProviders.localDensity);
                    TextLayoutMeasurer measurer = WeekDateCalculator.rememberMeasurer(composerImpl);
                    TextStyleSpec labelStyle = TextStyleSpec.copyWithDefaults(((Typography) composerImpl.consume(LocalTypography.local)).labelSmall, 0L, 0L, FontWeightStyle.medium, null, 0L, 0L, null, 0, 16777211);
                    long daysPerWeekValue;
                    TextStyleSpec paddedLabelStyle = TextStyleSpec.copyWithDefaults((TextStyleSpec) composerImpl.consume(TextComposable.localTextStyle), 0L, daysPerWeekValue = DatePickerKt.daysPerWeek, null, null, 0L, daysPerWeekValue, null, 0, 16646141);
                    // Measuring "Ag" gives one line of text in the label style; the low 32 bits of
                    // packedSize are taken as an int and converted to dp.
                    float firstWidth = density2.toDp((int) (TextLayoutMeasurer.measureDefault(measurer, "Ag", labelStyle, 0L, null, 1004).packedSize & 4294967295L));
                    // The same measurement with the second style, plus 6 dp.
                    float firstWidthPadded = density2.toDp((int) (TextLayoutMeasurer.measureDefault(measurer, "Ag", paddedLabelStyle, 0L, null, 1004).packedSize & 4294967295L)) + 6.0F;
                    float density = density2.getDensity();
                    // Built from the current density and 1.0F; the two measurements below use it
                    // in place of density2, giving the sizes that feed the first layout when the
                    // font scale is above 1.
                    DensityScale scaledDensity = new DensityScale(density, 1.0F);
                    float scaledFirstWidth = density2.toDp((int) (TextLayoutMeasurer.measureDefault(measurer, "Ag", labelStyle, 0L, scaledDensity, 876).packedSize & 4294967295L));
                    float scaledFirstWidthPadded = density2.toDp((int) (TextLayoutMeasurer.measureDefault(measurer, "Ag", paddedLabelStyle, 0L, scaledDensity, 876).packedSize & 4294967295L)) + 6.0F;
                    ConstraintsScopeImpl bounds = (ConstraintsScopeImpl) scope;
                    float minValue = bounds.getWidth();
                    float maxValue = bounds.getHeight();
                    boolean minChanged = composerImpl.changed(minValue);
                    // The remembered grid is recomputed when width, height, density or any of the
                    // four measured sizes changes.
                    boolean boundsChanged = composerImpl.changed(maxValue) | minChanged | composerImpl.changed(density2) | composerImpl.changed(firstWidth) | composerImpl.changed(firstWidthPadded) | composerImpl.changed(scaledFirstWidth) | composerImpl.changed(scaledFirstWidthPadded);
                    Object cachedGrid = composerImpl.rememberedValue();
                    if (boundsChanged || cachedGrid == emptySlot) {
                        float newMin = bounds.getWidth();
                        float newMax = bounds.getHeight();
                        // At a font scale of 1 or less, the grid is computed directly from the
                        // measured sizes and no item-width override is passed.
                        if (density2.getFontScale() <= 1.0F) {
                            cachedGrid = DatePickerKt.computeGridLayout(newMin, newMax, density2, firstWidth, firstWidthPadded, null);
                        } else {
                            float densityForMeasure = density2.getDensity();
                            Density2 measureScale;
                            // Above font scale 1, a first layout is computed with the 1.0F density
                            // and the sizes measured with it, and its itemWidth is converted to
                            // pixels. That pixel width is multiplied by the font scale, reduced by
                            // 0.001 and rounded up, and the result is passed as the override for
                            // the real layout. For example, 40 px at scale 1.3 gives 52.0 minus
                            // 0.001, which rounds up to 52, so a product a hair above an integer
                            // does not become 53.
                            float scaledWidth = (measureScale = new DensityScale(densityForMeasure, 1.0F)).toPx(DatePickerKt.computeGridLayout(newMin, newMax, measureScale, scaledFirstWidth, scaledFirstWidthPadded, null).itemWidth);
                            cachedGrid = DatePickerKt.computeGridLayout(newMin, newMax, density2, firstWidth, firstWidthPadded, (int) (float) Math.ceil(density2.getFontScale() * scaledWidth - 0.001F));
                        }

                        composerImpl.updateRememberedValue(cachedGrid);
                    }

                    GridLayoutSpec gridSpec = (GridLayoutSpec) cachedGrid;
                    Combinable baseModifier = ModifierFactory.fillMaxWidth(center, 1.0F);
                    // An overflowing grid gets a horizontal scroll whose remembered state starts
                    // at 0; otherwise the plain modifier is used. Both branches open and close a
                    // replace group so the slot structure stays balanced.
                    boolean selected = gridSpec.overflows;
                    int columns = gridSpec.columnCount;
                    Combinable cellBase;
                    if (selected) {
                        composerImpl.startReplaceGroup(-765797341);
                        cellBase = BackgroundModifiers.horizontalScroll(center, BackgroundModifiers.rememberScrollState(0, composerImpl, 1));
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-765795994);
                        composerImpl.end(false);
                        cellBase = center;
                    }

                    Combinable paddedModifier = ColorConverter.paddingDefault(baseModifier.then(cellBase), 8.0F, 0.0F, 2);
                    // The outer column's measure policy is built from a ClipShapeSpec of 8 and
                    // start alignment.
                    MeasurePolicy2 columnPolicy = ColumnLayout.columnMeasurePolicy(new ClipShapeSpec(8.0F, true, new CoroutineErrors((byte) 2)), ColorDefaultsKt.startAlignment, composerImpl, 6);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionContextRef compositionContext = composerImpl.getCurrentCompositionLocalMap();
                    Combinable layoutModifier = ModifierMaterializer.materializeModifier(composerImpl, paddedModifier);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    // On recomposition the existing node is reused; a new layout node is created
                    // only while the composer is inserting.
                    composerImpl.startReusableNode();
                    boolean inserting = composerImpl.inserting;
                    ComposeNodeFactory nodeFactory = ComposeNodeConstructors.layoutNodeFactory;
                    if (inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }

                    ComposeNodeSetter.set(composerImpl, measurePolicyKey, columnPolicy);
                    ComposeNodeSetter.set(composerImpl, contextKey, compositionContext);
                    ComposeNodeSetter.set(composerImpl, hashKey, hashCode);
                    ComposeNodeSetter.reconcile(composerImpl);
                    ComposeNodeSetter.set(composerImpl, modifierKey, layoutModifier);
                    composerImpl.startReplaceGroup(56741961);
                    // The 12 cells are split into rows of columns cells each, and integer division
                    // drops any remainder: 3 columns give 4 rows, while 5 columns give 2 rows
                    // covering indexes 0 to 9. A columnCount of 0 throws ArithmeticException here.
                    int rowCount = 12 / columns;

                    for (int k = 0; k < rowCount; ++k) {
                        Combinable innerBase = ModifierFactory.fillMaxWidth(center, 1.0F);
                        // Each row is a full-width reusable layout node with a row policy built
                        // from 4 and top alignment, emitted the same way as the column.
                        RowMeasurePolicy rowPolicy = ComposeMeasurePolicies.rowMeasurePolicy(new ClipShapeSpec(4.0F, true, new CoroutineErrors((byte) 2)), ColorDefaultsKt.topAlignment, composerImpl, 6);
                        int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContextRef innerContext = composerImpl.getCurrentCompositionLocalMap();
                        Combinable innerMaterialized = ModifierMaterializer.materializeModifier(composerImpl, innerBase);
                        ComposeNodeCompanion.INSTANCE.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }

                        ComposeNodeSetter.set(composerImpl, measurePolicyKey, rowPolicy);
                        ComposeNodeSetter.set(composerImpl, contextKey, innerContext);
                        ComposeNodeSetter.set(composerImpl, hashKey, hashCode1);
                        ComposeNodeSetter.reconcile(composerImpl);
                        ComposeNodeSetter.set(composerImpl, modifierKey, innerMaterialized);
                        composerImpl.startReplaceGroup(-11720650);

                        for (int col = 0; col < columns; ++col) {
                            // Indexes run row by row: with 3 columns, row 1 and column 2 give
                            // index 5.
                            int index = k * columns + col;
                            FloatFlagElement cellWeight = new FloatFlagElement(1.0F, true);
                            IntrinsicMeasurePolicy cellPolicy = ComposeDefaultsKt.styleFor(ColorDefaultsKt.topStartAlignment, false);
                            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
                            CompositionContextRef cellContext = composerImpl.getCurrentCompositionLocalMap();
                            Combinable cellMaterialized = ModifierMaterializer.materializeModifier(composerImpl, cellWeight);
                            ComposeNodeCompanion.INSTANCE.getClass();
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }

                            ComposeNodeSetter.set(composerImpl, measurePolicyKey, cellPolicy);
                            ComposeNodeSetter.set(composerImpl, contextKey, cellContext);
                            ComposeNodeSetter.set(composerImpl, hashKey, hashCode2);
                            ComposeNodeSetter.reconcile(composerImpl);
                            ComposeNodeSetter.set(composerImpl, modifierKey, cellMaterialized);
                            float gridStep = gridSpec.itemWidth;
                            // The click action is remembered per cell under callback, count and
                            // index, so a new DeferredAction2 is created only when one of these
                            // three changes.
                            boolean callbackChanged = composerImpl.changed(callback);
                            boolean inputsChanged2 = callbackChanged | composerImpl.changed(count) | composerImpl.changed(index);
                            Object cachedCallback = composerImpl.rememberedValue();
                            if (inputsChanged2 || cachedCallback == emptySlot) {
                                cachedCallback = new DeferredAction2(callback, count, index, (byte) 2);
                                composerImpl.updateRememberedValue(cachedCallback);
                            }

                            NullaryFunction dayClick = (NullaryFunction) cachedCallback;
                            // Draws the month cell for this index using the grid's itemWidth, the
                            // two measured sizes and the cell's remembered action.
                            DatePickerKt.monthGrid(count, index, extendedMap, offset, calendar, gridStep, firstWidth, firstWidthPadded, dayClick, composerImpl, 0);
                            // end(true) closes the cell's node group; the plain replace groups are
                            // closed with end(false).
                            composerImpl.end(true);
                        }

                        // Closes the row's replace group and then its node, in the reverse of the
                        // order they were opened.
                        composerImpl.end(false);
                        composerImpl.end(true);
                    }

                    // Closes the column's replace group and then its node, which balances the
                    // startReplaceGroup and startReusableNode calls made before the loop.
                    composerImpl.end(false);
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
