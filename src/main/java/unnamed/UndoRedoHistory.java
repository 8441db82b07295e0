/*
 * Seeds bounded undo and redo stacks from two initial operation lists, after checking the capacity
 * and the combined size against fd2.a.
 */
package unnamed;

import java.util.List;

public final class UndoRedoHistory {
    public final int capacity;
    public final t05 redoStack;
    public final t05 undoStack;

    public UndoRedoHistory(List undoOperations, List redoOperations, int capacity) {
        this.capacity = capacity;
        // A capacity of 0 passes this check.
        if ((capacity >= 0 ? 1 : 0) == 0) {
            fd2.a("Capacity must be a positive integer");
        }
        // For example, capacity 3 with two undo and two redo operations triggers this check, since
        // 4 > 3.
        if ((undoOperations.size() + redoOperations.size() <= capacity ? 1 : 0) == 0) {
            fd2.a("Initial list of undo and redo operations have a size greater than the given capacity.");
        }
        // Each stack is a new t05 filled with the caller's items in list order.
        t05 undoList = new t05();
        undoList.addAll(undoOperations);
        this.undoStack = undoList;
        t05 redoList = new t05();
        redoList.addAll(redoOperations);
        this.redoStack = redoList;
    }
}
