/*
 * Zero-argument callback bound to a MainActivity. On invoke it calls one of thirty static
 * MainActivity helpers, selected by the dispatch byte fixed at construction, and returns whatever
 * that helper returns.
 */
package unnamed;

import org.zenvira.kashcal.MainActivity;

public final class MainActivityCallback implements fy1 {
    /**
     * Selects the helper in invoke. It is set once and never changes, so an instance always calls
     * the same helper on every invoke.
     */
    public final byte dispatchIndex;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, byte b) {
        this.dispatchIndex = b;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        byte b = this.dispatchIndex;
        MainActivity mainActivity = this.activity;
        // Bytes 0 to 28 each map to their own helper. Every other value, including 29 and any
        // negative byte, reaches the default and calls MainActivity.F. Changing or reordering a
        // case changes what every instance built with that byte does, so the byte-to-helper
        // mapping has to stay fixed once instances exist.
        switch (b) {
            case 0:
                return MainActivity.A0(mainActivity);
            case 1:
                return MainActivity.g(mainActivity);
            case 2:
                return MainActivity.K0(mainActivity);
            case 3:
                return MainActivity.e1(mainActivity);
            case 4:
                return MainActivity.e0(mainActivity);
            case 5:
                return MainActivity.c0(mainActivity);
            case 6:
                return MainActivity.K(mainActivity);
            case 7:
                return MainActivity.G0(mainActivity);
            case 8:
                return MainActivity.R(mainActivity);
            case 9:
                return MainActivity.r1(mainActivity);
            case 10:
                return MainActivity.I0(mainActivity);
            case 11:
                return MainActivity.k1(mainActivity);
            case 12:
                return MainActivity.r0(mainActivity);
            case 13:
                return MainActivity.D0(mainActivity);
            case 14:
                return MainActivity.u1(mainActivity);
            case 15:
                return MainActivity.x1(mainActivity);
            case 16:
                return MainActivity.a1(mainActivity);
            case 17:
                return MainActivity.A(mainActivity);
            case 18:
                return MainActivity.l(mainActivity);
            case 19:
                return MainActivity.G(mainActivity);
            case 20:
                return MainActivity.S1(mainActivity);
            case 21:
                return MainActivity.r(mainActivity);
            case 22:
                return MainActivity.K1(mainActivity);
            case 23:
                return MainActivity.N0(mainActivity);
            case 24:
                return MainActivity.T0(mainActivity);
            case 25:
                return MainActivity.M0(mainActivity);
            case 26:
                return MainActivity.U1(mainActivity);
            case 27:
                return MainActivity.w0(mainActivity);
            case 28:
                return MainActivity.G1(mainActivity);
            default:
                return MainActivity.F(mainActivity);
        }
    }
}
