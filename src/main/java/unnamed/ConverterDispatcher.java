/*
 * Rebuilds text-styling objects from saved list-shaped state: annotated spans, styled spans,
 * paragraph and span formats, spacing, line-break and indent specs. It also hosts unrelated
 * one-argument callbacks for database queries, cached values, semantics settings, search text and
 * packed points. Each instance carries a fixed selector byte, and invoke switches on it to pick
 * one conversion. Composite cases read fixed list positions and hand nested slots to converters
 * held in ConverterRegistry and ArrangementSpecs rather than decoding them inline. A required slot
 * that ends up null stops the conversion with a NullPointerException from Objects.requireNonNull.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.List;
import java.util.Objects;

import org.zenvira.kashcal.ScheduledRemindersDao_Impl;
import org.zenvira.kashcal.domain.search.SearchQuery;

/**
 * Restores saved values and runs small callbacks; the selector picks which conversion runs.
 * A saved slot holding Boolean.FALSE stands for an absent value.
 */
public final class ConverterDispatcher implements UnaryFunction {
    /**
     * Selector read by invoke. Values 0 to 28 pick a case; any other byte value, negatives
     * included, falls to the point-packing default branch.
     */
    public final byte conversionType;

    /**
     * No range check is done here, so an unexpected selector only shows up at invoke time, as the
     * default branch.
     */
    public ConverterDispatcher(byte conversionType) {
        this.conversionType = conversionType;
    }

