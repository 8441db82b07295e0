/*
 * Two-argument function that unboxes both arguments as Integers and forwards them, together with
 * the stored shape, to the painter's paint method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PainterAction implements Function2 {
    public final byte kind;
    public final Painter painter;
    public final ProtoMessageSchema shape;

    public PainterAction(Painter painter, ProtoMessageSchema shape, byte kind) {
        this.kind = kind;
        this.painter = painter;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object n2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ProtoMessageSchema shape = this.shape;
        Painter painter = this.painter;
        int first = (Integer) obj;
        int second = (Integer) n2;
        // Both kind values make the same paint call, so kind does not change the outcome. A null
        // or non-Integer argument fails at unboxing before reaching this switch.
        switch (kind) {
            case 0:
                painter.paint(shape, first, second);
                return unit;
            default:
                painter.paint(shape, first, second);
                return unit;
        }
    }
}
