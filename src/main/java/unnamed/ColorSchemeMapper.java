/*
 * Maps an EventState to a color-scheme value through one of thirty switch branches, chosen by the
 * variant byte fixed at construction. Some branches return a DynamicColor from the ColorProvider
 * as it is. Others pass the state to a provider color's a() method. Others build a ContrastResult
 * that pairs two provider colors with a contrast figure, a shift direction and a contrast level.
 * One branch computes a tone number. Many branches depend on whether the state's device is PHONE,
 * and several return null for other devices.
 */
package unnamed;

public final class ColorSchemeMapper implements Callback {
    /**
     * Selects the switch branch in invoke; 0 to 28 have their own cases and any other value falls
     * to the default branch.
     */
    public final byte variant;
    public final ColorProvider colors;

    public ColorSchemeMapper(ColorProvider colors, byte variant) {
        this.variant = variant;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object input) {
        byte variant = this.variant;
        Object result = null;
        // PHONE is the device most branches compare eventState.j against.
        DeviceType deviceType = DeviceType.PHONE;
        ColorProvider colorProvider = this.colors;
        EventState eventState = (EventState) input;
        switch (variant) {
            case 0:
                eventState.getClass();
                // Passes the state to A()'s a() method instead of returning A() itself; cases 4
                // and 6 do the same with u() and q().
                return colorProvider.A().a(eventState);
            case 1: {
                eventState.getClass();
                DynamicColor first = colorProvider.B();
                DynamicColor second = colorProvider.A();
                ContrastLevel contrastLevel = ContrastLevel.EXACT;
                ColorShift colorShift = ColorShift.DARKER;
                // Pairs B() against A() with figure 5.0, DARKER and EXACT. Cases 5 and 7 repeat
                // this shape with v()/u() and r()/q().
                return new ContrastResult(first, second, 5.0d, colorShift, false, contrastLevel, 16);
            }
            case 2:
                eventState.getClass();
                // Nested choice: PHONE with c true gives w(), PHONE with c false gives x(), and
                // any other device gives H(). Cases 18, 20 and 26 use the same choice.
                return eventState.j == deviceType ? eventState.c ? colorProvider.w() : colorProvider.x() : colorProvider.H();
            case 3:
                eventState.getClass();
                // Non-PHONE devices get null; PHONE gets z() against y() with FARTHER and
                // RELATIVE_LIGHTER.
                if (eventState.j == deviceType) {
                    DynamicColor first = colorProvider.z();
                    DynamicColor second = colorProvider.y();
                    ContrastLevel contrastLevel = ContrastLevel.FARTHER;
                    ColorShift colorShift = ColorShift.RELATIVE_LIGHTER;
                    result = new ContrastResult(first, second, 5.0d, colorShift, false, contrastLevel, 16);
                }
                return result;
            case 4:
                eventState.getClass();
                return colorProvider.u().a(eventState);
            case 5: {
                eventState.getClass();
                DynamicColor first = colorProvider.v();
                DynamicColor second = colorProvider.u();
                ContrastLevel contrastLevel = ContrastLevel.EXACT;
                ColorShift colorShift = ColorShift.DARKER;
                return new ContrastResult(first, second, 5.0d, colorShift, false, contrastLevel, 16);
            }
            case 6:
                eventState.getClass();
                return colorProvider.q().a(eventState);
            case 7: {
                eventState.getClass();
                DynamicColor first = colorProvider.r();
                DynamicColor second = colorProvider.q();
                ContrastLevel contrastLevel = ContrastLevel.EXACT;
                ColorShift colorShift = ColorShift.DARKER;
                return new ContrastResult(first, second, 5.0d, colorShift, false, contrastLevel, 16);
            }
            case 8: {
                eventState.getClass();
                HslColor sourceColor = eventState.a;
                PaletteStyle paletteStyle = eventState.b;
                TonalPalette firstPalette = eventState.e;
                TonalPalette secondPalette = eventState.f;
                TonalPalette thirdPalette = eventState.g;
                TonalPalette fourthPalette = eventState.h;
                TonalPalette fifthPalette = eventState.i;
                DeviceType schemeDevice = eventState.j;
                EventTimeZone eventTimeZone = eventState.l;
                TonalPalette sixthPalette = eventState.k;
                // Rebuilds the state with every field carried over except the third and fourth
                // constructor arguments, which become false and 0.0. The copy is then handed to
                // t().a; cases 23 and 28 do the same with p() and z().
                return colorProvider.t().a(new EventState(sourceColor, paletteStyle, false, 0.0d, firstPalette, secondPalette, thirdPalette, fourthPalette, fifthPalette, schemeDevice, eventTimeZone, sixthPalette));
            }
            case 9:
                eventState.getClass();
                // Unlike case 2, a non-PHONE device yields null here instead of H(); cases 22, 24
                // and default behave the same way.
                if (eventState.j == deviceType) {
                    result = eventState.c ? colorProvider.w() : colorProvider.x();
                }
                return result;
            case 10:
                eventState.getClass();
                // Cases 10, 12, 14 and 16 return H() whatever the state holds.
                return colorProvider.H();
            case 11: {
                eventState.getClass();
                // Cases 11, 13, 15 and 17 all use FARTHER with DARKER at 5.0. Only the color pair
                // changes: F()/s(), J()/y(), E()/o() and C()/b().
                DynamicColor first = colorProvider.F();
                DynamicColor second = colorProvider.s();
                ContrastLevel contrastLevel = ContrastLevel.FARTHER;
                ColorShift colorShift = ColorShift.DARKER;
                return new ContrastResult(first, second, 5.0d, colorShift, false, contrastLevel, 16);
            }
            case 12:
                eventState.getClass();
                return colorProvider.H();
            case 13: {
                eventState.getClass();
                DynamicColor first = colorProvider.J();
                DynamicColor second = colorProvider.y();
                ContrastLevel contrastLevel = ContrastLevel.FARTHER;
                ColorShift colorShift = ColorShift.DARKER;
                return new ContrastResult(first, second, 5.0d, colorShift, false, contrastLevel, 16);
            }
            case 14:
                eventState.getClass();
                return colorProvider.H();
            case 15: {
                eventState.getClass();
                DynamicColor first = colorProvider.E();
                DynamicColor second = colorProvider.o();
                ContrastLevel contrastLevel = ContrastLevel.FARTHER;
                ColorShift colorShift = ColorShift.DARKER;
                return new ContrastResult(first, second, 5.0d, colorShift, false, contrastLevel, 16);
            }
            case 16:
                eventState.getClass();
                return colorProvider.H();
            case 17: {
                eventState.getClass();
                DynamicColor first = colorProvider.C();
                DynamicColor second = colorProvider.b();
                ContrastLevel contrastLevel = ContrastLevel.FARTHER;
                ColorShift colorShift = ColorShift.DARKER;
                return new ContrastResult(first, second, 5.0d, colorShift, false, contrastLevel, 16);
            }
            case 18:
                eventState.getClass();
                return eventState.j == deviceType ? eventState.c ? colorProvider.w() : colorProvider.x() : colorProvider.H();
            case 19:
                eventState.getClass();
                if (eventState.j == deviceType) {
                    // Same shape as case 3, but pairs p() with o().
                    DynamicColor first = colorProvider.p();
                    DynamicColor second = colorProvider.o();
                    ContrastLevel contrastLevel = ContrastLevel.FARTHER;
                    ColorShift colorShift = ColorShift.RELATIVE_LIGHTER;
                    result = new ContrastResult(first, second, 5.0d, colorShift, false, contrastLevel, 16);
                }
                return result;
            case 20:
                eventState.getClass();
                return eventState.j == deviceType ? eventState.c ? colorProvider.w() : colorProvider.x() : colorProvider.H();
            case 21:
                eventState.getClass();
                if (eventState.j == deviceType) {
                    // Same shape as case 3, but pairs c() with b().
                    DynamicColor first = colorProvider.c();
                    DynamicColor second = colorProvider.b();
                    ContrastLevel contrastLevel = ContrastLevel.FARTHER;
                    ColorShift colorShift = ColorShift.RELATIVE_LIGHTER;
                    result = new ContrastResult(first, second, 5.0d, colorShift, false, contrastLevel, 16);
                }
                return result;
            case 22:
                eventState.getClass();
                if (eventState.j == deviceType) {
                    result = eventState.c ? colorProvider.w() : colorProvider.x();
                }
                return result;
            case 23: {
                eventState.getClass();
                HslColor sourceColor = eventState.a;
                PaletteStyle paletteStyle = eventState.b;
                TonalPalette firstPalette = eventState.e;
                TonalPalette secondPalette = eventState.f;
                TonalPalette thirdPalette = eventState.g;
                TonalPalette fourthPalette = eventState.h;
                TonalPalette fifthPalette = eventState.i;
                DeviceType schemeDevice = eventState.j;
                EventTimeZone eventTimeZone = eventState.l;
                TonalPalette sixthPalette = eventState.k;
                return colorProvider.p().a(new EventState(sourceColor, paletteStyle, false, 0.0d, firstPalette, secondPalette, thirdPalette, fourthPalette, fifthPalette, schemeDevice, eventTimeZone, sixthPalette));
            }
            case 24:
                eventState.getClass();
                if (eventState.j == deviceType) {
                    result = eventState.c ? colorProvider.w() : colorProvider.x();
                }
                return result;
            case 25: {
                eventState.getClass();
                // Every palette style except VIBRANT takes the device-based color from case 2 and
                // passes the state to its a().
                if (eventState.b != PaletteStyle.VIBRANT) {
                    return (eventState.j == deviceType ? eventState.c ? colorProvider.w() : colorProvider.x() : colorProvider.H()).a(eventState);
                }
                TonalPalette palette = eventState.h;
                double hue = palette.hue;
                double chroma = palette.chroma;
                // The target chroma is 10% above the palette's chroma; for example, a chroma of 40
                // gives a target of 44.
                double targetChroma = 1.1d * chroma;
                double tone = 100.0d;
                // The search starts from the color at tone 100, and that tone is the fallback
                // result if nothing better is found.
                HslColor best = HslColorFactory.J(hue, targetChroma, 100.0d);
                double bestTone = tone;
                // Walk the tone down until the chroma target is reached or the range ends.
                while (true) {
                    double bestChroma = best.c;
                    // The test uses the chroma of the best color so far, so the loop ends as soon
                    // as a kept candidate reaches the target.
                    if (!(bestChroma < targetChroma && 0.0d <= tone && tone <= 100.0d)) {
                        break;
                    }
                    tone -= 1.0d;
                    HslColor candidate = HslColorFactory.J(hue, targetChroma, tone);
                    // A candidate replaces the best only if its chroma is strictly higher. Ties
                    // keep the higher, earlier tone.
                    if (bestChroma < candidate.c) {
                        best = candidate;
                        bestTone = tone;
                    }
                }
                // Returns a tone number, not a color. A pass that starts at tone 0 steps to -1.0
                // and may record it, so the result is clamped back into 0 to 100.
                return CalendarUtils.coerceInDouble(bestTone, 0.0d, 100.0d);
            }
            case 26:
                eventState.getClass();
                return eventState.j == deviceType ? eventState.c ? colorProvider.w() : colorProvider.x() : colorProvider.H();
            case 27: {
                eventState.getClass();
                // Only WATCH devices get a result; the pair is c() against C(), with the larger
                // figure of 10.0.
                if (eventState.j != DeviceType.WATCH) {
                    return null;
                }
                DynamicColor first = colorProvider.c();
                DynamicColor second = colorProvider.C();
                ContrastLevel contrastLevel = ContrastLevel.FARTHER;
                ColorShift colorShift = ColorShift.DARKER;
                return new ContrastResult(first, second, 10.0d, colorShift, false, contrastLevel, 16);
            }
            case 28: {
                eventState.getClass();
                HslColor sourceColor = eventState.a;
                PaletteStyle paletteStyle = eventState.b;
                TonalPalette firstPalette = eventState.e;
                TonalPalette secondPalette = eventState.f;
                TonalPalette thirdPalette = eventState.g;
                TonalPalette fourthPalette = eventState.h;
                TonalPalette fifthPalette = eventState.i;
                DeviceType schemeDevice = eventState.j;
                EventTimeZone eventTimeZone = eventState.l;
                TonalPalette sixthPalette = eventState.k;
                return colorProvider.z().a(new EventState(sourceColor, paletteStyle, false, 0.0d, firstPalette, secondPalette, thirdPalette, fourthPalette, fifthPalette, schemeDevice, eventTimeZone, sixthPalette));
            }
            default:
                eventState.getClass();
                if (eventState.j == deviceType) {
                    result = eventState.c ? colorProvider.w() : colorProvider.x();
                }
                return result;
        }
    }
}
