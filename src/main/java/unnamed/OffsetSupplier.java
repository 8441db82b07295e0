/*
 * Zero-argument function whose kind byte selects one of three actions on a ModifierNodeImpl. Kind
 * 0 updates its position and returns Unit. Kind 1 returns its stored offset wrapped in
 * PackedOffset. Any other kind returns the node's origin converted to root coordinates.
 */
package unnamed;

import kotlin.Unit;

public final class OffsetSupplier implements NullaryFunction {
    public final byte kind;
    public final ModifierNodeImpl owner;

    public OffsetSupplier(ModifierNodeImpl modifierNodeImpl, byte b) {
        this.kind = b;
        this.owner = modifierNodeImpl;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ModifierNodeImpl owner = this.owner;
        switch (kind) {
            case 0:
                owner.updatePosition();
                return Unit.INSTANCE;
            case 1: {
                long offset = owner.offset;
                return new PackedOffset(offset);
            }
            default: {
                // Coordinates are read through getValue on each call, so the result follows the
                // latest value held by the owner.
                NodeCoordinates coordinates = (NodeCoordinates) owner.coordinates.getValue();
                // Unspecified offset while there are no coordinates
                long offset = coordinates != null ? coordinates.localToRoot(0L) : 9205357640488583168L;
                return new PackedOffset(offset);
            }
        }
    }
}
