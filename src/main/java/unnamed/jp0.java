package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.glance.CompositionLocalsKt;

/** Glance's CompositionLocalsKt under its compiled name: e is LocalColors (GlanceTheme.colors), read
 *  as {@link GlanceColorFields} from the real local of the composition at hand. */
public final class jp0 {
    private jp0() {
    }

    public static final ProvidableCompositionLocal<GlanceColorFields> e = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new GlanceColorFields(scope.getCurrentValue(CompositionLocalsKt.getLocalColors())));
}
