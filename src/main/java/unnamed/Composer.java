package unnamed;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function0;

/**
 * The code's name for androidx.compose.runtime.Composer. Its other names (UiComposer) extend
 * it and every object of it is a ComposerImpl wrapper. The renamed members are hand-ons to the real
 * Composer members.
 */
public interface Composer extends androidx.compose.runtime.Composer {
    @Override UiComposerImpl startRestartGroup(int key);
    @Override n74 endRestartGroup();
    @Override CompositionLocalMap getCurrentCompositionLocalMap();

    /** startRestartGroup */
    default UiComposerImpl d0(int key) { return startRestartGroup(key); }
    /** endRestartGroup */
    default n74 t() { return endRestartGroup(); }
    default n74 finishRestartGroup() { return endRestartGroup(); }
    /** changedInstance */
    default boolean f(Object value) { return changedInstance(value); }
    /** rememberedValue */
    default Object O() { return rememberedValue(); }
    default Object nextSlot() { return rememberedValue(); }
    default Object nextRemembered() { return rememberedValue(); }
    /** startReplaceGroup */
    default void b0(int key) { startReplaceGroup(key); }
    default void startGroup(int key) { startReplaceGroup(key); }
    default void beginReplaceGroup(int key) { startReplaceGroup(key); }
    default UiComposerImpl beginRestartGroup(int key) { return startRestartGroup(key); }
    /** endReplaceGroup */
    default void s() { endReplaceGroup(); }
    /** The end of the innermost group: endNode() for a node, else endReplaceGroup(). */
    default void p(boolean isNode) { if (isNode) endNode(); else endReplaceGroup(); }
    default void end(boolean isNode) { p(isNode); }
    default void endGroup(boolean isNode) { p(isNode); }
    default void endBlock(boolean isNode) { p(isNode); }
    default void endReplaceableGroup(boolean isNode) { p(isNode); }
    default void endReplaceGroup(boolean isNode) { p(isNode); }
    default void finishNode(boolean isNode) { p(isNode); }
    /** endNode */
    default void r() { endNode(); }
    default void endNode(boolean isNode) { p(isNode); }
    /** consume */
    default <T> T j(CompositionLocal<T> local) { return consume(local); }
    default <T> T readLocal(CompositionLocal<T> local) { return consume(local); }
    /** consume of a local the code holds under its own key name */
    default Object consume(CompositionLocalKey key) { return consume(((LocalKey) key).real); }
    default Object j(CompositionLocalKey key) { return consume(key); }
    default Object readLocal(CompositionLocalKey key) { return consume(key); }
    /** shouldExecute(parametersChanged, flags), written (flags, parametersChanged) */
    default boolean R(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    default boolean shouldExecute(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    default boolean shouldCompose(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    default boolean shouldRun(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    /** startReusableNode */
    default void f0() { startReusableNode(); }
    default void beginNode() { startReusableNode(); }
    default void beginReusableNode() { startReusableNode(); }
    /** createNode */
    default void k(Function0 factory) { createNode(factory); }
    default void makeNode(Function0 factory) { createNode(factory); }
    /** useNode */
    default void p0() { useNode(); }
    default void useExistingNode() { useNode(); }
    default void reuseNode() { useNode(); }
    /** inserting, skipping, defaultsInvalid */
    default boolean C() { return getInserting(); }
    default boolean D() { return getSkipping(); }
    default boolean A() { return getDefaultsInvalid(); }
    /** startDefaults, endDefaults */
    default void W() { startDefaults(); }
    default void q() { endDefaults(); }
}
