/*
 * Enum of three named history merge modes, with no fields or behavior of its own.
 */
package unnamed;

public enum HistoryMergeMode {
    MergeIfPossible,
    ClearHistory,
    NeverMerge
}
