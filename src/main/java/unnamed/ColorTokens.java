/*
 * Gives each numbered colour token a long value taken from Palette. Several tokens instead copy an
 * earlier token, so they always hold the same colour as that token. All of them are static final
 * fields, set once when the class initializes.
 */
package unnamed;

/** Colour values; several tokens share the value of another token. */
public abstract class ColorTokens {
    public static final long token1 = Palette.color24;
    public static final long token2 = Palette.color5;
    public static final long token3 = Palette.color7;
    public static final long token4 = Palette.color22;
    public static final long token5 = Palette.color35;
    public static final long token6 = Palette.color13;
    public static final long token7 = Palette.color9;
    public static final long token8 = Palette.color2;
    public static final long token9 = Palette.color1;
    public static final long token10 = Palette.color31;
    public static final long token11 = Palette.color30;
    /**
     * Copies token11, so it is Palette.color30. A copied token is always declared below the token
     * it copies, because Java rejects a simple-name read of a later static field in an
     * initializer.
     */
    public static final long token12 = token11;
    public static final long token13 = Palette.color33;
    public static final long token14 = Palette.color38;
    public static final long token15 = Palette.color37;
    public static final long token16 = token15;
    public static final long token17 = Palette.color40;
    /**
     * Takes token7's value, Palette.color9, although token7 is declared well above this line.
     */
    public static final long token18 = token7;
    public static final long token19 = Palette.color25;
    public static final long token20 = Palette.color45;
    public static final long token21 = Palette.color44;
    public static final long token22 = token21;
    public static final long token23 = Palette.color47;
    public static final long token24 = Palette.color26;
    public static final long token25 = Palette.color28;
    public static final long token26 = Palette.color34;
    public static final long token27 = Palette.color36;
    public static final long token28 = token27;
    /**
     * Equals token5, which is Palette.color35.
     */
    public static final long token29 = token5;
    public static final long token30 = Palette.color8;
    public static final long token31 = Palette.color41;
    public static final long token32 = Palette.color43;
    public static final long token33 = token32;
    public static final long token34 = Palette.color42;
    /**
     * Starts a chain: token35 copies token1 (Palette.color24) and token36 copies token35, so
     * changing token1 changes all three.
     */
    public static final long token35 = token1;
    public static final long token36 = token35;
    public static final long token37 = Palette.color21;
    public static final long token38 = Palette.color20;
    public static final long token39 = Palette.color19;
    public static final long token40 = Palette.color23;
    public static final long token41 = Palette.color10;
    public static final long token42 = Palette.color18;
    public static final long token43 = Palette.color29;
    public static final long token44 = Palette.color48;
    public static final long token45 = Palette.color50;
    public static final long token46 = token45;
    public static final long token47 = Palette.color49;
}
