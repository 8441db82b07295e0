/*
 * An exception whose message is shortMessage, followed by a newline and the hint when hint is
 * non-null and StringUtils.p0 returns false. For example, "Bad" with hint "Try" gives "Bad\nTry".
 * A null shortMessage throws NullPointerException from concat.
 */
package unnamed;

public final class ShortMessageException extends BaseCalendarException {
    private final String shortMessage;
    private final String classSerialName;
    private final String hint;

    public ShortMessageException(String shortMessage, String classSerialName, String hint) {
        super(shortMessage.concat((hint == null || StringUtils.p0(hint)) ? "" : "\n".concat(hint)));
        this.shortMessage = shortMessage;
        this.classSerialName = classSerialName;
        this.hint = hint;
    }
}
