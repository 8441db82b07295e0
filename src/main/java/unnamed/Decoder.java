package unnamed;

/**
 * Implementations map a RectHolder, a long and an int to an int.
 */
public interface Decoder {
    int decode(RectHolder rectHolder, long l, int n);
}
