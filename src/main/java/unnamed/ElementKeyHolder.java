/*
 * Coroutine-context-style element that also serves as its own key type. All variants share the
 * same fold, get, minusKey and plus logic through CommonUtils. Only getKey differs, so the variant
 * decides which key the element is stored and looked up under.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ElementKeyHolder implements ContextElement, ContextKey {
    /**
     * Key shared by every variant-0 instance, separate from FIRST and SECOND.
     */
    public static final ArrangementStyle KEY = new ArrangementStyle((byte) 26);
    public final byte variant;
    /**
     * Variant 1 reports FIRST as its key, and FIRST is itself variant 1, so it keys itself.
     * SECOND, as variant 2, also returns itself.
     */
    public static final ElementKeyHolder FIRST = new ElementKeyHolder((byte) 1);
    public static final ElementKeyHolder SECOND = new ElementKeyHolder((byte) 2);

    public ElementKeyHolder(byte b) {
        this.variant = b;
    }

    @Override
    public final Object fold(Function2 function2, Object obj) {
        switch (this.variant) {
            case 0:
                return function2.invoke(obj, this);
            case 1:
                return function2.invoke(obj, this);
            default:
                return function2.invoke(obj, this);
        }
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        switch (this.variant) {
            case 0:
                return CommonUtils.elementForKey(this, contextKey);
            case 1:
                return CommonUtils.elementForKey(this, contextKey);
            default:
                return CommonUtils.elementForKey(this, contextKey);
        }
    }

    @Override
    public final ContextChain minusKey(ContextKey contextKey) {
        switch (this.variant) {
            case 0:
                return CommonUtils.withoutKey(this, contextKey);
            case 1:
                return CommonUtils.withoutKey(this, contextKey);
            default:
                return CommonUtils.withoutKey(this, contextKey);
        }
    }

    @Override
    public final ContextChain plus(ContextChain contextChain) {
        switch (this.variant) {
            case 0:
                return CommonUtils.withElement(this, contextChain);
            case 1:
                return CommonUtils.withElement(this, contextChain);
            default:
                return CommonUtils.withElement(this, contextChain);
        }
    }

    @Override
    public final ContextKey getKey() {
        // Variant 0 maps to KEY, so all variant-0 instances share one key. Any variant-1 instance,
        // even a new one, maps to FIRST. Any other variant is its own key.
        switch (this.variant) {
            case 0:
                return KEY;
            case 1:
                return FIRST;
            default:
                return this;
        }
    }
}
