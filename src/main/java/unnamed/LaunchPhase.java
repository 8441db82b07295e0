/*
 * Three ordered launch phase constants: Initial, Main and Final.
 */
package unnamed;

public enum LaunchPhase {
    Initial, Main, Final;
}
