/*
 * Abstract class extending SharedBase that adds no members.
 */
package unnamed;

public abstract class SubclassBase extends SharedBase {
}
