/*
 * Callback that receives a float value together with its integer index.
 */
package unnamed;

public interface IndexedFloatListener {
    void onFloatChanged(int index, float value);
}
