/*
 * Final subclass of ReceiverGuard that adds no members of its own.
 */
package unnamed;

public final class ContentScrollBase extends ReceiverGuard {
}
