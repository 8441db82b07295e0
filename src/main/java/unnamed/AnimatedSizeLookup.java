/*
 * Maps a key to a size wrapped in ObjectUtils for the node's scope. The key equal to the scope's
 * current key gets the node's last measured size, falling back to the size captured at
 * construction. Any other key reads its SizeState from the scope's size map.
 */
package unnamed;

public final class AnimatedSizeLookup extends ArityLambda implements Callback {
    final AnimatedSizeNode this$0;
    final long $currentSize;

    public AnimatedSizeLookup(AnimatedSizeNode animatedSizeNode, long j) {
        super(1);
        this.this$0 = animatedSizeNode;
        this.$currentSize = j;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isCurrent = Utf8.areEqual(obj, this.this$0.scopeState.getKey());
        AnimatedSizeNode animatedSizeNode = this.this$0;
        long size;
        if (isCurrent) {
            size = this.$currentSize;
            // The sentinel marks that no size has been measured yet
            if (!ObjectUtils.isEqual(animatedSizeNode.lastMeasured, -9223372034707292160L)) {
                size = animatedSizeNode.lastMeasured;
            }
        } else {
            SizeState sizeState = (SizeState) animatedSizeNode.scopeState.sizes.get(obj);
            // A key with no SizeState entry yields 0 instead of failing.
            size = sizeState != null ? ((ObjectUtils) sizeState.getValue()).packedValue : 0L;
        }
        return new ObjectUtils(size);
    }
}
