/*
 * Six contrast directions as plain constants, with no behaviour attached.
 */
package unnamed;

public enum ContrastDirection {
    DARKER,
    LIGHTER,
    RELATIVE_DARKER,
    RELATIVE_LIGHTER,
    NEARER,
    FARTHER;
}
