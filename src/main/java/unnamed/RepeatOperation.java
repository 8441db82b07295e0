/*
 * Calls compositionContext.o() as many times as the count read from slot 0 of the input.
 */
package unnamed;

public final class RepeatOperation extends ho3 {
    public static final RepeatOperation INSTANCE = new RepeatOperation(1, 0, 2);

    @Override
    public void a(xh0 laundromatInput, lu compositionContext, oy4 treeData, n94 layoutContext, io3 compositionTracer) {
        // A count of zero or below makes no calls.
        int b = laundromatInput.b(0);
        for (int i = 0; i < b; i++) {
            compositionContext.o();
        }
    }

    public RepeatOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
