package unnamed;

/**
 * The look of an all-day busy block (AllDayBusy: a fill and a text colour),
 * which implements it and names no member of it.
 */
public interface BusyStyle {
}
