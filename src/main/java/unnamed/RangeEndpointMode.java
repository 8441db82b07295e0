/*
 * Four constants choosing which range endpoints apply: none, start, end or both.
 */
package unnamed;

public enum RangeEndpointMode {
    NONE,
    START,
    END,
    BOTH;

}
