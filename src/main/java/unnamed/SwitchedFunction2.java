/*
 * Composable callback with three shapes chosen by the constructor: text (kind 0), icon source
 * (kind 1) or wrapped content (kind 2). payload holds the one object and offset the shared long.
 * invoke switches on kind, renders text only when the composer allows it, and returns vr5.a in
 * every case.
 */
package unnamed;

public final class SwitchedFunction2 implements vy1 {
    public final byte kind;
    public final long offset;
    public final Object payload;

    /**
     * The flags argument is accepted but not stored.
     */
    public SwitchedFunction2(IconSource source, long offset, int flags) {
        this.kind = 1;
        this.payload = source;
        this.offset = offset;
    }

    public SwitchedFunction2(String text, long offset) {
        this.kind = 0;
        this.payload = text;
        this.offset = offset;
    }

    public SwitchedFunction2(long offset, vy1 content, int flags) {
        this.kind = 2;
        this.offset = offset;
        this.payload = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                String text = (String) this.payload;
                int changedFlags = (Integer) changed;
                // Example: changed 2 gives shouldRender false and forceFlag 0, while changed 3
                // gives true and 1.
                boolean shouldRender = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) composer);
                // R gets forceFlag and shouldRender and decides; when it returns false, the group
                // is skipped.
                if (composerImpl.R(forceFlag, shouldRender)) {
                    TextAlignment textAlignment = new TextAlignment(3);
                    // Only the text, offset, a TextAlignment(3) and the composer are set;
                    // everything else goes in as null, zero or false together with the fixed value
                    // 261114.
                    TextComposable.render(text, null, this.offset, null, 0L, null, null, 0L, null, textAlignment, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 261114);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return vr5.a;
            }
            case 1: {
                IconSource source = (IconSource) this.payload;
                Composer composerValue = (Composer) composer;
                ((Integer) changed).getClass();
                // The changed argument is ignored; the constant 1 goes through updateChangedFlags,
                // just as in the default case.
                ChangeCountUtil.content(source, this.offset, composerValue, BitMaskUtil.updateChangedFlags(1));
                return vr5.a;
            }
            // Also handles kind 2, the only other value the constructors set.
            default: {
                vy1 content = (vy1) this.payload;
                long offset = this.offset;
                Composer composerValue = (Composer) composer;
                ((Integer) changed).getClass();
                ContentWrapper.wrap(offset, content, composerValue, BitMaskUtil.updateChangedFlags(1));
                return vr5.a;
            }
        }
    }
}