    /**
     * The argument must match the type the selector expects; a mismatch surfaces as a
     * ClassCastException from the casts below.
     */
    @Override
    public final Object invoke(Object obj) {
        byte conversionType = this.conversionType;
        // The shared unit value returned by the callback cases (20, 21, 25, 26, 27), which run
        // only for their side effects.
        var unit = UnitValue.INSTANCE;
        switch (conversionType) {
            // Case 0 rebuilds an AnnotatedSpan from a two-slot list: slot 0 is the required text
            // and slot 1 holds optional link styles. The third constructor argument is always null
            // here.
            case 0:
                {
                    Objects.requireNonNull(obj);
                    List list = (List) obj;
                    Object textSlot = list.get(0);
                    String text;
                    if (textSlot != null) {
                        text = (String) textSlot;
                    } else {
                        text = null;
                    }
                    Objects.requireNonNull(text);
                    Object stylesSlot = list.get(1);
                    ConverterHolder linkStyleSet = ConverterRegistry.linkStyleSet;
                    // Styles are decoded only when the slot is neither null nor Boolean.FALSE;
                    // either of those gives null styles rather than a failure, unlike the required
                    // text above.
                    LinkStyleSet styles = Checks.areEqual(stylesSlot, Boolean.FALSE) || stylesSlot == null ? null : (LinkStyleSet) ((UnaryFunction) linkStyleSet.converter).invoke(stylesSlot);
                    return new AnnotatedSpan(text, styles, null);
                }
            // Case 1 rebuilds a SpacingSpec from three required slots: a float wrapper, then two
            // int wrappers. Each is decoded by its registry converter's handleFrom and then
            // unwrapped to its raw value.
            case 1:
                {
                    Objects.requireNonNull(obj);
                    List list = (List) obj;
                    Object defaultSpacing = SpacingSpec.EMPTY;
                    Object floatSlot = list.get(0);
                    float defaultValue = FloatValue.DEFAULT_VALUE;
                    Converter floatConverter = ConverterRegistry.floatValue;
                    Boolean absent = Boolean.FALSE;
                    Checks.areEqual(floatSlot, absent);
                    FloatValue floatValue;
                    // Only a null slot skips the converter; any other slot value, FALSE included,
                    // is passed to handleFrom as is.
                    if (floatSlot != null) {
                        floatValue = (FloatValue) floatConverter.handleFrom.invoke(floatSlot);
                    } else {
                        floatValue = null;
                    }
                    // A null slot ends here with a NullPointerException, so all three positions
                    // must be present before a SpacingSpec is built.
                    Objects.requireNonNull(floatValue);
                    float first = floatValue.value;
                    Object intSlot = list.get(1);
                    Converter intConverter = ConverterRegistry.intValue;
                    Checks.areEqual(intSlot, absent);
                    IntValue intValue;
                    if (intSlot != null) {
                        intValue = (IntValue) intConverter.handleFrom.invoke(intSlot);
                    } else {
                        intValue = null;
                    }
                    Objects.requireNonNull(intValue);
                    int second = intValue.value;
                    Object countSlot = list.get(2);
                    Converter countConverter = ConverterRegistry.intCount;
                    Checks.areEqual(countSlot, absent);
                    IntCount intCount;
                    if (countSlot != null) {
                        intCount = (IntCount) countConverter.handleFrom.invoke(countSlot);
                    } else {
                        intCount = null;
                    }
                    Objects.requireNonNull(intCount);
                    int third = intCount.value;
                    return new SpacingSpec(first, second, third);
                }
            // Case 2 unboxes a Float and runs FloatValue.validate before wrapping, so a value that
            // validate rejects never becomes a FloatValue.
            case 2:
                {
                    Objects.requireNonNull(obj);
                    float floatValue = (Float) obj;
                    FloatValue.validate(floatValue);
                    return new FloatValue(floatValue);
                }
            // Cases 3, 5, 11, 12 and 14 each unbox an Integer into a different single-int wrapper;
            // a non-Integer argument fails with ClassCastException.
            case 3:
                {
                    Objects.requireNonNull(obj);
                    int intValue = (Integer) obj;
                    return new IntValue(intValue);
                }
            // Case 4 rebuilds a StyledSpan from a five-slot list: slot 0 the SpanKind, slot 1 the
            // kind-specific item, slots 2 and 3 the two Integer offsets, slot 4 the tag. Slots 0,
            // 2, 3 and 4 are read and checked before slot 1 is touched.
            case 4:
                {
                    Objects.requireNonNull(obj);
                    List list = (List) obj;
                    Object kindSlot = list.get(0);
                    SpanKind kind;
                    if (kindSlot != null) {
                        kind = (SpanKind) kindSlot;
                    } else {
                        kind = null;
                    }
                    Objects.requireNonNull(kind);
                    Object startSlot = list.get(2);
                    Number startNumber;
                    if (startSlot != null) {
                        startNumber = (Integer) startSlot;
                    } else {
                        startNumber = null;
                    }
                    Objects.requireNonNull(startNumber);
                    int start = startNumber.intValue();
                    Object endSlot = list.get(3);
                    Number endNumber;
                    if (endSlot != null) {
                        endNumber = (Integer) endSlot;
                    } else {
                        endNumber = null;
                    }
                    Objects.requireNonNull(endNumber);
                    int end = endNumber.intValue();
                    Object tagSlot = list.get(4);
                    String tag;
                    if (tagSlot != null) {
                        tag = (String) tagSlot;
                    } else {
                        tag = null;
                    }
                    Objects.requireNonNull(tag);
                    StyledSpan span;
                    // The kind's ordinal selects which converter decodes slot 1. For example,
                    // ordinal 2 sends it through the fontName converter and builds a StyledSpan
                    // carrying a FontName. In every branch the item is required, so null or FALSE
                    // ends in a NullPointerException.
                    switch (kind.ordinal()) {
                        case 0:
                            {
                                Object itemSlot = list.get(1);
                                ConverterHolder holder = ConverterRegistry.paragraphFormat;
                                ParagraphFormat paragraph;
                                if (Checks.areEqual(itemSlot, Boolean.FALSE) || itemSlot == null) {
                                    paragraph = null;
                                } else {
                                    paragraph = (ParagraphFormat) ((UnaryFunction) holder.converter).invoke(itemSlot);
                                }
                                Objects.requireNonNull(paragraph);
                                span = new StyledSpan(tag, start, end, paragraph);
                                break;
                            }
                        case 1:
                            {
                                Object itemSlot = list.get(1);
                                ConverterHolder holder = ConverterRegistry.spanFormat;
                                SpanFormat spanFormat;
                                if (Checks.areEqual(itemSlot, Boolean.FALSE) || itemSlot == null) {
                                    spanFormat = null;
                                } else {
                                    spanFormat = (SpanFormat) ((UnaryFunction) holder.converter).invoke(itemSlot);
                                }
                                Objects.requireNonNull(spanFormat);
                                span = new StyledSpan(tag, start, end, spanFormat);
                                break;
                            }
                        case 2:
                            {
                                Object itemSlot = list.get(1);
                                ConverterHolder holder = ConverterRegistry.fontName;
                                FontName fontName;
                                if (Checks.areEqual(itemSlot, Boolean.FALSE) || itemSlot == null) {
                                    fontName = null;
                                } else {
                                    fontName = (FontName) ((UnaryFunction) holder.converter).invoke(itemSlot);
                                }
                                Objects.requireNonNull(fontName);
                                span = new StyledSpan(tag, start, end, fontName);
                                break;
                            }
                        case 3:
                            {
                                Object itemSlot = list.get(1);
                                ConverterHolder holder = ConverterRegistry.fontFile;
                                FontFile fontFile;
                                if (Checks.areEqual(itemSlot, Boolean.FALSE) || itemSlot == null) {
                                    fontFile = null;
                                } else {
                                    fontFile = (FontFile) ((UnaryFunction) holder.converter).invoke(itemSlot);
                                }
                                Objects.requireNonNull(fontFile);
                                span = new StyledSpan(tag, start, end, fontFile);
                                break;
                            }
                        case 4:
                            {
                                Object itemSlot = list.get(1);
                                ConverterHolder holder = ConverterRegistry.clickableSpan;
                                ClickableSpan clickable;
                                if (Checks.areEqual(itemSlot, Boolean.FALSE) || itemSlot == null) {
                                    clickable = null;
                                } else {
                                    clickable = (ClickableSpan) ((UnaryFunction) holder.converter).invoke(itemSlot);
                                }
                                Objects.requireNonNull(clickable);
                                span = new StyledSpan(tag, start, end, clickable);
                                break;
                            }
                        case 5:
                            {
                                Object itemSlot = list.get(1);
                                ConverterHolder holder = ConverterRegistry.annotatedSpan;
                                AnnotatedSpan annotated;
                                if (Checks.areEqual(itemSlot, Boolean.FALSE) || itemSlot == null) {
                                    annotated = null;
                                } else {
                                    annotated = (AnnotatedSpan) ((UnaryFunction) holder.converter).invoke(itemSlot);
                                }
                                Objects.requireNonNull(annotated);
                                span = new StyledSpan(tag, start, end, annotated);
                                break;
                            }
                        // Ordinal 6 takes slot 1 as a plain String with no converter and wraps it
                        // in a StringTag. Here FALSE is not treated as absent and would fail the
                        // String cast.
                        case 6:
                            {
                                Object itemSlot = list.get(1);
                                String value;
                                if (itemSlot != null) {
                                    value = (String) itemSlot;
                                } else {
                                    value = null;
                                }
                                Objects.requireNonNull(value);
                                StringTag stringTag = new StringTag(value);
                                span = new StyledSpan(tag, start, end, stringTag);
                                break;
                            }
                        // Ordinals past 6 call Failures.noBranchMatched; span is set to null only
                        // for the case where that call returns.
                        default:
                            Failures.noBranchMatched();
                            span = null;
                            break;
                    }
                    return span;
                }
            case 5:
                {
                    Objects.requireNonNull(obj);
                    int intValue = (Integer) obj;
                    return new IntCount(intValue);
                }
            // Cases 6 and 7 cast the argument to String and wrap it, and they require it to be
            // non-null.
            case 6:
                {
                    String name = obj != null ? (String) obj : null;
                    return new FontName(Objects.requireNonNull(name));
                }
            case 7:
                {
                    String file = obj != null ? (String) obj : null;
                    return new FontFile(Objects.requireNonNull(file));
                }
            // Case 8 rebuilds a ParagraphFormat from nine slots. Slots 0, 1, 2, 6 and 7 are
            // required and reduced to their raw int or long values. Slots 3, 4, 5 and 8 may be
            // null or FALSE and are then passed on as null.
            case 8:
                {
                    Objects.requireNonNull(obj);
                    List list = (List) obj;
                    Object alignSlot = list.get(0);
                    Converter alignConverter = ConverterRegistry.alignValue;
                    Boolean absent = Boolean.FALSE;
                    Checks.areEqual(alignSlot, absent);
                    AlignValue align;
                    if (alignSlot != null) {
                        align = (AlignValue) alignConverter.handleFrom.invoke(alignSlot);
                    } else {
                        align = null;
                    }
                    Objects.requireNonNull(align);
                    int alignValue = align.value;
                    Object sizeSlot = list.get(1);
                    Converter sizeConverter = ConverterRegistry.sizeValue;
                    Checks.areEqual(sizeSlot, absent);
                    SizeValue size;
                    if (sizeSlot != null) {
                        size = (SizeValue) sizeConverter.handleFrom.invoke(sizeSlot);
                    } else {
                        size = null;
                    }
                    Objects.requireNonNull(size);
                    int sizeValue = size.value;
                    Object unitSlot = list.get(2);
                    UnitKind[] kinds = PackedUnit.KINDS;
                    Converter unitConverter = ConverterRegistry.packedUnit;
                    Checks.areEqual(unitSlot, absent);
                    PackedUnit packedUnit;
                    if (unitSlot != null) {
                        packedUnit = (PackedUnit) unitConverter.handleFrom.invoke(unitSlot);
                    } else {
                        packedUnit = null;
                    }
                    Objects.requireNonNull(packedUnit);
                    long unitValue = packedUnit.value;
                    Object borderSlot = list.get(3);
                    BorderSpec defaultBorder = BorderSpec.DEFAULT;
                    ConverterHolder borderHolder = ConverterRegistry.borderSpec;
                    // Optional nested specs are decoded only when the slot is neither FALSE nor
                    // null, so a saved FALSE becomes a null border here instead of an error.
                    BorderSpec border = Checks.areEqual(borderSlot, absent) || borderSlot == null ? null : (BorderSpec) ((UnaryFunction) borderHolder.converter).invoke(borderSlot);
                    Object lineBreakSlot = list.get(4);
                    ConverterHolder lineBreakHolder = ArrangementSpecs.LINE_BREAK_SPEC;
                    LineBreakSpec lineBreak = Checks.areEqual(lineBreakSlot, absent) || lineBreakSlot == null ? null : (LineBreakSpec) ((UnaryFunction) lineBreakHolder.converter).invoke(lineBreakSlot);
                    Object spacingSlot = list.get(5);
                    SpacingSpec defaultSpacing = SpacingSpec.EMPTY;
                    ConverterHolder spacingHolder = ConverterRegistry.spacing;
                    SpacingSpec spacing = Checks.areEqual(spacingSlot, absent) || spacingSlot == null ? null : (SpacingSpec) ((UnaryFunction) spacingHolder.converter).invoke(spacingSlot);
                    Object lineHeightSlot = list.get(6);
                    ConverterHolder lineHeightHolder = ArrangementSpecs.LINE_HEIGHT;
                    LineHeight lineHeight;
                    // Line height is decoded like the optional slots but then required, so both
                    // null and FALSE end in a NullPointerException.
                    if (Checks.areEqual(lineHeightSlot, absent) || lineHeightSlot == null) {
                        lineHeight = null;
                    } else {
                        lineHeight = (LineHeight) ((UnaryFunction) lineHeightHolder.converter).invoke(lineHeightSlot);
                    }
                    Objects.requireNonNull(lineHeight);
                    int lineHeightValue = lineHeight.value;
                    Object featureSlot = list.get(7);
                    Converter featureConverter = ConverterRegistry.fontFeature;
                    Checks.areEqual(featureSlot, absent);
                    FontFeatureSpec feature;
                    if (featureSlot != null) {
                        feature = (FontFeatureSpec) featureConverter.handleFrom.invoke(featureSlot);
                    } else {
                        feature = null;
                    }
                    Objects.requireNonNull(feature);
                    int featureValue = feature.value;
                    Object indentSlot = list.get(8);
                    ConverterHolder indentHolder = ArrangementSpecs.PARAGRAPH_INDENT;
                    ParagraphIndent indent;
                    if (Checks.areEqual(indentSlot, absent) || indentSlot == null) {
                        indent = null;
                    } else {
                        indent = (ParagraphIndent) ((UnaryFunction) indentHolder.converter).invoke(indentSlot);
                    }
                    // Argument order follows the list order, with each required wrapper replaced
                    // by its raw value.
                    return new ParagraphFormat(alignValue, sizeValue, unitValue, border, lineBreak, spacing, lineHeightValue, featureValue, indent);
                }
            // Case 9 rebuilds a SpanFormat from a fourteen-slot list. Slot 5 is never read, and
            // null goes in its argument position; slot 6, the family string, may be null.
            case 9:
                {
                    Objects.requireNonNull(obj);
                    List list = (List) obj;
                    Object colorSlot = list.get(0);
                    int colorStability = ColorSpaceFlags.STABILITY;
                    Boolean absent = Boolean.FALSE;
                    Checks.areEqual(colorSlot, absent);
                    ColorSpaceFlags color;
                    if (colorSlot != null) {
                        // For color slots FALSE does not mean absent: it yields
                        // ColorSpaceFlags.DEFAULT. Any other value must be an Integer, which is
                        // packed by PackedColors.fromInt; only null fails.
                        if (colorSlot.equals(absent)) {
                            long defaultColor = ColorSpaceFlags.DEFAULT;
                            color = new ColorSpaceFlags(defaultColor);
                        } else {
                            long packedColor = PackedColors.fromInt((Integer) colorSlot);
                            color = new ColorSpaceFlags(packedColor);
                        }
                    } else {
                        color = null;
                    }
                    Objects.requireNonNull(color);
                    long colorValue = color.value;
                    Object fontSizeSlot = list.get(1);
                    UnitKind[] kinds = PackedUnit.KINDS;
                    // One packedUnit decoder serves both slot 1 and slot 7, so the two sizes are
                    // read the same way.
                    UnaryFunction unitConverter = ConverterRegistry.packedUnit.handleFrom;
                    Checks.areEqual(fontSizeSlot, absent);
                    PackedUnit fontSize;
                    if (fontSizeSlot != null) {
                        fontSize = (PackedUnit) unitConverter.invoke(fontSizeSlot);
                    } else {
                        fontSize = null;
                    }
                    Objects.requireNonNull(fontSize);
                    long fontSizeValue = fontSize.value;
                    Object weightSlot = list.get(2);
                    FontWeightStyle normalWeight = FontWeightStyle.NORMAL;
                    ConverterHolder weightHolder = ConverterRegistry.fontWeight;
                    FontWeightStyle weight = Checks.areEqual(weightSlot, absent) || weightSlot == null ? null : (FontWeightStyle) ((UnaryFunction) weightHolder.converter).invoke(weightSlot);
                    Object styleSlot = list.get(3);
                    ConverterHolder styleHolder = ConverterRegistry.fontStyle;
                    FontStyleSpec style = Checks.areEqual(styleSlot, absent) || styleSlot == null ? null : (FontStyleSpec) ((UnaryFunction) styleHolder.converter).invoke(styleSlot);
                    Object decorationSlot = list.get(4);
                    ConverterHolder decorationHolder = ConverterRegistry.textDecoration;
                    TextDecorationSpec decoration = Checks.areEqual(decorationSlot, absent) || decorationSlot == null ? null : (TextDecorationSpec) ((UnaryFunction) decorationHolder.converter).invoke(decorationSlot);
                    Object familySlot = list.get(6);
                    String family = familySlot != null ? (String) familySlot : null;
                    Object secondaryUnitSlot = list.get(7);
                    Checks.areEqual(secondaryUnitSlot, absent);
                    PackedUnit secondaryUnit;
                    if (secondaryUnitSlot != null) {
                        secondaryUnit = (PackedUnit) unitConverter.invoke(secondaryUnitSlot);
                    } else {
                        secondaryUnit = null;
                    }
                    Objects.requireNonNull(secondaryUnit);
                    long secondaryUnitValue = secondaryUnit.value;
                    Object letterSpacingSlot = list.get(8);
                    ConverterHolder letterSpacingHolder = ConverterRegistry.letterSpacing;
                    LetterSpacingSpec letterSpacing = Checks.areEqual(letterSpacingSlot, absent) || letterSpacingSlot == null ? null : (LetterSpacingSpec) ((UnaryFunction) letterSpacingHolder.converter).invoke(letterSpacingSlot);
                    Object lineHeightSlot = list.get(9);
                    ConverterHolder lineHeightHolder = ConverterRegistry.lineHeightSpec;
                    LineHeightSpec lineHeight = Checks.areEqual(lineHeightSlot, absent) || lineHeightSlot == null ? null : (LineHeightSpec) ((UnaryFunction) lineHeightHolder.converter).invoke(lineHeightSlot);
                    Object offsetSlot = list.get(10);
                    BaselineOffset noOffset = BaselineOffset.NONE;
                    ConverterHolder offsetHolder = ConverterRegistry.baselineOffset;
                    BaselineOffset offset = Checks.areEqual(offsetSlot, absent) || offsetSlot == null ? null : (BaselineOffset) ((UnaryFunction) offsetHolder.converter).invoke(offsetSlot);
                    Object secondaryColorSlot = list.get(11);
                    Checks.areEqual(secondaryColorSlot, absent);
                    ColorSpaceFlags secondaryColor;
                    if (secondaryColorSlot != null) {
                        if (secondaryColorSlot.equals(absent)) {
                            long defaultColor = ColorSpaceFlags.DEFAULT;
                            secondaryColor = new ColorSpaceFlags(defaultColor);
                        } else {
                            long packedColor = PackedColors.fromInt((Integer) secondaryColorSlot);
                            secondaryColor = new ColorSpaceFlags(packedColor);
                        }
                    } else {
                        secondaryColor = null;
                    }
                    Objects.requireNonNull(secondaryColor);
                    long secondaryColorValue = secondaryColor.value;
                    Object alignSlot = list.get(12);
                    ConverterHolder alignHolder = ConverterRegistry.textAlign;
                    TextAlignSpec align = Checks.areEqual(alignSlot, absent) || alignSlot == null ? null : (TextAlignSpec) ((UnaryFunction) alignHolder.converter).invoke(alignSlot);
                    Object shadowSlot = list.get(13);
                    ShadowSpec noShadow = ShadowSpec.NONE;
                    ConverterHolder shadowHolder = ConverterRegistry.shadow;
                    ShadowSpec shadow = Checks.areEqual(shadowSlot, absent) || shadowSlot == null ? null : (ShadowSpec) ((UnaryFunction) shadowHolder.converter).invoke(shadowSlot);
                    // Colors and units go in as raw longs and the optional specs as possibly-null
                    // objects; the final constant is passed through unchanged as the last
                    // argument.
                    return new SpanFormat(colorValue, fontSizeValue, weight, style, decoration, null, family, secondaryUnitValue, letterSpacing, lineHeight, offset, secondaryColorValue, align, shadow, 49184);
                }
            // Case 10 rebuilds a LineBreakSpec from a Boolean in slot 0 and a required line-break
            // value in slot 1. The constructor takes them in reverse order, value first.
            case 10:
                {
                    Objects.requireNonNull(obj);
                    List list = (List) obj;
                    Object flagSlot = list.get(0);
                    Boolean flag;
                    if (flagSlot != null) {
                        flag = (Boolean) flagSlot;
                    } else {
                        flag = null;
                    }
                    Objects.requireNonNull(flag);
                    boolean booleanValue = flag;
                    Object valueSlot = list.get(1);
                    ConverterHolder holder = ArrangementSpecs.LINE_BREAK_VALUE;
                    LineBreakValue lineBreakValue;
                    if (Checks.areEqual(valueSlot, Boolean.FALSE) || valueSlot == null) {
                        lineBreakValue = null;
                    } else {
                        lineBreakValue = (LineBreakValue) ((UnaryFunction) holder.converter).invoke(valueSlot);
                    }
                    Objects.requireNonNull(lineBreakValue);
                    int value = lineBreakValue.value;
                    return new LineBreakSpec(value, booleanValue);
                }
            case 11:
                {
                    Objects.requireNonNull(obj);
                    int intValue = (Integer) obj;
                    return new LineBreakValue(intValue);
                }
            case 12:
                {
                    Objects.requireNonNull(obj);
                    int intValue = (Integer) obj;
                    return new LineHeight(intValue);
                }
            // Case 13 rebuilds a ParagraphIndent from a required IndentSpec in slot 0 and a
            // Boolean in slot 1, passing the indent's raw int first.
            case 13:
                {
                    Objects.requireNonNull(obj);
                    List list = (List) obj;
                    Object indentSlot = list.get(0);
                    ConverterHolder holder = ArrangementSpecs.INDENT;
                    IndentSpec indent;
                    if (Checks.areEqual(indentSlot, Boolean.FALSE) || indentSlot == null) {
                        indent = null;
                    } else {
                        indent = (IndentSpec) ((UnaryFunction) holder.converter).invoke(indentSlot);
                    }
                    Objects.requireNonNull(indent);
                    int value = indent.value;
                    Object flagSlot = list.get(1);
                    Boolean flag;
                    if (flagSlot != null) {
                        flag = (Boolean) flagSlot;
                    } else {
                        flag = null;
                    }
                    Objects.requireNonNull(flag);
                    boolean booleanValue = flag;
                    return new ParagraphIndent(value, booleanValue);
                }
            case 14:
                {
                    Objects.requireNonNull(obj);
                    int intValue = (Integer) obj;
                    return new IndentSpec(intValue);
                }
            // Cases 15 and 16 forward a database connection to the reminder DAO's query lambdas
            // and return their results unchanged.
            case 15:
                return ScheduledRemindersDao_Impl.selectMutedCalendarIds$lambda$11((DbConnection) obj);
            case 16:
                return ScheduledRemindersDao_Impl.countPending$lambda$16((DbConnection) obj);
            // Case 17 returns the holder's stored value. Case 18 calls the holder's supplier on
            // every invocation, and this dispatcher keeps no copy of the result.
            case 17:
                return ((CacheHolder) obj).value;
            case 18:
                return ((CacheHolder) obj).supplier.get();
            // Case 19 unboxes an Integer into a new TrieNode; a null argument fails on unboxing.
            case 19:
                {
                    int value = (Integer) obj;
                    return new TrieNode(value);
                }
            // Case 20 first sets DEFAULT_KEY to unit on the receiver, then stores the pair (1, 3)
            // under DEFAULT_INFO.
            case 20:
                {
                    SemanticsPropertyReceiver selection = (SemanticsPropertyReceiver) obj;
                    Objects.requireNonNull(selection);
                    PropertyHandle[] properties = SettingsWriter.PROPERTIES;
                    selection.set(SettingKeys.DEFAULT_KEY, unit);
                    IntPair range = new IntPair(1, 3);
                    SettingKey infoKey = SettingKeys.DEFAULT_INFO;
                    PropertyHandle property = SettingsWriter.PROPERTIES[24];
                    Objects.requireNonNull(infoKey);
                    selection.set(infoKey, range);
                    return unit;
                }
            // Cases 21 and 25 behave the same, delegating default settings to
            // SettingsWriter.writeDefaults; case 26 instead passes level 3 to applyLevel.
            case 21:
                {
                    SemanticsPropertyReceiver selection = (SemanticsPropertyReceiver) obj;
                    Objects.requireNonNull(selection);
                    SettingsWriter.writeDefaults(selection);
                    return unit;
                }
            // Cases 22 to 24 delegate search-text handling to SearchQuery: quoting a term,
            // extracting plain text and testing a string for being not blank.
            case 22:
                return SearchQuery.quoteTerm((String) obj);
            case 23:
                return SearchQuery.Companion.plainTextOf((PlainTextSource) obj);
            case 24:
                return SearchQuery.Companion.isNotBlank((String) obj);
            case 25:
                {
                    SemanticsPropertyReceiver selection = (SemanticsPropertyReceiver) obj;
                    Objects.requireNonNull(selection);
                    SettingsWriter.writeDefaults(selection);
                    return unit;
                }
            case 26:
                SettingsWriter.applyLevel((SemanticsPropertyReceiver) obj, 3);
                return unit;
            // Case 27 sets only DEFAULT_KEY, which is the first step of case 20, without the
            // DEFAULT_INFO pair.
            case 27:
                {
                    SemanticsPropertyReceiver selection = (SemanticsPropertyReceiver) obj;
                    PropertyHandle[] properties = SettingsWriter.PROPERTIES;
                    selection.set(SettingKeys.DEFAULT_KEY, unit);
                    return unit;
                }
            case 28:
                {
                    Event2 event = (Event2) obj;
                    // The mask clears the sign bit of each 32-bit half, so the signs of x and y
                    // are ignored in the comparison. A value equal to the fixed constant after
                    // masking maps to PointConstants.UNSPECIFIED instead of a decoded point.
                    long packedValue = event.packedValue;
                    FloatPoint point;
                    // x is stored in the high 32 bits, y in the low 32 bits
                    if ((0x7fffffff7fffffffL & packedValue) != 9205357640488583168L) {
                        float x = Float.intBitsToFloat((int) (packedValue >> 32));
                        float y = Float.intBitsToFloat((int) (0xffffffffL & event.packedValue));
                        point = new FloatPoint(x, y);
                    } else {
                        point = PointConstants.UNSPECIFIED;
                    }
                    return point;
                }
            // The default branch, taken by every other selector, packs a FloatPoint into an
            // Event2, the reverse of case 28.
            default:
                {
                    FloatPoint point = (FloatPoint) obj;
                    float x = point.x;
                    float y = point.y;
                    // Raw bits keep NaN payloads as they are, and masking y to 32 bits stops its
                    // sign extension from overwriting x. For example, x 1.0f (0x3F800000) and y
                    // 2.0f (0x40000000) pack to 0x3F80000040000000.
                    long packedValue = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    return new Event2(packedValue);
                }
        }
    }
}
