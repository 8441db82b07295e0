/*
 * Runs a captured content lambda with a captured integer key inside a Composer, in one of two
 * shapes chosen by variant. Variant 0 calls the content directly. Any other variant first emits a
 * layout node, setting its measure policy, local map, key hash and a modifier carrying a
 * remembered callback, and composes the content inside it. Both shapes skip the group when the
 * changed mask lets the composer skip.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final byte variant;
    public final ContentLambda5 $content;
    public final int $key;

    public ComposeContentLambda(ContentLambda5 content, int key, byte variant) {
        this.variant = variant;
        this.$content = content;
        this.$key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is false only when the low two bits equal 2. For example, a
                // mask of 6 gives 6&3=2, hence false, while a mask of 7 gives 3, hence true.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The content always receives changed flags of 0.
                    this.$content.invoke(Integer.valueOf(this.$key), composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composerImpl.rememberedValue();
                    // The callback is built once per slot and stored, so recompositions reuse the
                    // same instance and the attached modifier stays stable.
                    if (remembered == ComposerEmpty.EMPTY) {
                        remembered = new CallbackLambda((byte) 13);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Callback callback = (Callback) remembered;
                    Combinable modifier = CallbackModifiers.attach(CenterAlignment2.DEFAULT, callback);
                    IntrinsicMeasurePolicy measurePolicy = ComposeDefaultsKt.styleFor(ColorDefaultsKt.DEFAULT_ALIGNMENT, false);
                    // The key hash and local map are read before the node starts, so they describe
                    // the enclosing composition.
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionContextRef compositionContextRef = composerImpl.getCurrentCompositionLocalMap();
                    Combinable materialized = ModifierMaterializer.materialize(composerImpl, modifier);
                    ComposeNodeCompanion.COMPANION.getClass();
                    // A new node is created from the factory only while inserting; otherwise the
                    // node already in this slot is reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(ComposeNodeConstructors.NODE_FACTORY);
                    } else {
                        composerImpl.useNode();
                    }
                    // The node is configured before any children are composed. Measure policy,
                    // locals and key hash come first, then reconcile, then the modifier.
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_MEASURE_POLICY, measurePolicy);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_LOCAL_MAP, compositionContextRef);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_KEY_HASH, Integer.valueOf(hashCode));
                    ComposeNodeSetter.reconcile(composerImpl);
                    ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_MODIFIER, materialized);
                    this.$content.invoke(Integer.valueOf(this.$key), composerImpl, Integer.valueOf(0));
                    // end(true) closes the node group opened by startReusableNode, after the
                    // content has emitted its children.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
