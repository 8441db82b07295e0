package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The code's name for a three-argument Kotlin function (a composable content or modifier-factory
 * lambda: receiver, composer, changed flags). render is its name for invoke.
 */
@SuppressWarnings("rawtypes")
public interface ContentSlot extends Function3 {
    default Object render(Object first, Object second, Object third) { return invoke(first, second, third); }
}
