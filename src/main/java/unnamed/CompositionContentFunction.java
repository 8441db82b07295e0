/*
 * Composable function body that captures a large set of layout, style and input parameters and
 * runs them only when the composer asks for it. On each invoke it decodes the changed flags and
 * asks ComposerImpl.shouldExecute whether to run. If so, it wraps every captured field except
 * content in a CompositionContentBody composable lambda and passes that lambda to the captured
 * content lambda. Otherwise it skips to the group end. It returns Unit either way.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompositionContentFunction implements Function2 {
    public final ContentLambda5 content;
    public final TextStyleSpec style;
    public final TextLayoutHolder holder;
    public final byte mode;
    public final int level;
    public final boolean enabled;
    public final ThemeConfig theme;
    public final TextRange range;
    public final TextFilter filter;
    public final Combinable scope;
    public final Combinable options;
    public final Combinable flags;
    public final Combinable spacingStart;
    public final SlotContent slot;
    public final ContentDrawer drawer;
    public final boolean clipped;
    public final boolean visible;
    public final ModifierChain modifier;
    public final CoroutineScope launchScope;
    public final Callback layout;
    public final OffsetMapping mapping;
    public final Density2 density;

    public CompositionContentFunction(ContentLambda5 content, TextStyleSpec style, TextLayoutHolder holder, int mode, int level, boolean enabled, ThemeConfig theme, TextRange range, TextFilter filter, Combinable scope, Combinable options, Combinable flags, Combinable spacingStart, SlotContent slot, ContentDrawer drawer, boolean clipped, boolean visible, ModifierChain modifier, CoroutineScope launchScope, Callback layout, OffsetMapping mapping, Density2 density) {
        this.content = content;
        this.style = style;
        this.holder = holder;
        // Only the low 8 bits of the int argument survive the byte cast; for example 257 is stored
        // as 1.
        this.mode = (byte) mode;
        this.level = level;
        this.enabled = enabled;
        this.theme = theme;
        this.range = range;
        this.filter = filter;
        this.scope = scope;
        this.options = options;
        this.flags = flags;
        this.spacingStart = spacingStart;
        this.slot = slot;
        this.drawer = drawer;
        this.clipped = clipped;
        this.visible = visible;
        this.modifier = modifier;
        this.launchScope = launchScope;
        this.layout = layout;
        this.mapping = mapping;
        this.density = density;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // z is true unless the low two bits equal 2, and i is the lowest bit. For example,
        // changedArg 6 (binary 110) gives low bits 2, so z is false and i is 0, while 7 gives 3,
        // so z is true and i is 1.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute rejects this pair, the else branch skips to the group end instead of
        // building the body lambda.
        if (composerImpl.shouldExecute(i, z)) {
            // All captured fields except content go into the body, which composableLambda wraps
            // under a fixed integer key using this composer.
            ContentLambda5 lambda = RuntimeHelpers.composableLambda(-44346382, new CompositionContentBody(this.style, this.holder, this.mode, this.level, this.enabled, this.theme, this.range, this.filter, this.scope, this.options, this.flags, this.spacingStart, this.slot, this.drawer, this.clipped, this.visible, this.modifier, this.launchScope, this.layout, this.mapping, this.density), composerImpl);
            // The constant 6 goes to the content lambda as its changed-flags argument, after the
            // body lambda and the composer.
            Integer num = 6;
            this.content.invoke(lambda, composerImpl, num);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
