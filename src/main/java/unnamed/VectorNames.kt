package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Today
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathNode
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.jvm.internal.DefaultConstructorMarker
import androidx.compose.ui.graphics.vector.ImageVector as RealImageVector
import androidx.compose.ui.graphics.vector.PathBuilder as RealPathBuilder

/*
 * The code's names for ui's vector images: ImageVector, ImageVector.Builder, PathBuilder,
 * PathNode and the SolidColor fill. Java code names them, and the library classes are final, so each name
 * is a holder of the real object (as TextStyleSpec is for TextStyle): the builders hand every call on to
 * the real builder, and the icon hand-ons (IconComposable) unwrap the real ImageVector.
 * The code's own copies of these library classes (VectorBuilder.java, TextStyleSpan.java,
 * Arity3Function.java, RelativeMoveTo.java) stay out of the build.
 */

/** The code's names for ImageVector as Java code holds it: the real vector the builder built. */
open class IconVector(@JvmField val real: RealImageVector)

open class ImageVector(real: RealImageVector) : IconVector(real)

open class ab2(real: RealImageVector) : ImageVector(real)

/** What the code's builders return, so that it fits each of the names above. */
class TextStyleSpan(real: RealImageVector) : ab2(real)

/**
 * ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
 * tintBlendMode, autoMirror) in its compiled form: the arguments and the defaults mask go on unchanged to
 * the real builder's defaults constructor.
 */
open class VectorBuilder(
    name: String?, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaultsMask: Int,
) {
    @JvmField val real: RealImageVector.Builder = BUILDER.invokeWithArguments(
        name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaultsMask, null,
    ) as RealImageVector.Builder

    fun build(): TextStyleSpan = TextStyleSpan(real.build())

    companion object {
        private val BUILDER: MethodHandle = MethodHandles.publicLookup().findConstructor(
            RealImageVector.Builder::class.java,
            MethodType.methodType(
                Void.TYPE, String::class.java, Float::class.java, Float::class.java, Float::class.java,
                Float::class.java, Long::class.java, Int::class.java, Boolean::class.java, Int::class.java,
                DefaultConstructorMarker::class.java,
            ),
        )

        /** Builder.addPath(pathData, pathFillType, name, fill, ...) with its JVM name. */
        private val ADD_PATH: MethodHandle = MethodHandles.publicLookup().findVirtual(
            RealImageVector.Builder::class.java, "addPath-oIyEayM",
            MethodType.methodType(
                RealImageVector.Builder::class.java, List::class.java, Int::class.java, String::class.java,
                Brush::class.java, Float::class.java, Brush::class.java, Float::class.java, Float::class.java,
                Int::class.java, Int::class.java, Float::class.java, Float::class.java, Float::class.java,
                Float::class.java,
            ),
        )

        /**
         * The material icons' path: the nodes filled with [fill], no stroke, the stroke values the
         * code passes (width 1, cap Butt (0), join Bevel (2), miter 1) and no trimming.
         */
        @JvmStatic
        fun addPath(builder: VectorBuilder, pathData: List<*>, fillType: Int, fill: Any?) {
            val nodes = pathData.map { if (it is PathNodeRef) it.node else it as PathNode }
            ADD_PATH.invokeWithArguments(
                builder.real, nodes, fillType, "", brushOf(fill), 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f,
                1.0f, 0.0f,
            )
        }

        @JvmStatic
        fun a(builder: VectorBuilder, pathData: List<*>, fillType: Int, fill: Any?) =
            addPath(builder, pathData, fillType, fill)

        private fun brushOf(fill: Any?): Brush? = when (fill) {
            is SolidBrush -> fill.real
            is ScopeFactory -> fill.real
            else -> fill as Brush?
        }
    }
}

class ImageVectorBuilder(
    name: String?, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaultsMask: Int,
) : VectorBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaultsMask)

class za2(
    name: String?, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaultsMask: Int,
) : VectorBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaultsMask) {
    fun b(): TextStyleSpan = build()
}

/** SolidColor(Color(packed)): the fill the code hands to addPath. */
open class SolidBrush(color: Long) {
    @JvmField val real: SolidColor = SolidColor(Color(color.toULong()))
}

class PathAttrs(color: Long) : SolidBrush(color)

class f15(color: Long) : SolidBrush(color)

/**
 * PathBuilder (the marker argument is the compiled default constructor's). The real builder's node list
 * is [nodes]; the members hand on to the real builder's.
 */
open class PathBuilder(@Suppress("UNUSED_PARAMETER") marker: Byte) {
    @JvmField val real: RealPathBuilder = RealPathBuilder()
    @JvmField val nodes: List<PathNode> = real.nodes

