/*
 * Enum with two constants, Challenge and DisableDirectly, and no fields.
 */
package unnamed;

public enum ChallengeMode {
    Challenge,
    DisableDirectly;

    ChallengeMode() {
    }
}
