/*
 * Single-method callback that receives a MeasureOutcome through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(MeasureOutcome measureResult);
}
