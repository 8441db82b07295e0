/*
 * Emits a layout node whose modifier follows the held i04 state and whose only child is whatever
 * composable the holder contains at that moment. The outer kind builds no node itself; it composes
 * a fresh inner instance that shares the same state and holder. The inner kind builds the modifier
 * chain, remembers a measure policy, starts the node, writes its properties, and then invokes the
 * content.
 */
package unnamed;

// Composable content lambda; kind 0 wraps kind 1 in a provided value, kind 1 lays out the held content
public final class ContentLambda3 implements vy1 {
    public final byte kind;
    public final i04 state;
    public final MutableState valueHolder;

    public ContentLambda3(i04 state, MutableState valueHolder, byte b) {
        this.kind = b;
        this.state = state;
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        byte b = this.kind;
        var unit = vr5.a;
        MutableState valueHolder = this.valueHolder;
        i04 state = this.state;
        Composer composer = (Composer) composerParam;
        int intValue = (Integer) intParam;
        switch (b) {
            case 0: {
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(i, changed)) {
                    // Boolean.TRUE goes through nk.b.a, and the nested lambda is registered under
                    // a fixed key via cy.W, so the inner content keeps one group identity across
                    // recompositions.
                    y10.e(nk.b.a(Boolean.TRUE), cy.W(1022273628, new ContentLambda3(state, valueHolder, (byte) 1), composerImpl), composerImpl, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(i, changed)) {
                    // Remembered slots are read in order, so the three read-then-store pairs below
                    // must keep their order and must not become conditional; otherwise each read
                    // would receive another slot's value.
                    Object obj = composerImpl.O();
                    Object composerEmptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (obj == composerEmptySlot) {
                        // The rh callback has no key, so it is created on the first composition
                        // and reused afterwards.
                        obj = new rh((byte) 3);
                        composerImpl.updateRememberedValue(obj);
                    }
                    hy1 callback = (hy1) obj;
                    za3 interactionEL = lo4.b(wa3.c, false, callback);
                    // The fk wrapper is rebuilt whenever the state object differs from the one in
                    // the last composition, so the modifier always refers to the current state.
                    boolean stateChanged = composerImpl.changed(state);
                    Object stateColorModifier = composerImpl.O();
                    if (stateChanged || stateColorModifier == composerEmptySlot) {
                        stateColorModifier = new fk(state, (byte) 0);
                        composerImpl.updateRememberedValue(stateColorModifier);
                    }
                    // The factor given to o40.g is 1.0 when the state can calculate its position
                    // and 0.0 otherwise, and it is recomputed on every run of this branch.
                    za3 stateColorInteractionEl = o40.g(u11.h0(interactionEL, (hy1) stateColorModifier),
                            state.getCanCalculatePosition() ? 1.0F : 0.0F);

                    // The content is read from the holder each time this runs, so a new composable
                    // stored there is the one invoked below.
                    vy1 content = (vy1) valueHolder.getValue();

                    Object policy = composerImpl.O();
                    if (policy == composerEmptySlot) {
                        policy = hi.c;
                        composerImpl.updateRememberedValue(policy);
                    }
                    v63 measurePolicy = (v63) policy;
                    // The composer's long T is folded to an int with Long.hashCode and stored on
                    // the node as its composite key hash.
                    int hashCode = Long.hashCode(composerImpl.T);
                    CompositionContextRef locals = composerImpl.getCurrentCompositionLocalMap();
                    za3 materialized = ModifierMaterializer.materialize(composerImpl, stateColorInteractionEl);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composerImpl.f0();
                    // Exactly one of k or p0 runs before the ComposeNodeSetter.set writes below; those writes must
                    // stay after this branch.
                    if (composerImpl.S) {
                        composerImpl.k(NodeFactoryRef.CONSTRUCTOR);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeSetter.set(composerImpl, LayoutConstants.setMeasurePolicy, measurePolicy);
                    ComposeNodeSetter.set(composerImpl, LayoutConstants.setLocalMap, locals);
                    Integer boxedHashCode = hashCode;
                    ComposeNodeSetter.set(composerImpl, LayoutConstants.setCompositeKeyHash, boxedHashCode);
                    ComposeNodeSetter.reconcile(composerImpl);
                    ComposeNodeSetter.set(composerImpl, LayoutConstants.setModifier, materialized);
                    // The content runs only after every node property is set, so it composes as
                    // this node's child.
                    ko3.t(0, content, composerImpl, true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
