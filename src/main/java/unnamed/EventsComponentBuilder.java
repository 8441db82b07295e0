/*
 * Interface extending fl2 that adds no methods of its own.
 */
package unnamed;

public interface EventsComponentBuilder extends fl2 {
}
