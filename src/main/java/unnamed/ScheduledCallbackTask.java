/*
 * An ik1 created with a time. Running it hands the stored task to callback.D, and its text form
 * appends the callback to ik1's own.
 */
package unnamed;

public final class ScheduledCallbackTask extends ik1 {
    public final kk1 task;
    public final lc0 callback;

    public ScheduledCallbackTask(kk1 task, long time, lc0 callback) {
        super(time);
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.D(this.task);
    }

    @Override
    public final String toString() {
        return new StringBuilder(super.toString()).append(this.callback).toString();
    }
}
