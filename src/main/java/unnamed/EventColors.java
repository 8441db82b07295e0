package unnamed;

public final class EventColors {
    /**
     * Each field holds one packed color value as a long; the constructor stores them in
     * declaration order.
     */
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long surface;
    public final long onSurface;
    public final long background;
    public final long onBackground;
    public final long error;
    public final long onError;
    public final long outline;
    public final long tertiary;
    public final long onTertiary;

    public EventColors(long primary, long onPrimary, long secondary, long onSecondary, long surface, long onSurface, long background, long onBackground, long error, long onError, long outline, long tertiary, long onTertiary) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.surface = surface;
        this.onSurface = onSurface;
        this.background = background;
        this.onBackground = onBackground;
        this.error = error;
        this.onError = onError;
        this.outline = outline;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
    }

    @Override
    public final boolean equals(Object other) {
        // An identical reference returns early without comparing any fields.
        if (this == other) {
            return true;
        }
        // Only EventColors instances can be equal; null and every other type give false.
        if (other == null || !(other instanceof EventColors)) {
            return false;
        }
        EventColors eventColors = (EventColors) other;
        int colorFlags = ColorSpaceFlags.h;
        // Fields are compared with ColorEquality.a in declaration order. The && chain stops at the
        // first pair that differs.
        return ColorEquality.a(this.primary, eventColors.primary) && ColorEquality.a(this.onPrimary, eventColors.onPrimary) && ColorEquality.a(this.secondary, eventColors.secondary) && ColorEquality.a(this.onSecondary, eventColors.onSecondary) && ColorEquality.a(this.surface, eventColors.surface) && ColorEquality.a(this.onSurface, eventColors.onSurface) && ColorEquality.a(this.background, eventColors.background) && ColorEquality.a(this.onBackground, eventColors.onBackground) && ColorEquality.a(this.error, eventColors.error) && ColorEquality.a(this.onError, eventColors.onError) && ColorEquality.a(this.outline, eventColors.outline) && ColorEquality.a(this.tertiary, eventColors.tertiary) && ColorEquality.a(this.onTertiary, eventColors.onTertiary);
    }

    @Override
    public final int hashCode() {
        int colorFlags = ColorSpaceFlags.h;
        // The HashingHelper.d calls are nested from primary outward. Hashing starts from
        // Long.hashCode(primary) * 31, folds onPrimary first and tertiary last with multiplier 31,
        // then adds Long.hashCode(onTertiary).
        return Long.hashCode(this.onTertiary) + HashingHelper.d(this.tertiary, HashingHelper.d(this.outline, HashingHelper.d(this.onError, HashingHelper.d(this.error, HashingHelper.d(this.onBackground, HashingHelper.d(this.background, HashingHelper.d(this.onSurface, HashingHelper.d(this.surface, HashingHelper.d(this.onSecondary, HashingHelper.d(this.secondary, HashingHelper.d(this.onPrimary, Long.hashCode(this.primary) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
