/*
 * A value object describing one file in a folder: its uri, a non-null name, an optional
 * modification time and size, and whether it can be deleted. equals and hashCode cover all five
 * fields, so two entries match only when every field does. toString prints them in a
 * FolderFile(...) form.
 */
package unnamed;

public final class FolderFileEntry {
    public final String name;
    public final Long lastModified;
    public final Long sizeBytes;
    public final boolean supportsDelete;
    public final String uri;

    public FolderFileEntry(String uri, String name, Long lastModified, Long sizeBytes, boolean supportsDelete) {
        // Fails fast with NullPointerException for a null name. uri must also be non-null, because
        // equals and hashCode call methods on it directly.
        name.getClass();
        this.uri = uri;
        this.name = name;
        this.lastModified = lastModified;
        this.sizeBytes = sizeBytes;
        this.supportsDelete = supportsDelete;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FolderFileEntry) {
                FolderFileEntry other = (FolderFileEntry) obj;
                // uri is compared with String.equals; the name and the nullable Long fields go
                // through hh2.g.
                if (this.uri.equals(other.uri) && hh2.g(this.name, other.name) && hh2.g(this.lastModified, other.lastModified) && hh2.g(this.sizeBytes, other.sizeBytes) && this.supportsDelete == other.supportsDelete) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in field order: uri, name, lastModified, sizeBytes,
        // supportsDelete. A null Long contributes 0.
        int result = HashingHelper.mixHash(this.uri.hashCode() * 31, 31, this.name);
        int sizeHash = 0;
        Long lastModified = this.lastModified;
        int lastModifiedHash;
        if (lastModified == null) {
            lastModifiedHash = 0;
        } else {
            lastModifiedHash = lastModified.hashCode();
        }
        int withModified = (result + lastModifiedHash) * 31;
        Long sizeBytes = this.sizeBytes;
        if (sizeBytes != null) {
            sizeHash = sizeBytes.hashCode();
        }
        return Boolean.hashCode(this.supportsDelete) + ((withModified + sizeHash) * 31);
    }

    @Override
    public final String toString() {
        // HashMixer.builderOf starts the text with the uri and name pieces.
        // ArrayUtils.finishToString appends supportsDelete and the closing ")".
        StringBuilder builder = HashMixer.builderOf("FolderFile(uri=", this.uri, ", name=", this.name, ", lastModified=");
        builder.append(this.lastModified);
        builder.append(", sizeBytes=");
        builder.append(this.sizeBytes);
        builder.append(", supportsDelete=");
        return ArrayUtils.finishToString(")", this.supportsDelete, builder);
    }
}
