/*
 * Immutable value for a section made of a header, a list of groups, a device flag and a key.
 * Equality compares all four fields, and the hash and string form are built from the same fields.
 */
package unnamed;

import java.util.List;

public final class CalendarNotificationSection
{
    public final String header;
    public final List groups;
    public final boolean isDevice;
    public final String key;

    public CalendarNotificationSection(boolean isDevice, List groups, String header, String key)
    {
        this.header = header;
        this.groups = groups;
        this.isDevice = isDevice;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof CalendarNotificationSection))
            return false;

        CalendarNotificationSection other = (CalendarNotificationSection) obj;

        if (!BlendModeMapper.areEqual(this.header, other.header))
            return false;

        if (!BlendModeMapper.areEqual(this.groups, other.groups))
            return false;

        // isDevice is a primitive and is compared directly, while the three reference fields go
        // through BlendModeMapper.areEqual.
        if (this.isDevice != other.isDevice)
            return false;

        if (!BlendModeMapper.areEqual(this.key, other.key))
            return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        // The hash is chained in declaration order: header hash times 31, groups mixed in with
        // multiplier 31, then isDevice, and finally the key hash is added. header and key are
        // dereferenced directly, so hashing throws if either is null.
        int result = HashingHelper.mixBoolean(HashingHelper.mixHash(this.header.hashCode() * 31, 31, this.groups), 31, this.isDevice);
        return this.key.hashCode() + result;
    }

    @Override
    public final String toString()
    {
        return "CalendarNotificationSection(header=" + this.header + ", groups=" + this.groups + ", isDevice=" + this.isDevice + ", key=" + this.key + ")";
    }
}
