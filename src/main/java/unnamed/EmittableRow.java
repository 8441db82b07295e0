/*
 * Row node in an emittable tree that holds a modifier, two alignment codes and the ordered
 * children it inherits from ComposeRoot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EmittableRow extends ComposeRoot {
    public ElementModifier modifier = EmptyModifier.INSTANCE;
    public int horizontalAlignment = 0;
    public int verticalAlignment = 0;

    public EmittableRow() {
        super(3);
    }

    @Override
    public final ElementModifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(ElementModifier value) {
        this.modifier = value;
    }

    /**
     * Builds a fresh row that shares the same modifier object and copies the alignment codes. Each
     * child is then copied through its own copy, so the whole subtree is duplicated recursively
     * while modifiers stay shared, and children keep their order.
     */
    @Override
    public final EmittableNode copy() {
        EmittableRow emittableRow = new EmittableRow();
        emittableRow.modifier = this.modifier;
        emittableRow.horizontalAlignment = this.horizontalAlignment;
        emittableRow.verticalAlignment = this.verticalAlignment;
        List<EmittableNode> childrenOrdered = this.children;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(childrenOrdered, 10));
        for (EmittableNode emittable : childrenOrdered) {
            arrayList.add(emittable.copy());
        }
        emittableRow.children.addAll(arrayList);
        return emittableRow;
    }

    /**
     * Alignments print through their describe helpers rather than as raw ints, and the children,
     * from childrenToString, sit between bracket lines.
     */
    @Override
    public final String toString() {
        return "EmittableRow(modifier=" + this.modifier + ", horizontalAlignment=" + HorizontalAlignment2.describe(this.horizontalAlignment) + ", verticalAlignment=" + VerticalAlignment2.describe(this.verticalAlignment) + ", children=[\n" + childrenToString() + "\n])";
    }
}
