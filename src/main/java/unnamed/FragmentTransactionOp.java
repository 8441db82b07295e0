/*
 * Mutable record of one fragment transaction step: a command code, the target fragment, four
 * animation ids, a visibility flag, and current and previous lifecycle states.
 */
package unnamed;

public final class FragmentTransactionOp {
    public int enterAnim;
    public int exitAnim;
    public androidx.fragment.app.Fragment fragment;
    public int popEnterAnim;
    public int popExitAnim;
    public LifecycleState state;
    public int cmd;
    public boolean visible;
    public LifecycleState oldState;

    public FragmentTransactionOp() {
    }

    /**
     * This form sets visible to true and the two-argument form sets it to false. Both start state
     * and oldState at RESUMED.
     */
    public FragmentTransactionOp(int cmd, androidx.fragment.app.Fragment fragment, int expanded) {
        this.cmd = cmd;
        this.fragment = fragment;
        this.visible = true;
        this.state = this.oldState = LifecycleState.RESUMED;
    }

    public FragmentTransactionOp(int cmd, androidx.fragment.app.Fragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
        this.visible = false;
        this.state = this.oldState = LifecycleState.RESUMED;
    }
}
