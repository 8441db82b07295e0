/*
 * Value type for one month's grid: year, month and a list of weeks. Equality compares all three
 * fields, and the hash and string form are built from the same fields.
 */
package unnamed;

import java.util.ArrayList;

public final class MonthGrid
{
    public final int year;
    public final int month;
    public final ArrayList weeks;

    public MonthGrid(ArrayList weeks, int year, int month)
    {
        this.year = year;
        this.month = month;
        this.weeks = weeks;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof MonthGrid))
            return false;

        MonthGrid other = (MonthGrid) obj;

        if (this.year != other.year)
            return false;

        if (this.month != other.month)
            return false;

        // weeks is dereferenced directly here and in hashCode and must not be null.
        if (!this.weeks.equals(other.weeks))
            return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        // The hash chains year hash times 31, then the month mixed with multiplier 31, and finally
        // adds the weeks hash.
        int result = Integer.hashCode(this.year) * 31;
        int mixed = HashMixer.mixInt(this.month, result, 31);
        return this.weeks.hashCode() + mixed;
    }

    @Override
    public final String toString()
    {
        // The helper builds the text up to the weeks label from year and month. The weeks list and
        // the closing parenthesis are then appended.
        StringBuilder builder = HashingHelper.buildPrefix(this.year, this.month, "MonthGrid(year=", ", month=", ", weeks=");
        builder.append(this.weeks);
        builder.append(")");

        String str = builder.toString();
        return str;
    }
}
