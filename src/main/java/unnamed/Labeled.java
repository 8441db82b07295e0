/*
 * Declares one method that returns a String label for its implementor.
 */
package unnamed;

public interface Labeled {
    String label();
}
