/*
 * Keeps an ordered, snapshot-backed list of slot lambdas and draws them in insertion order inside
 * a Compose restart group. addSlot$default wraps a render callback, an optional key and a dispose
 * callback into a keyed lambda and appends it; renderContent then invokes each stored lambda with
 * the content and the composer.
 */
package unnamed;

public final class ContentSlots {

    public final SnapshotParcelableList slots = new SnapshotParcelableList();

    public static void addSlot$default(
            ContentSlots slots,
            SlotContent render,
            KeyedComposableLambda key,
            NullaryFunction dispose,
            int flags) {
        // Bit 8 of flags marks the key as omitted, so the key becomes null; flags 8 drops it and
        // flags 0 keeps it.
        KeyedComposableLambda resolvedKey = (flags & 8) != 0 ? null : key;

        SlotRenderLambda slotRenderer = new SlotRenderLambda(
                render, slots, resolvedKey, dispose);
        slots.slots.add(new KeyedComposableLambda(-1789283891, true, slotRenderer));
    }

    public final void renderContent(
            ComposeContent content,
            Composer composer,
            int changedFlags) {
        ComposerImpl c = (ComposerImpl) composer;

        c.startRestartGroup(-798501095);
        // 4 or 2 records whether content changed, and 32 or 16 whether this changed; only bits 2,
        // 4 and 8 are passed on to each slot.
        int flags = (c.changed(content) ? 4 : 2) | changedFlags | (c.changed(this) ? 32 : 16);

        int i = 0;
        if (c.R(flags & 1, (flags & 0x13) != 18)) {
            SnapshotParcelableList slotList = this.slots;
            // The size is read once, so slots added during rendering are not drawn in this pass.
            int count = slotList.size();
            while (i < count) {
                ((ThreeArgLambda) slotList.get(i))
                        .invoke(content, c, 0b1110 & flags);
                i++;
            }
        } else {
            c.skipToGroupEnd();
        }

        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart block rebuilds this call with the original changedFlags, so
            // recomposition can rerun renderContent on its own.
            scope.updateBlock = new DispatchLambda(this, content, changedFlags, (byte) 14);
        }
    }
}
