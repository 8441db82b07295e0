/*
 * Holds one shared ComposerEmptySlot built with kind 5, so callers reuse a single instance.
 */
package unnamed;

public final class ConstantHolder {
   public static final ComposerEmptySlot DEFAULT_SPEC = new ComposerEmptySlot((byte)5);
}
