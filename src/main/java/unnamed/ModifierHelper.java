/*
 * Provides a default-settings step that casts the helper to ModifierNode, so a helper of any other
 * type throws ClassCastException.
 */
package unnamed;

public interface ModifierHelper {
   static void applyDefaultSettings(ModifierHelper helper) {
      ((ModifierNode)helper).applyFlags(8, false, true);
   }
}
