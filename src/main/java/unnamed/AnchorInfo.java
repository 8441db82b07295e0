/*
 * Immutable value naming a selection anchor by a direction, an offset and a selectable's id, with
 * equality and hashing over all three.
 */
package unnamed;

public final class AnchorInfo {
    public final long selectableId;
    public final sb4 direction;
    public final int offset;

    public AnchorInfo(sb4 direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) obj;
        // Direction is compared by reference, while offset and id are compared as primitives.
        if (this.direction != anchorInfo.direction) {
            return false;
        }
        return this.offset == anchorInfo.offset && this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the same three fields that equals checks, so equal anchors hash alike.
        int iB = mw0.b(this.offset, this.direction.hashCode() * 31, 31);
        return Long.hashCode(this.selectableId) + iB;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnchorInfo(direction=").append(this.direction).append(", offset=").append(this.offset).append(", selectableId=");
        return mw0.k(this.selectableId, ")", sb);
    }
}
