/*
 * Immutable title and text pair with value equality, a combined hash and a readable toString.
 */
package unnamed;

public final class SettingsRowInfo {
    public final String text;
    public final String title;

    public SettingsRowInfo(String title, String text) {
        // getClass() null-checks both strings, so hashCode never sees null.
        title.getClass();
        text.getClass();
        this.title = title;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsRowInfo)) {
            return false;
        }
        SettingsRowInfo settingsRowInfo = (SettingsRowInfo) other;
        // Two instances are equal only when both title and text match according to
        // BlendModeMapper.areEqual.
        if (!BlendModeMapper.areEqual(this.title, settingsRowInfo.title) || !BlendModeMapper.areEqual(this.text, settingsRowInfo.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.title.hashCode();
        // Combines the two hashes with the usual multiplier 31; for example, title hash 1 and text
        // hash 2 give 2 + 31 = 33.
        return this.text.hashCode() + (i * 31);
    }

    @Override
    public final String toString() {
        return HashingHelper.concat("SettingsRowInfo(title=", this.title, ", text=", this.text, ")");
    }
}
