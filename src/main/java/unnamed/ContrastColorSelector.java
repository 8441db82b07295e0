/*
 * Maps an event state to a provider color or to a fixed contrast result, depending on the selector
 * kind. It returns null when the state's device type does not match that kind. Kinds 0, 3 and 5
 * behave the same, kind 2 adds a fallback, kinds 1, 4 and 6 differ only in their color pair, and
 * every other kind shares one phone branch.
 */
package unnamed;

/** Picks a color or contrast pairing from the provider for the given device state; {@code kind} selects which. */
public final class ContrastColorSelector implements Callback {
    public final byte kind;
    public final ColorProvider provider;

    public ContrastColorSelector(ColorProvider provider, byte kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        ColorProvider provider = this.provider;
        // Any argument that is not an EventState throws ClassCastException here.
        EventState ws = (EventState) obj;
        DeviceType watch = DeviceType.WATCH;
        DeviceType phone = DeviceType.PHONE;
        switch (kind) {
        case 0:
            // Dereferences the state, so a null argument throws NullPointerException before any
            // device check.
            ws.getClass();
            // Phone only: dark mode picks phoneLight() and light mode picks phoneDark(), so PHONE
            // with isDarkMode true gives phoneLight(); any other device type gives null.
            return ws.deviceType == phone ? ws.isDarkMode ? provider.phoneLight() : provider.phoneDark() : null;
        case 1:
            ws.getClass();
            // Watch only; kinds 4 and 6 build the same result with other color pairs.
            return ws.deviceType == watch ? new ContrastResult(provider.watchColorA(), provider.watchColorB(), 10.0, ColorShift.DARKER, false, ContrastLevel.FARTHER, 16) : null;
        case 2:
            ws.getClass();
            // Same as kind 0 on a phone, but a non-phone device gets provider.fallback() instead
            // of null.
            return ws.deviceType == phone ? ws.isDarkMode ? provider.phoneLight() : provider.phoneDark() : provider.fallback();
        case 3:
            ws.getClass();
            return ws.deviceType == phone ? ws.isDarkMode ? provider.phoneLight() : provider.phoneDark() : null;
        case 4:
            ws.getClass();
            return ws.deviceType == watch ? new ContrastResult(provider.watchColorC(), provider.watchColorD(), 10.0, ColorShift.DARKER, false, ContrastLevel.FARTHER, 16) : null;
        case 5:
            ws.getClass();
            return ws.deviceType == phone ? ws.isDarkMode ? provider.phoneLight() : provider.phoneDark() : null;
        case 6:
            ws.getClass();
            return ws.deviceType == watch ? new ContrastResult(provider.watchColorE(), provider.watchColorF(), 10.0, ColorShift.DARKER, false, ContrastLevel.FARTHER, 16) : null;
        // Any kind outside 0 to 6 lands here: phone only, pairing watchColorC with watchColorG at
        // 5.0 with RELATIVE_LIGHTER rather than 10.0 with DARKER.
        default:
            ws.getClass();
            return ws.deviceType == phone ? new ContrastResult(provider.watchColorC(), provider.watchColorG(), 5.0, ColorShift.RELATIVE_LIGHTER, false, ContrastLevel.FARTHER, 16) : null;
        }
    }
}
