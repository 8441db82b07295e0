/*
 * Exposes one shared e25 constant, DEFAULT, built once from the byte 17.
 */
package unnamed;

public interface LayoutDefaults {
  public static final e25 DEFAULT = new e25((byte) 17);
}
