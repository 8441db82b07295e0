package unnamed

import kotlin.coroutines.CoroutineContext

/*
 * Library names that the misc part's files need and that belong to other parts (the lead keeps the
 * owner's declaration at merge).
 */

/** kotlinx.coroutines' withContext, as IcsImportLambda calls it without an import. */
suspend fun <T> withContext(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)
