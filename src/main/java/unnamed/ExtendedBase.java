/*
 * Declares an abstract subclass of AbstractBase that adds no members.
 */
package unnamed;

public abstract class ExtendedBase extends AbstractBase {
}
