// Stand-in declarations: the Kotlin runtime names that the first commit calls under names of its own.
// Each joins its name to the real kotlin-stdlib type (no logic of its own). Java callers use these;
// Kotlin lambdas convert to them (fun interfaces) and they pass wherever the Kotlin function type is asked.
package unnamed

/** kotlin.Function: the marker every Kotlin lambda implements. */
interface LambdaBase : Function<Any?>

/** Kotlin's Function0 (a lambda with no argument). */
fun interface ActionFunction : () -> Any?
fun interface fy1 : () -> Any?

/** Kotlin's Function1. */
fun interface Callback : (Any?) -> Any?
fun interface UnaryFunction : (Any?) -> Any?
fun interface hy1 : (Any?) -> Any?

/** Kotlin's Function2. */
fun interface BinaryFunction : (Any?, Any?) -> Any?
fun interface vy1 : (Any?, Any?) -> Any?

/** Kotlin's Function3. */
fun interface TernaryFunction : (Any?, Any?, Any?) -> Any?
fun interface ThreeArgLambda<P1, P2, P3> : (P1, P2, P3) -> Any?

/** kotlin.Unit under the names the Java files read it by (`UnitValue.INSTANCE`, `vr5.a`). */
object UnitValue { @JvmField val INSTANCE: Unit = Unit }
object vr5 { @JvmField val a: Unit = Unit }
