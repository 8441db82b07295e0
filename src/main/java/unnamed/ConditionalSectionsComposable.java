/*
 * Composable body that lays out a column node holding an optional header section, an optional
 * supporting section and then a nested node with the body content, each styled with its own colour
 * and text style. invoke reads the changed flags and either skips the whole group or emits the
 * nodes. Every node is either created on first insertion or reused, and then receives its measure
 * policy, composition locals, key hash and modifier in that order. Groups and nodes are closed in
 * reverse order of opening.
 */
package unnamed;

public final class ConditionalSectionsComposable implements BinaryFunction
{
    public final BinaryFunction headerContent;
    public final BinaryFunction supportingContent;
    public final long headerColor;
    public final long supportingColor;
    public final long bodyColor;
    public final ContentLambda5 bodyContent;

    /**
     * Only the last three colours are stored, in the order header, supporting and body.
     */
    public ConditionalSectionsComposable(BinaryFunction header, BinaryFunction supporting, long ignoredColor, long headerColor, long supportingColor, long bodyColor, ContentLambda5 composableLambda)
    {
        this.headerContent = header;
        this.supportingContent = supporting;
        this.headerColor = headerColor;
        this.supportingColor = supportingColor;
        this.bodyColor = bodyColor;
        this.bodyContent = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg)
    {
        ComposeContext context = (ComposeContext) obj;
        int changed = ((Number) changedArg).intValue();
        ComposeContextImpl composer = (ComposeContextImpl) context;

        // If shouldRun returns false, skipToGroupEnd reuses the previous output and no node or
        // child is touched. The second argument is false only when the low two bits of changed
        // equal 2.
        if (!composer.shouldRun(changed & 1, (changed & 3) != 2))
        {
            composer.skipToGroupEnd();
        }
        else
        {
            // The column's modifier is the root modifier with content padding. Its measure policy
            // is built from ArrangementSpecs.top and the start alignment.
            Combinable componentModifierKt = ColorConverter.withPadding(CenterAlignment2.root, PaddingDefaults.contentPadding);
            MeasurePolicy2 policy = ColumnLayout.measurePolicy(ArrangementSpecs.top, ColorDefaultsKt.startAlignment, composer, 0);
            int compKey = CoroutineLauncher.currentKeyHash(composer);
            CompositionContextRef previous = composer.getCurrentCompositionLocalMap();
            Combinable modifier = ModifierMaterializer.materialize(composer, componentModifierKt);
            // startNode must come before createNode or useNode. A new node is created only while
            // inserting; otherwise the existing node is reused, and the setters below update it in
            // either case.
            composer.startNode();

            if (composer.inserting)
            {
                composer.createNode(ComposeNodeConstructors.nodeFactory);
            }
            else
            {
                composer.useNode();
            }

            ComposeNodeSetter.set(composer, ColorDefaultsKt.setPolicy, policy);
            ComposeNodeSetter.set(composer, ColorDefaultsKt.setLocalMap, previous);

            // The key hash is written only on insertion or when the stored slot value differs,
            // which avoids redundant updates on recomposition.
            if (composer.inserting || !BlendModeMapper.areEqual(composer.nextSlot(), compKey))
            {
                ArrayUtils.applyKeyHash(compKey, composer, compKey, ColorDefaultsKt.setKeyHash);
            }

            ComposeNodeSetter.set(composer, ColorDefaultsKt.setModifier, modifier);
            // An empty group is opened and closed at once, so the slot layout stays the same.
            composer.startGroup(346092326);

            composer.endGroup(false);

            // The present and absent branches of each optional section use different group keys.
            // Switching content between null and non-null therefore changes group identity instead
            // of misaligning the slots.
            if (this.headerContent != null)
            {
                composer.startGroup(346396530);
                TextStyleSpec textStyle = TypographyResolver.resolve(StateFactory.headerStyle, composer);
                // The header lambda is wrapped in a LayoutSwitchFunction with tag 0, remembered
                // under its own key, and provided with headerColor and the resolved header style.
                // 384 is passed as the changed flags.
                ContentLambda5 defaultRippleColor = ComposeHelpers.rememberLambda(71284337, new LayoutSwitchFunction(this.headerContent, (byte) 0), composer);
                RectConversionKt.provideContentStyle(this.headerColor, textStyle, defaultRippleColor, composer, 384);
                composer.endGroup(false);
            }
            else
            {
                composer.startGroup(346396529);
                composer.endGroup(false);
            }

            if (this.supportingContent != null)
            {
                composer.startGroup(347174010);
                TextStyleSpec textStyle2 = TypographyResolver.resolve(StateFactory.supportingStyle, composer);
                // Same steps as the header, with tag 1, supportingColor and the supporting style.
                ContentLambda5 rippleTheme = ComposeHelpers.rememberLambda(705583346, new LayoutSwitchFunction(this.supportingContent, (byte) 1), composer);
                RectConversionKt.provideContentStyle(this.supportingColor, textStyle2, rippleTheme, composer, 384);
                composer.endGroup(false);
            }
            else
            {
                composer.startGroup(347174009);
                composer.endGroup(false);
            }

            // The body sits in a nested node whose modifier wraps the end alignment and whose
            // policy comes from styleFor with the top-start alignment. It follows the same
            // create-or-reuse and setter order as the outer node.
            VerticalAlignment3 end = ColorDefaultsKt.endAlignment;
            ReferenceWrapperNode referenceWrapperNode = (new ReferenceWrapperNode(end));
            var rowPolicy = ComposeDefaultsKt.styleFor(ColorDefaultsKt.topStartAlignment, false);
            int rowKeyHash = CoroutineLauncher.currentKeyHash(composer);
            CompositionContextRef localRowVerticalAlignment = composer.getCurrentCompositionLocalMap();
            Combinable rowModifier = ModifierMaterializer.materialize(composer, referenceWrapperNode);
            composer.startNode();

            if (composer.inserting)
            {
                composer.createNode(ComposeNodeConstructors.nodeFactory);
            }
            else
            {
                composer.useNode();
            }

            ComposeNodeSetter.set(composer, ColorDefaultsKt.setPolicy, rowPolicy);
            ComposeNodeSetter.set(composer, ColorDefaultsKt.setLocalMap, localRowVerticalAlignment);
            if (composer.inserting || !BlendModeMapper.areEqual(composer.nextSlot(), rowKeyHash))
                ArrayUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, ColorDefaultsKt.setKeyHash);

            ComposeNodeSetter.set(composer, ColorDefaultsKt.setModifier, rowModifier);
            TextStyleSpec footerStyle = TypographyResolver.resolve(StateFactory.bodyStyle, composer);
            // The body content is provided with bodyColor and the body style, and 0 is passed as
            // the changed flags.
            RectConversionKt.provideContentStyle(this.bodyColor, footerStyle, this.bodyContent, composer, 0);
            // The first endGroup(true) closes the nested node and the second closes the outer
            // column node.
            composer.endGroup(true);
            composer.endGroup(true);
        }

        // The unit value is returned on both the skipped path and the rendered path.
        var value = UnitValue.INSTANCE;

        return value;
    }
}
