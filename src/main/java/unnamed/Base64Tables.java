/*
 * Builds the standard Base64 alphabet as UTF-8 bytes in a static initializer and exposes it as
 * standardAlphabet.
 */
package unnamed;

public abstract class Base64Tables {
    public static final byte[] standardAlphabet;

    static {
        ClockSource clockSource = ClockSource.INSTANCE;
        standardAlphabet = ArrangementStyle.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ArrangementStyle.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
