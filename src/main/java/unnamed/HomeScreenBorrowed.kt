package unnamed

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState

/*
 * Library names the home screen's files use that belong to other parts (the Kotlin part's
 * function types, the Compose runtime part's states); the lead keeps the owner's declaration at
 * merge.
 */


/** Compose's IntState. */
interface IntStateHolder : IntState

/** Compose's MutableIntState. */
interface PagerStateHolder : MutableIntState, IntStateHolder

/** A real MutableIntState under the code's names for it (made where the state is remembered). */
class IntStateRef(real: MutableIntState) : PagerStateHolder, MutableIntState by real
