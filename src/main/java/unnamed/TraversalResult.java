/*
 * Lists three outcomes a traversal step can return: continue, skip the current subtree, or stop.
 */
package unnamed;

public enum TraversalResult {
  ContinueTraversal,
  SkipSubtreeAndContinueTraversal,
  CancelTraversal
}
