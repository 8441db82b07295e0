/*
 * Calls a static Worker method chosen by mode: mode 0 calls b, and any other mode calls a, each on
 * the stored worker.
 */
package unnamed;

import androidx.work.Worker;

public final class WorkerResultFunction implements ActionFunction {
    public final byte mode;
    public final Worker worker;

    public WorkerResultFunction(Worker worker, byte b) {
        this.mode = b;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        Worker worker = this.worker;
        switch (b) {
            case 0:
                return Worker.b(worker);
            default:
                return Worker.a(worker);
        }
    }
}
