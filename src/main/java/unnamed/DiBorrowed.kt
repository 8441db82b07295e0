// Names of the Kotlin part (kotlinx.coroutines) that the DI part's files need; the lead de-duplicates
// them at merge. Each joins the real type.
package unnamed

/** The application scope's type (kotlinx.coroutines.CoroutineScope), as the view-model providers cast to it. */
interface ApplicationScope : kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.CoroutineDispatcher, as the generated factories name the IO dispatcher. */
abstract class IoDispatcher : kotlinx.coroutines.CoroutineDispatcher()

/** Alias of [IoDispatcher]. */
abstract class hv0 : IoDispatcher()
