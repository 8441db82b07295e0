/*
 * Collects vector image data and turns it, once, into a TextStyleSpan holding a root
 * VectorGroupNode. groupStack starts with rootGroup; addPath appends path nodes to the group on
 * top of the stack, and build folds each group above the root into its parent before wrapping the
 * root. The built flag makes the builder single use: addPath and build both check it, and build
 * sets it at the end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VectorBuilder {
   public boolean built;
   public final String name;
   public final float width;
   public final float height;
   public final float viewportWidth;
   public final float viewportHeight;
   public final long tint;
   public final int blendMode;
   public final boolean autoMirror;
   public final ArrayList groupStack;
   public final GroupParams rootGroup;

   // bits of defaultsMask select the default for name (0x1), tint (0x20), blendMode (0x40) and autoMirror (0x80)
   public VectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int defaultsMask) {
      // Example: defaultsMask 0x61 sets name to the empty string, tint to
      // ColorSpaceFlags.UNSPECIFIED and blendMode to 5, while autoMirror keeps the passed value.
      long resolvedTint = (defaultsMask & 0x20) != 0 ? ColorSpaceFlags.UNSPECIFIED : tint;
      String resolvedName = (defaultsMask & 1) != 0 ? "" : name;
      int resolvedBlendMode = (defaultsMask & 0x40) != 0 ? 5 : blendMode;
      boolean resolvedAutoMirror = (defaultsMask & 0x80) != 0 ? false : autoMirror;
      this.name = resolvedName;
      this.width = width;
      this.height = height;
      this.viewportWidth = viewportWidth;
      this.viewportHeight = viewportHeight;
      this.tint = resolvedTint;
      this.blendMode = resolvedBlendMode;
      this.autoMirror = resolvedAutoMirror;
      this.groupStack = new ArrayList<>();
      // The root group is also kept in its own field, so build can wrap it once the stack is
      // reduced to it.
      this.rootGroup = new GroupParams(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 1023);
      this.groupStack.add(this.rootGroup);
   }

   public static void addPath(VectorBuilder builder, ArrayList pathData, int fillType, FillBrush fill) {
      if (builder.built) {
         CoroutineErrors.error("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
      }

      // Paths go to the last group in the stack, which is the root when nothing else is on it;
      // every path gets an empty name and fixed values for the remaining node parameters.
      ArrayList groupStack = builder.groupStack;
      ((GroupParams) groupStack.get(groupStack.size() - 1)).children
            .add(new VectorPathNode("", pathData, fillType, fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 1.0F, 0.0F));
   }

   public final TextStyleSpan build() {
      if (this.built) {
         CoroutineErrors.error("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
      }

      while (true) {
         ArrayList groupStack = this.groupStack;
         if (groupStack.size() <= 1) {
            break;
         }
         if (this.built) {
            CoroutineErrors.error("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
         }
         // Example: stack [root, A, B] pops B into A's children, then A into root's children, so
         // nesting is kept from the inside out.
         GroupParams group = (GroupParams) groupStack.remove(groupStack.size() - 1);
         ArrayList children = ((GroupParams) groupStack.get(groupStack.size() - 1)).children;
         String groupName = group.name;
         float rotation = group.rotation;
         float pivotX = group.pivotX;
         float pivotY = group.pivotY;
         float scaleX = group.scaleX;
         float scaleY = group.scaleY;
         float translationX = group.translationX;
         float translationY = group.translationY;
         List clipPath = group.clipPath;
         ArrayList groupChildren = group.children;
         children.add(new VectorGroupNode(groupName, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPath, groupChildren));
      }

      GroupParams root = this.rootGroup;
      VectorGroupNode rootNode = new VectorGroupNode(root.name, root.rotation, root.pivotX, root.pivotY, root.scaleX, root.scaleY, root.translationX, root.translationY, root.clipPath, root.children);
      TextStyleSpan vector = new TextStyleSpan(this.name, this.width, this.height, this.viewportWidth, this.viewportHeight, rootNode, this.tint, this.blendMode, this.autoMirror);
      // Set only after the span is built; any later addPath or build reaches the single-use error.
      this.built = true;
      return vector;
   }
}
