/*
 * Composable content function that lays out a dialog from captured icon, title, text and action
 * slots and four colors. On each invocation it reads the composer and the change flags, then
 * either skips the group or builds a content lambda from text and actions. That lambda goes to
 * DialogContent.layout together with the surface content color current at that moment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    public final Function2 icon;
    public final ContentLambda5 actions;
    public final Function2 title;
    public final long containerColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final ModelContext context;
    public final Function2 text;

    public ContentLambda4(Function2 icon, Function2 title, ModelContext context, long containerColor, long iconColor,
            long titleColor, long textColor, Function2 text, ContentLambda5 actions) {
        this.icon = icon;
        this.title = title;
        this.context = context;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.text = text;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int dirty = ((Number) p1).intValue();
        // skipping is false only when the low two bits are exactly 2: dirty 2 or 6 gives false
        // with changedBit 0, while dirty 3 gives true with changedBit 1.
        boolean skipping = (dirty & 3) != 2;
        int changedBit = dirty & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(changedBit, skipping)) {
            ContentLambda5 content = ComposableLambdas.create(1367541877, new TrailingLambda(text, actions, (byte) 1),
                    impl);
            // This content color is looked up from the composition on every run rather than
            // captured at construction, and it is passed alongside the captured colors.
            long color = LocalContentColors.colorOf(StateFactory.surfaceColor, impl);
            long lastColor = textColor;
            DialogContent.layout(content, null, icon, title, context, containerColor, color,
                    iconColor, titleColor, lastColor, impl, 6);
        } else {
            // When shouldExecute declines, the rest of the group is skipped instead of being
            // rebuilt.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
