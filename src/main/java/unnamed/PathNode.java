/*
 * Abstract base with an entries list, whose subclasses implement matches, excludes and copy for
 * jz1 elements.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathNode {
  public ArrayList entries;

  public abstract boolean excludes(jz1 element);

  public abstract boolean matches(jz1 element);

  public abstract PathNode copy();
}
