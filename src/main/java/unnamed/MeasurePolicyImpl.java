/*
 * Concrete BaseMeasurePolicy that passes its owner and entries to the superclass.
 */
package unnamed;

public final class MeasurePolicyImpl extends BaseMeasurePolicy {
    public MeasurePolicyImpl(PolicyOwner owner, PolicyEntry[] entries) {
        super(owner, entries);
    }
}
