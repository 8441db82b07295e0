/*
 * MeasureScope that forwards every density, unit-conversion, layout-direction and layout call
 * unchanged to the SubcomposeScope held in density. It adds measureItem, which subcomposes one
 * item's content by index and keeps the resulting placeables in measuredCache. The item provider
 * is obtained from the factory once, at construction, and supplies the key and content type that
 * measureItem needs for each index.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;
import androidx.compose.ui.layout.MeasureScope;

public final class DelegatingLazyMeasure implements MeasureScope {
    public final SubcomposeScope density;
    public final ItemContentFactory factory;
    public final ItemProvider itemProvider;
    public final SavedState measuredCache;

    public DelegatingLazyMeasure(ItemContentFactory factory, SubcomposeScope density) {
        this.factory = factory;
        this.density = density;
        // The provider factory is invoked only here, so every measureItem call on this instance
        // uses the same provider.
        this.itemProvider = (ItemProvider) factory.itemProviderFactory.invoke();
        IntObjectMaps.emptyIntObjectMap();
        // The cache starts empty, and this class never removes entries from it.
        this.measuredCache = new SavedState();
    }

    @Override
    public float spToDp(long j) {
        return this.density.spToDp(j);
    }

    @Override
    public long dpSizeToSize(long j) {
        return this.density.dpSizeToSize(j);
    }

    @Override
    public float spToPx(long j) {
        return this.density.spToPx(j);
    }

    @Override
    public ViewportSource layout(int width, int height, Map alignmentLines, Callback placementBlock) {
        return this.density.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public long dpToSp(float f) {
        return this.density.dpToSp(f);
    }

    @Override
    public float intPxToDp(int i) {
        return this.density.intPxToDp(i);
    }

    @Override
    public float pxToDp(float f) {
        return this.density.pxToDp(f);
    }

    @Override
    public float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public boolean isLookingAhead() {
        return this.density.isLookingAhead();
    }

    @Override
    public float dpToPx(float f) {
        return this.density.dpToPx(f);
    }

    /**
     * Returns the stored placeables when measuredCache already holds a list for the index, so
     * repeated requests for one item skip subcomposition.
     */
    public final List measureItem(int i) {
        List cached = (List) this.measuredCache.get(i);
        if (cached != null) {
            return cached;
        }
        Object key = this.itemProvider.getKey(i);
        Object contentType = this.itemProvider.getContentType(i);
        // The key and content type go to the factory to get the composable content; the same key
        // is then passed to subcompose together with that content.
        Function2 content = this.factory.getContent(i, key, contentType);
        List placeables = this.density.subcompose(content, key);
        // Stores the fresh list under the index before returning it, so the next call for this
        // index returns from the cache.
        this.measuredCache.set(i, placeables);
        return placeables;
    }

    @Override
    public ViewportSource layoutWithRulers(int width, int height, Map alignmentLines, Callback rulers, Callback placementBlock) {
        return this.density.layoutWithRulers(width, height, alignmentLines, rulers, placementBlock);
    }

    @Override
    public int roundDpToPx(float f) {
        return this.density.roundDpToPx(f);
    }

    @Override
    public long pxToSp(float f) {
        return this.density.pxToSp(f);
    }

    @Override
    public long sizeToDpSize(long j) {
        return this.density.sizeToDpSize(j);
    }

    @Override
    public int roundSpToPx(long j) {
        return this.density.roundSpToPx(j);
    }

    @Override
    public HeaderBuilder getLayoutDirection() {
        return this.density.getLayoutDirection();
    }
}
