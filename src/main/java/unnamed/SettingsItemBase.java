/*
 * Abstract three-argument lambda type with no members of its own.
 */
package unnamed;

public abstract class SettingsItemBase implements ThreeArgLambda {
}
