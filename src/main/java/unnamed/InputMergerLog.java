/*
 * Holds one log tag, made by LogTags.withPrefix from "InputMerger".
 */
package unnamed;

public abstract class InputMergerLog {
    public static final String TAG = LogTags.withPrefix("InputMerger");
}
