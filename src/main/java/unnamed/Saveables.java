package unnamed;

import kotlin.jvm.functions.Function0;

/** A name of the code's for rememberSaveable(inputs, init) (see f93). */
public final class Saveables {
    private Saveables() {
    }

    public static Object rememberSaveable(Object[] inputs, Function0 init, androidx.compose.runtime.Composer composer, int changed) {
        return f93.N(inputs, init, composer, changed);
    }
}
