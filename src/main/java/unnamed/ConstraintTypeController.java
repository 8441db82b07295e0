/*
 * Reports one of three constraint flags of a WorkSpec, selected by constraintType. Type 0 reads
 * flag c and reports id 6, type 1 reads flag e and reports id 5, and any other byte reads flag f
 * and reports id 9.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public final class ConstraintTypeController extends BaseConstraintController {

    public final byte constraintType;

    public ConstraintTypeController(
            ConstraintStateTracker tracker, byte type) {
        super(tracker);
        constraintType = type;
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        switch (constraintType) {
            case 0:
                return workSpec.constraints.c;
            case 1:
                return workSpec.constraints.e;
        }
        return workSpec.constraints.f;
    }

    @Override
    public final int getConstraintId() {
        switch (constraintType) {
            case 0:
                return 6;
            case 1:
                return 5;
        }
        return 9;
    }

    @Override
    public final boolean isUnconstrained(Object value) {
        switch (constraintType) {
            case 0:
                return !((boolean) value);
            case 1:
                return !((boolean) value);
        }
        return !((boolean) value);
    }
}
