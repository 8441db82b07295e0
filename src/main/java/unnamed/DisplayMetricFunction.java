/*
 * Turns a hd1 value into one derived result chosen by the selector byte fixed at construction.
 * Most cases return a Double built from the boolean c, the double d and the style b, checked
 * against MONOCHROME; others return a field of the input unchanged, a new four-value xt0, or an
 * object from nh.R. Several selectors share a result: 7, 12, 22 and 28 return g, 1 and 20 return
 * h, 9 and 24 call B, 10 and 26 call A, and 5 and 6 build the same xt0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DisplayMetricFunction implements Function1 {
    public final byte selector;

    public DisplayMetricFunction(byte targetGroup) {
        this.selector = targetGroup;
    }

    @Override
    public final Object invoke(Object element) {
        // Any selector outside 0 to 28, such as 29 or a negative byte, falls into the default
        // branch.
        switch (selector) {
            case 0: {
                hd1 eventState = (hd1) element;
                // getClass() works as a null check here: a null input throws NullPointerException
                // before any field is read.
                eventState.getClass();
                double tone = eventState.d;
                double result;
                // Linear interpolation between anchor values over the ranges [-1, 0), [0, 0.5) and [0.5, 1)
                if (eventState.c) {
                    // In the c branch the result runs 10, 10, 11, 12 at d = -1, 0, 0.5, 1; e.g. d
                    // = 0.25 gives t = 0.5 and 0.5 * 11 + 0.5 * 10 = 10.5. At or below -1 it is
                    // 10, at or above 1 it is 12.
                    if (tone <= -1.0) {
                        result = 10.0;
                    } else if (tone < 0.0) {
                        double t = (tone - -1.0) / 1.0;
                        result = t * 10.0 + (1.0 - t) * 10.0;
                    } else if (tone < 0.5) {
                        double t = (tone - 0.0) / 0.5;
                        result = t * 11.0 + (1.0 - t) * 10.0;
                    } else if (tone < 1.0) {
                        double t = (tone - 0.5) / 0.5;
                        result = t * 12.0 + (1.0 - t) * 11.0;
                    } else {
                        result = 12.0;
                    }
                } else if (tone <= -1.0) {
                    result = 96.0;
                } else if (tone < 0.0) {
                    double t = (tone - -1.0) / 1.0;
                    result = t * 96.0 + (1.0 - t) * 96.0;
                } else if (tone < 0.5) {
                    double t = (tone - 0.0) / 0.5;
                    result = t * 96.0 + (1.0 - t) * 96.0;
                } else if (tone < 1.0) {
                    double t = (tone - 0.5) / 0.5;
                    result = t * 95.0 + (1.0 - t) * 96.0;
                } else {
                    result = 95.0;
                }
                // result is a primitive double and is boxed to Double on return.
                return result;
            }
            case 1: {
                hd1 eventState = (hd1) element;
                eventState.getClass();
                return eventState.h;
            }
            case 2: {
                hd1 eventState = (hd1) element;
                eventState.getClass();
                // Fixed 6.0 when c is true and 98.0 when false; d and b play no part.
                return Double.valueOf(eventState.c ? 6.0 : 98.0);
            }
            case 3: {
                return ((hd1) element).e;
            }
            case 4: {
                hd1 eventState = (hd1) element;
                eventState.getClass();
                ju5 paletteStyle = eventState.b;
                ju5 paletteStyle2 = ju5.MONOCHROME;
                return Double.valueOf(paletteStyle == paletteStyle2 ? 40.0 : 90.0);
            }
            case 5: {
                ((hd1) element).getClass();
                // Each call builds a new xt0 with four increasing values; selectors 5 and 6 give
                // equal content, 11, 15 and 19 share a higher set, and 27 has the highest.
                return new xt0(1.0, 1.0, 3.0, 4.5);
            }
            case 6: {
                ((hd1) element).getClass();
                return new xt0(1.0, 1.0, 3.0, 4.5);
            }
            case 7: {
                return ((hd1) element).g;
            }
            case 8: {
                hd1 eventState = (hd1) element;
                eventState.getClass();
                return Double.valueOf(eventState.b == ju5.MONOCHROME ? 90.0 : 30.0);
            }
            case 9: {
                bk0 colorProvider = nh.R;
                ((hd1) element).getClass();
                return colorProvider.B();
            }
            case 10: {
                bk0 colorProvider = nh.R;
                ((hd1) element).getClass();
                return colorProvider.A();
            }
            case 11: {
                ((hd1) element).getClass();
                return new xt0(3.0, 4.5, 7.0, 11.0);
            }
            case 12: {
                return ((hd1) element).g;
            }
            case 13: {
                bk0 colorProvider = nh.R;
                hd1 eventState = (hd1) element;
                eventState.getClass();
                boolean isDark = eventState.c;
                // MONOCHROME is checked first and gives 0 or 100 by c; otherwise, when tj0.n is
                // false the result is 90 or 30, and when it is true the value of nh.R.z()'s c
                // function on this input goes to gz.p with 4.5.
                if (eventState.b == ju5.MONOCHROME) {
                    return Double.valueOf(isDark ? 0.0 : 100.0);
                } else if (!tj0.n(eventState)) {
                    return Double.valueOf(isDark ? 90.0 : 30.0);
                } else {
                    return Double.valueOf(gz.p(((Number) colorProvider.z().c.invoke(eventState)).doubleValue(), 4.5));
                }
            }
            case 14: {
                bk0 colorProvider = nh.R;
                ((hd1) element).getClass();
                return colorProvider.z();
            }
            case 15: {
                ((hd1) element).getClass();
                return new xt0(3.0, 4.5, 7.0, 11.0);
            }
            case 16: {
                return ((hd1) element).k;
            }
            case 17: {
                hd1 eventState = (hd1) element;
                eventState.getClass();
                ju5 paletteStyle = eventState.b;
                boolean isDark = eventState.c;
                // Only the light result depends on the style: MONOCHROME gives 10 and others 30,
                // while c true gives 90 either way.
                if (paletteStyle == ju5.MONOCHROME) {
                    return Double.valueOf(isDark ? 90.0 : 10.0);
                }
                return Double.valueOf(isDark ? 90.0 : 30.0);
            }
            case 18: {
                bk0 colorProvider = nh.R;
                ((hd1) element).getClass();
                return colorProvider.c();
            }
            case 19: {
                ((hd1) element).getClass();
                return new xt0(3.0, 4.5, 7.0, 11.0);
            }
            case 20: {
                return ((hd1) element).h;
            }
            case 21: {
                hd1 eventState = (hd1) element;
                eventState.getClass();
                // Light inputs return 98 at once; dark ones interpolate 24, 24, 29, 34 at d = -1,
                // 0, 0.5, 1, e.g. d = 0.75 gives 0.5 * 34 + 0.5 * 29 = 31.5.
                if (eventState.c) {
                    double tone = eventState.d;
                    double result;
                    if (tone <= -1.0) {
                        result = 24.0;
                    } else if (tone < 0.0) {
                        double t = (tone - -1.0) / 1.0;
                        result = t * 24.0 + (1.0 - t) * 24.0;
                    } else if (tone < 0.5) {
                        double t = (tone - 0.0) / 0.5;
                        result = t * 29.0 + (1.0 - t) * 24.0;
                    } else if (tone < 1.0) {
                        double t = (tone - 0.5) / 0.5;
                        result = t * 34.0 + (1.0 - t) * 29.0;
                    } else {
                        result = 34.0;
                    }
                    return result;
                }
                return 98.0;
            }
            case 22: {
                return ((hd1) element).g;
            }
            case 23: {
                // Inverted test: every style except MONOCHROME gives 10, and MONOCHROME gives 100.
                return Double.valueOf(((hd1) element).b != ju5.MONOCHROME ? 10.0 : 100.0);
            }
            case 24: {
                bk0 colorProvider = nh.R;
                ((hd1) element).getClass();
                return colorProvider.B();
            }
            case 25: {
                return ((hd1) element).f;
            }
            case 26: {
                bk0 colorProvider = nh.R;
                ((hd1) element).getClass();
                return colorProvider.A();
            }
            case 27: {
                ((hd1) element).getClass();
                return new xt0(4.5, 7.0, 11.0, 21.0);
            }
            case 28: {
                return ((hd1) element).g;
            }
            default: {
                hd1 eventState = (hd1) element;
                eventState.getClass();
                ju5 paletteStyle = eventState.b;
                boolean isDark = eventState.c;
                // Non-MONOCHROME gives 20 when c is true and 100 otherwise; MONOCHROME gives 10
                // and 90.
                if (paletteStyle != ju5.MONOCHROME) {
                    return Double.valueOf(isDark ? 20.0 : 100.0);
                }
                return Double.valueOf(isDark ? 10.0 : 90.0);
            }
        }
    }
}
