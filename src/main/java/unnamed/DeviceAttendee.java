/*
 * Holds one attendee as an id, a name, an email and two int codes, and compares and hashes by
 * value over all five fields. equals, hashCode and toString each walk the fields in declaration
 * order. Two records with the same id but a different status therefore differ.
 */
package unnamed;

public final class DeviceAttendee {
    public final long id;
    public final String name;
    public final String email;
    public final int relationship;
    public final int status;

    public DeviceAttendee(long id, String name, String email, int relationship, int status) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.relationship = relationship;
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeviceAttendee)) return false;
        DeviceAttendee other = (DeviceAttendee) obj;
        if (this.id != other.id) return false;
        // Name and email may be null; they are compared through BlendModeMapper.areEqual.
        if (!BlendModeMapper.areEqual(this.name, other.name)) return false;
        if (!BlendModeMapper.areEqual(this.email, other.email)) return false;
        if (this.relationship != other.relationship) return false;
        return this.status == other.status;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a factor of 31 in declaration order. For id 5, Long.hashCode gives
        // 5, so the running value starts at 155. A null name or email adds 0 instead of throwing.
        int result = 31 * Long.hashCode(this.id);
        result = result + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31;
        result = result + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31;
        result = HashMixer.mix(this.relationship, result, 31);
        return result + Integer.hashCode(this.status);
    }

    @Override
    public String toString() {
        // The builder returned by HashMixer.describe receives the remaining fields, closing with a
        // parenthesis.
        StringBuilder builder = HashMixer.describe(this.id, "DeviceAttendee(id=", ", name=", this.name);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", relationship=");
        builder.append(this.relationship);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(")");
        return builder.toString();
    }
}
