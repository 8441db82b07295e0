package unnamed

import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.room.execSQL
import kotlin.math.roundToInt

/*
 * Names of other libraries (Room, Glance) that Kotlin UI files use and that no Java file uses.
 */

/** Room's PooledConnection, the connection a transaction runs its SQL on; execSql is its execSQL. */
typealias SqlTransaction = androidx.room.PooledConnection

suspend fun SqlTransaction.execSql(sql: String) = execSQL(sql)

/** Room's TransactionScope and its transaction types (DEFERRED, IMMEDIATE, EXCLUSIVE). */
typealias TransactionScope<T> = androidx.room.TransactionScope<T>
typealias TransactionTypeCompat = androidx.room.Transactor.SQLiteTransactionType
typealias TransactionMode = TransactionTypeCompat
typealias TransactionType = TransactionTypeCompat

/** Glance's GlanceAppWidget. */
typealias GlanceAppWidget = androidx.glance.appwidget.GlanceAppWidget

// Compose UI names that a Kotlin UI file needs and that a Java file also names.

/** Modifier.Companion, the empty modifier the code starts its chains from. */
object BaseModifier {
    @JvmField val instance: ModifierRoot = ModifierRoot.INSTANCE
}

/** The foundation's MutatePriority. */
typealias DragPriority = androidx.compose.foundation.MutatePriority

/** RectangleShape and roundToInt. */
object Geometry {
    @JvmField val rectangleShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
}

/** Composer.materialize(modifier) ([ModifierMaterializer]). */
object Modifiers {
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: Any?) =
        ModifierMaterializer.materialize(composer, modifier)
}

/** SemanticsActions.CustomActions. */
object SemanticsKeys {
    @Suppress("UNCHECKED_CAST")
    @JvmField val customActions = androidx.compose.ui.semantics.SemanticsActions.CustomActions
        as androidx.compose.ui.semantics.SemanticsPropertyKey<List<Any?>>
}

/** Modifier.padding(horizontal, vertical) with its defaults mask, and Modifier.anchoredDraggable(state,
 *  reverseDirection, Horizontal, flingBehavior) (the row slides sideways; the mask leaves the rest to defaults). */
object ModifierExtensions {
    @JvmStatic fun paddingSymmetric(m: Any?, horizontal: Float, vertical: Float, mask: Int) =
        PaddingModifiers.paddingSymmetric(m, horizontal, vertical, mask)

    @JvmStatic fun <T> draggableAnchored(
        m: Any?, state: androidx.compose.foundation.gestures.AnchoredDraggableState<T>, reverseDirection: Boolean,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, mask: Int,
    ) = ModifierBridge.of(
        m.toModifier().anchoredDraggable(
            state = state, reverseDirection = reverseDirection,
            orientation = androidx.compose.foundation.gestures.Orientation.Horizontal, flingBehavior = flingBehavior,
        )
    )
}

/**
 * The block AnchoredDraggableState.animateTo(target, spec) runs inside anchoredDrag (the library's
 * AnchoredDraggableKt$animateTo$4): it hands on to the library's own private animateTo through its accessor,
 * with the state's last velocity, as that block does.
 */
class AnimateToBlock<T>(
    private val state: androidx.compose.foundation.gestures.AnchoredDraggableState<T>,
    private val spec: androidx.compose.animation.core.AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (androidx.compose.foundation.gestures.AnchoredDragScope,
    androidx.compose.foundation.gestures.DraggableAnchors<T>, T) -> Unit {
    override suspend fun invoke(
        scope: androidx.compose.foundation.gestures.AnchoredDragScope,
        anchors: androidx.compose.foundation.gestures.DraggableAnchors<T>, target: T,
    ) {
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            animateTo.invokeWithArguments(state, state.lastVelocity, scope, anchors, target, spec, cont)
        }
    }

    private companion object {
        val animateTo: java.lang.invoke.MethodHandle = java.lang.invoke.MethodHandles.publicLookup().findStatic(
            Class.forName("androidx.compose.foundation.gestures.AnchoredDraggableKt"), "access\$animateTo",
            java.lang.invoke.MethodType.methodType(
                Any::class.java, androidx.compose.foundation.gestures.AnchoredDraggableState::class.java,
                Float::class.javaPrimitiveType, androidx.compose.foundation.gestures.AnchoredDragScope::class.java,
                androidx.compose.foundation.gestures.DraggableAnchors::class.java, Any::class.java,
                androidx.compose.animation.core.AnimationSpec::class.java, kotlin.coroutines.Continuation::class.java,
            )
        )
    }
}
