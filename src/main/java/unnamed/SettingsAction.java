/*
 * Names five actions a settings control can ask for.
 */
package unnamed;

public enum SettingsAction {
    TurnOn,
    TurnOff,
    RequestPermission,
    OpenAppSettings,
    OpenChannelSettings;

    SettingsAction() {
    }
}
