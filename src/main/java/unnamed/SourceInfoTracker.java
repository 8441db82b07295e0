/*
 * Searches a tree of rz1 nodes for a given jz1 and records go0 entries into the items list along
 * the path found, leaving the remaining operations to subclasses. findAndRecord recurses depth
 * first and records on the way back out, so the innermost entry is added first.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SourceInfoTracker {
  public Object items;

  /**
   * Byte 2 stores a plain Object and any other byte an empty ArrayList; addChildEntry casts items
   * to ArrayList, so recording needs the ArrayList form.
   */
  public SourceInfoTracker(byte b) {
    switch (b) {
      case 2:
        this.items = new Object();
        break;
      default:
        this.items = new ArrayList();
        break;
    }
  }

  public boolean findAndRecord(int i, rz1 pathNode, Object obj) {
    ArrayList compositionAnnotationItems = pathNode.a;
    int i2 = 0;
    // A node with a null child list counts as a match and records index i.
    if (compositionAnnotationItems == null) {
      addChildEntry(i, pathNode, null);
      return true;
    }
    int size = compositionAnnotationItems.size();
    for (int i3 = 0; i3 < size; i3++) {
      Object child = compositionAnnotationItems.get(i3);
      if (child instanceof jz1) {
        if (child == obj) {
          addChildEntry(i2, pathNode, child);
          return true;
        }
      } else if (child instanceof rz1) {
        if (findAndRecord(i, (rz1) child, obj)) {
          addChildEntry(i2, pathNode, child);
          return true;
        }
      } else {
        // A child that is neither jz1 nor rz1 is reported through c.j and ends the search with
        // false.
        c.j(child, "Unexpected child source info ");
        return false;
      }
    }
    return false;
  }

  public void addChildEntry(int i, rz1 pathNode, Object obj) {
    go0 contextMapEntry = new go0(i, null, null);
    ((ArrayList) this.items).add(contextMapEntry);
  }

  public abstract void measure(vs schema);

  public abstract void draw(ep4 method);

  public abstract void reset();

  public abstract void release();

  public abstract String getKey();

  public void recordKey(int i, Object after, rz1 pathNode, Object obj) {
    // Records only when after equals Composer.Empty. Any other value returns without adding an entry.
    if (!hh2.g(after, androidx.compose.runtime.Composer.Companion.getEmpty())) {
      return;
    }
    addChildEntry(i, pathNode, null);
  }

  public abstract hy1 createNode(ep4 method);

  public abstract void dispatch(ae0 target);

  public SourceInfoTracker() {
  }
}
