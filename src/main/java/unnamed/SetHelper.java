/*
 * Gathers static helpers. One records a target in a map and returns a new set. Three key-hash
 * setters all forward to applyAndDispatch, which applies an update to one composer and then
 * reconciles a second.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class SetHelper {
   public static LinkedHashSet putAndCreateSet(LinkedHashMap map, String key, TransitionTarget target) {
      // Replaces any earlier target under the same key; the returned empty set is not linked to
      // the map.
      map.put(key, target);
      return new LinkedHashSet();
   }

   public static void applyAndDispatch(int highStart, NodeComposer composer, ComposeNodeKey updateBlock, NodeComposer attrs) {
      ComposeNodeSetter.applyUpdate(composer, updateBlock, highStart);
      ComposeNodeSetter.reconcile(attrs);
   }

   public static void setCompositeKeyHash(int hash, NodeComposer composer, ComposeNodeKey setter, NodeComposer attrs) { applyAndDispatch(hash, composer, setter, attrs); }
   public static void setKeyHash(int hash, NodeComposer composer, ComposeNodeKey setter, NodeComposer attrs) { applyAndDispatch(hash, composer, setter, attrs); }
   public static void setCompoundKey(int hash, NodeComposer composer, ComposeNodeKey setter, NodeComposer attrs) { applyAndDispatch(hash, composer, setter, attrs); }
}
