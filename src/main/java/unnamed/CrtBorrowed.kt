package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/*
 * Names of the Compose UI part that the Compose runtime part's test composable (SwitchedFunction2)
 * needs to compile (issue 4). The lead keeps the owning part's declaration at merge and drops these.
 */

/** UI part: the code's name for TextAlign, made from its Int value (Java cannot make the value class). */
class TextAlignment(@JvmField val value: Int) {
    companion object {
        /** The real TextAlign of a TextAlignment; a TextAlign or null unchanged. */
        @JvmStatic @JvmName("real") fun real(align: Any?): TextAlign? = when (align) {
            is TextAlignment -> TextAlign::class.java.getMethod("box-impl", Int::class.javaPrimitiveType)
                .invoke(null, align.value) as TextAlign
            else -> align as TextAlign?
        }
    }
}

/** UI part: the code's name for an icon's image as it hands it to Icon (an ImageVector, Painter or ImageBitmap). */
interface IconSource

/** UI part: Icon(icon, contentDescription = null, tint) under the code's name (IconComposable does the call). */
object ChangeCountUtil {
    @JvmStatic fun content(icon: Any?, tint: Long, composer: Composer, changed: Int) =
        IconComposable.icon(icon, null, null, tint, composer, changed, 4)
    // Data part (RoomNames.kt): rows changed by the last statement on the connection.
    fun changeCount(connection: SqlConnection): Int = androidx.room.util.getTotalChangedRows(connection)
    fun getTotalChangedRows(connection: SqlConnection): Int = androidx.room.util.getTotalChangedRows(connection)
}

/** UI part: CompositionLocalProvider(LocalContentColor provides color, content) under the code's name. */
object ContentWrapper {
    private val provider = MethodHandles.publicLookup().findStatic(
        Class.forName("androidx.compose.runtime.CompositionLocalKt"), "CompositionLocalProvider",
        MethodType.methodType(Void.TYPE, ProvidedValue::class.java, Function2::class.java, Composer::class.java,
            Int::class.javaPrimitiveType))

    @JvmStatic fun wrap(color: Long, content: Any, composer: Composer, changed: Int) {
        provider.invokeWithArguments(LocalContentColor provides Color(color.toULong()),
            ComposableLambda.wrapBlock(content), composer, changed)
    }
}
