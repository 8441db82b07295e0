/*
 * Three date kinds, MonthDate, InDate and OutDate; their declaration order fixes their ordinal
 * values.
 */
package unnamed;

public enum DateSelection {
    MonthDate,
    InDate,
    OutDate
}
