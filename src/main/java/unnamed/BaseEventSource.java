/*
 * Abstract subclass of e20 that adds no members of its own.
 */
package unnamed;

public abstract class BaseEventSource extends e20 {
}
