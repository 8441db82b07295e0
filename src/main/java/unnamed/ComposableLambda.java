package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionBase;

/**
 * The code's name for the runtime's ComposableLambdaKt (rememberComposableLambda), under its
 * several member names. The code's block is wrapped so that it gets the code's composer, and the
 * result is a ContentLambda5; the return type is left to the caller, as javac needs.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposableLambda {
    private ComposableLambda() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static <T> T rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return (T) new ComposableLambdaImpl(ComposableLambdaKt.rememberComposableLambda(key, true, wrapBlock(block),
                composer, 0));
    }

    public static <T> T composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return rememberLambda(key, block, composer);
    }

    public static <T> T create(int key, Object block, androidx.compose.runtime.Composer composer) {
        return rememberLambda(key, block, composer);
    }

    public static <T> T remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        return rememberLambda(key, block, composer);
    }

    public static <T> T wrapComposable(int key, Object block, androidx.compose.runtime.Composer composer) {
        return rememberLambda(key, block, composer);
    }

    /**
     * The code's block with its composer argument (always the second to last) wrapped. The runtime
     * casts a block by its arity, which Kotlin's TypeIntrinsics takes from the first FunctionN an
     * object implements, so there is one wrapper class per arity.
     */
    public static Object wrapBlock(Object block) {
        if (block instanceof B) {
            return block;
        }
        switch (arity(block)) {
            case 2: return new B2((Function2) block);
            case 3: return new B3((Function3) block);
            case 4: return new B4((Function4) block);
            case 5: return new B5((Function5) block);
            default: throw new IllegalArgumentException("composable lambda of unsupported arity: " + block);
        }
    }

    private static int arity(Object b) {
        if (b instanceof FunctionBase) return ((FunctionBase) b).getArity();
        if (b instanceof Function0) return 0;
        if (b instanceof Function1) return 1;
        if (b instanceof Function2) return 2;
        if (b instanceof Function3) return 3;
        if (b instanceof Function4) return 4;
        if (b instanceof Function5) return 5;
        return -1;
    }

    /** equals and hashCode follow the code's block, so the runtime's update() sees "same block". */
    abstract static class B {
        final Object inner;

        B(Object inner) {
            this.inner = inner;
        }

        @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((B) o).inner.equals(inner); }
        @Override public int hashCode() { return inner.hashCode(); }
    }

    static final class B2 extends B implements Function2 {
        B2(Function2 f) { super(f); }
        @Override public Object invoke(Object c, Object ch) { return ((Function2) inner).invoke(ComposerImpl.of(c), ch); }
    }

    static final class B3 extends B implements Function3 {
        B3(Function3 f) { super(f); }
        @Override public Object invoke(Object p1, Object c, Object ch) { return ((Function3) inner).invoke(p1, ComposerImpl.of(c), ch); }
    }

    static final class B4 extends B implements Function4 {
        B4(Function4 f) { super(f); }
        @Override public Object invoke(Object p1, Object p2, Object c, Object ch) { return ((Function4) inner).invoke(p1, p2, ComposerImpl.of(c), ch); }
    }

    static final class B5 extends B implements Function5 {
        B5(Function5 f) { super(f); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object c, Object ch) { return ((Function5) inner).invoke(p1, p2, p3, ComposerImpl.of(c), ch); }
    }

    // Color(argb) as packed colours, under this R8-merged name.
    public static long colorOf(int argb) { return cy.c(argb); }
    public static long color(int argb) { return cy.c(argb); }
    public static long colorFromArgb(int argb) { return cy.c(argb); }
}
