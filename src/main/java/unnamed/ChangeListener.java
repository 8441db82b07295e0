/*
 * Contract to receive an object set collection and compare two objects.
 */
package unnamed;

public interface ChangeListener {
    void setListener(ObjectSetCollection objectSetCollection);

    boolean areEqual(Object obj, Object obj2);
}
