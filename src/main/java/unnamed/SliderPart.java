/*
 * Names a slider's three parts: end thumb, start thumb and track.
 */
package unnamed;

public enum SliderPart {
    ENDTHUMB,
    STARTTHUMB,
    TRACK
}
