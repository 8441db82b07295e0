/*
 * Holds a file name and a ClockSource, and shares a regex matching names that start or end with a
 * dot or end in a decimal or 0x-hex label.
 */
package unnamed;

public final class HostFilter {
    public static final RegexFilter INVALID_NAME_PATTERN = new RegexFilter("(\\..*)|(.*\\.)|((.*\\.)?[0-9]+)|((.*\\.)?0[xX][0-9a-fA-F]*)");
    public final String fileName;
    public final ClockSource port;

    public HostFilter(ClockSource port, String fileName) {
        this.fileName = fileName;
        this.port = port;
    }
}
