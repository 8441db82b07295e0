@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Library names that CalendarBackupUi.kt uses (the Compose runtime's RememberedScope; Compose UI's
// icon button sizes and interactiveContainer). Each hands on to the library's own (internal) declaration.
package unnamed

import androidx.compose.material3.internal.childSemantics
import androidx.compose.material3.tokens.SmallIconButtonTokens
import androidx.compose.runtime.RememberedCoroutineScope
import androidx.compose.ui.Modifier
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/** rememberCoroutineScope's scope (RememberedCoroutineScope) over the composer's apply context. */
fun RememberedScope(context: CoroutineContext): CoroutineScope = RememberedCoroutineScope(context, EmptyCoroutineContext)

/** The standard icon button's icon size and the space on either side of it, in dp. */
val IconButtonIconSize: Float get() = SmallIconButtonTokens.IconSize.value
val IconButtonIconPadding: Float get() = SmallIconButtonTokens.DefaultLeadingSpace.value

/** The icon button's childSemantics(). */
fun Modifier.interactiveContainer(): Modifier = childSemantics()

/** androidx.collection's throwIndexOutOfBoundsException. */
fun throwIndexOutOfBounds(message: String) = androidx.collection.internal.throwIndexOutOfBoundsException(message)
