/*
 * Composes a clickable surface around caller-supplied content. invoke chains the stored modifier
 * with Alignment, derives a surface color from color and strokeWidth, and converts padding to
 * pixels. It then layers BannerLayout.surfaceModifier, a ripple clickable and
 * AccountProviderView.wrap, and emits one layout node whose children come from content. When the
 * composer's R check returns false, nothing is emitted and the group is skipped instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerContent implements Function2 {
    public final Combinable modifier;
    public final ModelContext style;
    public final long color;
    public final float strokeWidth;
    public final BorderStrokeSpec shape;
    public final InteractionSource2 textFieldState;
    public final boolean enabled;
    public final ActionFunction onValueChange;
    public final float padding;
    public final ContentLambda5 content;

    public BannerContent(Combinable combinable, ModelContext modelContext, long j, float f, BorderStrokeSpec borderStrokeSpec, InteractionSource2 interactionSource2, boolean z, ActionFunction actionFunction, float f2, ContentLambda5 contentLambda5) {
        this.modifier = combinable;
        this.style = modelContext;
        this.color = j;
        this.strokeWidth = f;
        this.shape = borderStrokeSpec;
        this.textFieldState = interactionSource2;
        this.enabled = z;
        this.onValueChange = actionFunction;
        this.padding = f2;
        this.content = contentLambda5;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bits 0 and 1 of the flags decide z: flags 2 gives false, while 0, 1 or 3 give true. Bit
        // 0 on its own goes to R as i, and a true result from R selects emission.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        if (composerImpl2.R(i, z)) {
            HorizontalAxis horizontal = AlignmentDefaults.horizontal;
            Alignment alignment = Alignment.INSTANCE;
            Combinable combinableA = this.modifier.then(alignment);
            // The fill is computed from color and strokeWidth together, not from color alone.
            long jE = BannerLayout.surfaceColor(this.color, this.strokeWidth, composerImpl2);
            Object density = composerImpl2.j(SemanticsKey.density);
            float padding = this.padding;
            // padding goes through Density2.toPx, using the value found under
            // SemanticsKey.density, so surfaceModifier receives a pixel value rather than the raw
            // padding.
            float fG0 = ((Density2) density).toPx(padding);
            Combinable surfaceModifier = BannerLayout.surfaceModifier(combinableA, this.style, jE, this.shape, fG0);
            RippleConfig rippleConfigA = IndicationDefaults.ripple(0.0f, 7, false);
            ActionFunction onValueChange = this.onValueChange;
            // The clickable layer sits on top of surfaceModifier and is then passed to
            // AccountProviderView.wrap. enabled and onValueChange go straight through, with
            // textFieldState as the second argument and a ripple built from the arguments 0, 7 and
            // false.
            Combinable modifier = AccountProviderView.wrap(ClickableModifiers.clickable(surfaceModifier, this.textFieldState, rippleConfigA, this.enabled, null, onValueChange, 24));
            // Children are placed by the policy that styleFor returns for
            // ColorDefaultsKt.topStart.
            IntrinsicMeasurePolicy measurePolicy = ComposeDefaultsKt.styleFor(ColorDefaultsKt.topStart, true);
            int hash = CoroutineLauncher.compositeKeyHash(composerImpl2);
            CompositionContextRef compositionContextRefL = composerImpl2.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl2, modifier);
            composerImpl2.f0();
            if (composerImpl2.S) {
                composerImpl2.k(ComposeNodeConstructors.nodeFactory);
            } else {
                composerImpl2.p0();
            }
            ComposeNodeSetter.set(composerImpl2, ColorDefaultsKt.setMeasurePolicy, measurePolicy);
            ComposeNodeSetter.set(composerImpl2, ColorDefaultsKt.setLocalMap, compositionContextRefL);
            ComposeNodeKey composeNodeKey = ColorDefaultsKt.setCompositeHash;
            // The composite hash is written only when S is set or the value from O differs from
            // hash, so an unchanged hash skips the write.
            if (composerImpl2.S || !ObjectsCompat.areEqual(composerImpl2.O(), Integer.valueOf(hash))) {
                ArrayUtils.setHash(hash, composerImpl2, hash, composeNodeKey);
            }
            ComposeNodeSetter.set(composerImpl2, ColorDefaultsKt.setModifier, materialized);
            // content runs last, after the measure policy, local map, hash and modifier have been
            // set on the node.
            HashMixer.invokeContent(0, this.content, composerImpl2, true);
        } else {
            composerImpl2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
