package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

// Compose UI and material-icons names beside ComposeUiNames.kt: the text alignment, icon, content-colour
// and icon-set names that the runtime part's composables and the ICS import sheet use.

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

/** The material icons as the first commit names them; [H] is the Close icon (dismiss, remove). */
object uy {
    fun H(): ImageVector = Icons.Filled.Close
}
