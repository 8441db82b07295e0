/*
 * Holds a shared instance and two defaults built once at class load: a padding from
 * CalendarBackupUi.createPadding and a DefaultValueSet.
 */
package unnamed;

public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();

    public static final PaddingSpec ZERO_PADDING = CalendarBackupUi.createPadding(0.0F, 0.0F, 7, null);

    public static final DefaultValueSet DEFAULTS = new DefaultValueSet();
}
