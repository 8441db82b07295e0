/*
 * Pointer-drag callback that consumes the incoming pointer change and stores the float amount into
 * the shared FloatHolder, then returns unit. Both branches of the kind switch do the same thing,
 * so the kind byte does not change the result.
 */
package unnamed;

public final class FloatElementSetter implements BinaryFunction
{
    public final byte kind;
    public final FloatHolder target;

    public FloatElementSetter(FloatHolder ref, byte type)
    {
        this.kind = type;
        this.target = ref;
    }

    @Override
    public final Object invoke(Object obj, Object amount)
    {
        byte kind = this.kind;
        var value = UnitValue.INSTANCE;
        FloatHolder ref = this.target;
        PointerChange change = (PointerChange) obj;
        // amount must be a boxed Float; any other type fails the cast before the change is
        // consumed.
        float floatValue = (Float) amount;

        switch (kind)
        {
            case 0:
                change.consume();
                ref.element = floatValue;
                return value;
            default:
                change.consume();
                ref.element = floatValue;
                return value;
        }
    }
}
