package unnamed

/**
 * How a read ended: the day sheet's read (HomeViewModel.DayDetailRead) and a file read that
 * throws a ReadException. The type the first commit lacks, written from those readers.
 */
enum class ReadState {
    LOADED,
    FAILED,
}
