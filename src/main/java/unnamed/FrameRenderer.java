/*
 * Single-method callback that receives an hl4 item together with an int index.
 */
package unnamed;

public interface FrameRenderer {
    void render(hl4 item, int index);
}
