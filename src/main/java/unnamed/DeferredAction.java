/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an Integer of changed flags. The kind byte, set by the constructor that was used,
 * picks the target: 0 calls HomeScreenComponents.monthPager and 1 calls
 * RectConversionKt.styledText. Both forms share the same fields, so invoke casts cache and value
 * back to the types that constructor stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredAction implements Function2 {
    public final long action;
    public final Object cache;
    public final int function;

    public final Invocable value;
    public final byte kind;

    public DeferredAction(long j, TextStyleSpec textStyleSpec, Function2 function2, int i) {
        kind = 1;
        action = j;
        cache = textStyleSpec;
        value = function2;
        function = i;
    }

    public DeferredAction(long j, Function1 function1, ActionFunction actionFunction, int i, int i2) {
        this.kind = 0;
        this.action = j;
        this.cache = function1;
        this.value = actionFunction;
        this.function = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Here function goes in as its own argument and the changed flags are built from 1
                // alone, while the other branch ORs function into the flags.
                HomeScreenComponents.monthPager(this.action, (Function1) this.cache, (ActionFunction) this.value, this.function, composer, BitMaskUtil.updateChangedFlags(1));
                break;
            default:
                ((Integer) obj2).intValue();
                RectConversionKt.styledText(this.action, (TextStyleSpec) this.cache, (Function2) this.value, composer, BitMaskUtil.updateChangedFlags(this.function | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
