/*
 * Immutable value key made of a container type, a child count and two optional alignments. equals,
 * hashCode and toString all cover exactly these four fields, so equal selectors hash alike and can
 * serve as map keys.
 */
package unnamed;

public final class ContainerSelector {
    public final HorizontalAlignment horizontalAlignment;
    public final int numChildren;
    public final ContainerType type;
    public final VerticalAlignment2 verticalAlignment;

    public ContainerSelector(ContainerType type, int numChildren, HorizontalAlignment horizontalAlignment, VerticalAlignment2 verticalAlignment) {
        this.type = type;
        this.numChildren = numChildren;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerSelector)) {
            return false;
        }
        ContainerSelector containerSelector = (ContainerSelector) obj;
        // type is compared with ==, numChildren by value, and each alignment through
        // BlendModeMapper.areEqual.
        return this.type == containerSelector.type && this.numChildren == containerSelector.numChildren && BlendModeMapper.areEqual(this.horizontalAlignment, containerSelector.horizontalAlignment) && BlendModeMapper.areEqual(this.verticalAlignment, containerSelector.verticalAlignment);
    }

    @Override
    public int hashCode() {
        // Starts from type.hashCode() * 31 combined with numChildren by HashMixer.mix, then folds
        // in each alignment's int value, with a null alignment contributing 0.
        int hash = HashMixer.mix(this.numChildren, this.type.hashCode() * 31, 31);
        HorizontalAlignment horizontal = this.horizontalAlignment;
        int iHashCode = (hash + (horizontal == null ? 0 : Integer.hashCode(horizontal.value))) * 31;
        VerticalAlignment2 vertical = this.verticalAlignment;
        return iHashCode + (vertical != null ? Integer.hashCode(vertical.value) : 0);
    }

    @Override
    public String toString() {
        return "ContainerSelector(type=" + this.type + ", numChildren=" + this.numChildren + ", horizontalAlignment=" + this.horizontalAlignment + ", verticalAlignment=" + this.verticalAlignment + ')';
    }

    /**
     * Bit 4 of defaultsMask replaces horizontalAlignment with null and bit 8 replaces
     * verticalAlignment. For example, mask 12 yields a selector with both alignments null, while
     * type and numChildren are always kept as given.
     */
    public ContainerSelector(ContainerType type, int numChildren, HorizontalAlignment horizontalAlignment, VerticalAlignment2 verticalAlignment, int defaultsMask) {
        this(type, numChildren, (defaultsMask & 4) != 0 ? null : horizontalAlignment, (defaultsMask & 8) != 0 ? null : verticalAlignment);
    }
}