    fun close() { real.close() }
    fun moveTo(x: Float, y: Float) { real.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { real.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { real.lineToRelative(dx, dy) }
    fun horizontalLineToRelative(dx: Float) { real.horizontalLineToRelative(dx) }
    fun verticalLineToRelative(dy: Float) { real.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    }

    // The insights card's icons call the builder under other names; its path data decides what each draws:
    // relativeLineTo is l, reflectedCurveTo s, horizontalLineTo h and verticalLineTo v (relative), and
    // relativeVerticalLineTo V (absolute).
    fun relativeLineTo(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun reflectedCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun horizontalLineTo(dx: Float) = horizontalLineToRelative(dx)
    fun verticalLineTo(dy: Float) = verticalLineToRelative(dy)
    fun relativeVerticalLineTo(y: Float) { real.verticalLineTo(y) }
}

class IconPathBuilder(marker: Byte) : PathBuilder(marker)

/** The short names' builder: c curveToRelative (and the node list), j reflectiveCurveToRelative, a close,
 *  h moveTo, m verticalLineToRelative, e horizontalLineToRelative. */
class zl1(marker: Byte) : PathBuilder(marker) {
    @JvmField val c: List<PathNode> = nodes
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun a() = close()
    fun h(x: Float, y: Float) = moveTo(x, y)
    fun m(dy: Float) = verticalLineToRelative(dy)
    fun e(dx: Float) = horizontalLineToRelative(dx)
}

/** The short names' merged class: i starts a path builder at (x, y) (PathBuilder().moveTo(x, y)). */
object ko3 {
    @JvmStatic fun i(x: Float, y: Float): zl1 = zl1(0).also { it.moveTo(x, y) }
}

/** R8's outlined path steps: moveTo(x, y), horizontalLineToRelative(dx), verticalLineToRelative(dy). */
object PathSegments {
    @JvmStatic fun moveThenLines(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y)
        path.horizontalLineToRelative(dx)
        path.verticalLineToRelative(dy)
    }
}

/** The code's names for PathNode's commands, each holding the real node that addPath passes on. */
abstract class PathNodeRef(@JvmField val node: PathNode)

class PathMoveTo(x: Float, y: Float) : PathNodeRef(PathNode.MoveTo(x, y))
class PathSegmentMove(x: Float, y: Float) : PathNodeRef(PathNode.MoveTo(x, y))
class PathLineTo(x: Float, y: Float) : PathNodeRef(PathNode.LineTo(x, y))
class PathRelativeLineTo(dx: Float, dy: Float) : PathNodeRef(PathNode.RelativeLineTo(dx, dy))
class PathSegmentLine(dx: Float) : PathNodeRef(PathNode.RelativeHorizontalTo(dx))
class PathSegmentVertical(dy: Float) : PathNodeRef(PathNode.RelativeVerticalTo(dy))
object PathClose : PathNodeRef(PathNode.Close)
object Arity3Function : PathNodeRef(PathNode.Close)

/*
 * The icon getters and caches the code reads (R8 put them in classes of their own). A cache holds the vector
 * the code built on first use; a getter is a material icon, chosen by its use (R8 hid which), as the code's
 * ImageVector.
 */
object ListIconHolder { @JvmField var icon: ImageVector? = null }
object BuildIconHolder { @JvmField var icon: ImageVector? = null }
object IconHolder { @JvmField var barChartIcon: ImageVector? = null }
object ImageVectors { @JvmField var trendingUpIcon: ImageVector? = null }

object IconCache {
    @JvmField var freeBreakfastIcon: ImageVector? = null

    /** The insight on tomorrow's events. */
    @JvmStatic fun tomorrowIcon(): TextStyleSpan = TextStyleSpan(Icons.Filled.Today)
}

object PieChartIcons {
    @JvmField var pieChartIcon: ImageVector? = null

    /** The insight on the next free block. */
    @JvmStatic fun nextFreeIcon(): TextStyleSpan = TextStyleSpan(Icons.Filled.EventAvailable)
}

object ScheduleIcons {
    /** The insight on the day's earliest start and latest end. */
    @JvmStatic fun scheduleIcon(): TextStyleSpan = TextStyleSpan(Icons.Filled.Schedule)
}

object AppIcons {
    /** The signed-in account's "connected to" confirmation. */
    @JvmStatic fun connectedIcon(): TextStyleSpan = TextStyleSpan(Icons.Filled.CheckCircle)
}

object IconSet {
    /** The selected calendar's mark (cd_selected). */
    @JvmStatic fun check(): TextStyleSpan = TextStyleSpan(Icons.Filled.Check)
}

object CtaIcons {
    /** The app icon screen's "Support development" row. */
    @JvmStatic fun supportIcon(): TextStyleSpan = TextStyleSpan(Icons.Filled.Favorite)
}

object InfoIcons {
    /** The app icon screen's note. */
    @JvmStatic fun infoIcon(): TextStyleSpan = TextStyleSpan(Icons.Outlined.Info)
}
