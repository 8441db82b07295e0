package unnamed

/**
 * How a read ended: the day sheet's read (HomeViewModel.DayDetailRead) and a file read that
 * throws a ReadException.
 */
enum class ReadState {
    LOADED,
    FAILED,
}
