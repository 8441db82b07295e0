/*
 * Supplies fixed paddings and minimum button sizes, plus four-color sets for several button
 * styles. Static initialization builds two PaddingSpec values and checks that their values are
 * non-negative. Each color method reads the color scheme from the composer and gets the four-color
 * set its resolve method builds once and caches on that scheme. It then copies that set with the
 * caller's two colors and UNSPECIFIED for the last two.
 */
package unnamed;

public abstract class SpacingDefaults {
    public static final PaddingSpec contentPadding;
    public static final PaddingSpec compactPadding;
    public static final float minButtonWidth;
    public static final float minButtonHeight;

    static {
        float endPadding;
        // contentPadding uses the ButtonSpacing start and end paddings horizontally and 8
        // vertically; endPadding is kept in a local so the check below can test it.
        contentPadding = new PaddingSpec(ButtonSpacing.startPadding, 8.0F, endPadding = ButtonSpacing.endPadding, 8.0F);
        int zero = 0;
        // Each tested value yields 1 when non-negative and 0 otherwise, and the results are ANDed,
        // so one negative value gives 0 and raises the error. The literals always yield 1, so
        // endPadding decides the outcome.
        if (((endPadding >= 0.0F ? 1 : 0) & ((16.0F >= 0.0F ? 1 : 0) & (8.0F >= 0.0F ? 1 : 0)) & (8.0F >= 0.0F ? 1 : 0)) == 0) {
            // CoroutineErrors.error runs during static initialization, so a failed check surfaces when the
            // class is first used.
            CoroutineErrors.error("Padding must be non-negative");
        }
        // All four values are literals, 12 horizontally and 8 vertically, so the following check
        // always passes.
        compactPadding = new PaddingSpec(12.0F, 8.0F, 12.0F, 8.0F);
        if (((16.0F >= 0.0F ? 1 : 0) & ((12.0F >= 0.0F ? 1 : 0) & (8.0F >= 0.0F ? 1 : 0)) & (8.0F >= 0.0F ? 1 : zero)) == 0) {
            CoroutineErrors.error("Padding must be non-negative");
        }
        minButtonWidth = 58.0F;
        minButtonHeight = 40.0F;
    }

    /**
     * Uses the surface token set; body and contentColor are always passed through, as there is no
     * default mask here.
     */
    public static FourColors themedColors(long body, long contentColor, UiComposer composer) {
        return SpacingDefaults.resolveSurfaceTokens((ColorSchemeExtended)((UiComposerImpl)composer).consume(LocalContentColors.localColorScheme)).copy(body, contentColor, ColorSpaceFlags.UNSPECIFIED, ColorSpaceFlags.UNSPECIFIED);
    }

    /**
     * Whatever n is, returns zero for the first value and MaterialSupport.indicatorGap for the
     * second.
     */
    public static OffsetSpec indicatorSpacing(int n) {
        return new OffsetSpec(0.0f, MaterialSupport.indicatorGap);
    }

    /**
     * Bit 0 of n works as a default flag: with n = 1 the caller's container is replaced by
     * UNSPECIFIED before the copy, while contentColor is always kept.
     */
    public static FourColors containerColorsWithDefault(long container, long contentColor, UiComposer composer, int n) {
        if ((n & 1) != 0) {
            container = ColorSpaceFlags.UNSPECIFIED;
        }
        return SpacingDefaults.resolveSecondaryTokens((ColorSchemeExtended)((UiComposerImpl)composer).consume(LocalContentColors.localColorScheme)).copy(container, contentColor, ColorSpaceFlags.UNSPECIFIED, ColorSpaceFlags.UNSPECIFIED);
    }

    public static FourColors surfaceColors(long body, long contentColor, UiComposerImpl composer) {
        return SpacingDefaults.resolveOnSurfaceTokens((ColorSchemeExtended)composer.consume(LocalContentColors.localColorScheme)).copy(body, contentColor, ColorSpaceFlags.UNSPECIFIED, ColorSpaceFlags.UNSPECIFIED);
    }

    /**
     * Follows the same bit 0 default rule as containerColorsWithDefault, but starts from the
     * tertiary token set.
     */
    public static FourColors containerColors(long container, long contentColor, UiComposerImpl composer, int n) {
        if ((n & 1) != 0) {
            container = ColorSpaceFlags.UNSPECIFIED;
        }
        return SpacingDefaults.resolveTertiaryTokens((ColorSchemeExtended)composer.consume(LocalContentColors.localColorScheme)).copy(container, contentColor, ColorSpaceFlags.UNSPECIFIED, ColorSpaceFlags.UNSPECIFIED);
    }

    /**
     * The first call on a given scheme computes the set and stores it in surfaceTokenColors; later
     * calls return that same object without recomputing.
     */
    public static FourColors resolveSurfaceTokens(ColorSchemeExtended colorScheme) {
        FourColors colors = colorScheme.surfaceTokenColors;
        if (colors == null) {
            long baseColor = LocalContentColors.colorFor(colorScheme, MaterialSupport.surfaceContainer);
            long onColor = LocalContentColors.colorFor(colorScheme, MaterialSupport.surfaceContent);
            long colorValue = LocalContentColors.colorFor(colorScheme, MaterialSupport.surfaceDisabledContainer);
            // The disabled container and disabled content colors take their alphas from
            // MaterialSupport constants, applied through withAlpha.
            long containerColor = ColorSpaceFlags.withAlpha(MaterialSupport.surfaceDisabledContainerAlpha, colorValue);
            long disabledContentColor = LocalContentColors.colorFor(colorScheme, MaterialSupport.surfaceDisabledContent);
            long disabledContainerColor = ColorSpaceFlags.withAlpha(MaterialSupport.surfaceDisabledContentAlpha, disabledContentColor);
            colors = new FourColors(baseColor, onColor, containerColor, disabledContainerColor);
            colorScheme.surfaceTokenColors = colors;
            return colors;
        }
        return colors;
    }

    public static FourColors resolveOnSurfaceTokens(ColorSchemeExtended colorScheme) {
        FourColors colors = colorScheme.onSurfaceTokenColors;
        if (colors == null) {
            // Order is container, content, disabled container at 12.0 / 100 = 0.12 alpha, and
            // disabled content at 0.38 alpha.
            colors = new FourColors(LocalContentColors.colorFor(colorScheme, ButtonColorTokens.onSurfaceContainer), LocalContentColors.colorFor(colorScheme, ButtonColorTokens.onSurfaceContent), ColorSpaceFlags.withAlpha(12.0f / 100.0f, LocalContentColors.colorFor(colorScheme, ButtonColorTokens.onSurfaceDisabledContainer)), ColorSpaceFlags.withAlpha(38.0f / 100.0f, LocalContentColors.colorFor(colorScheme, ButtonColorTokens.onSurfaceDisabledContent)));
            colorScheme.onSurfaceTokenColors = colors;
            return colors;
        }
        return colors;
    }

    public static FourColors resolveTertiaryTokens(ColorSchemeExtended colorScheme) {
        FourColors colors = colorScheme.tertiaryTokenColors;
        if (colors == null) {
            long transparent = ColorSpaceFlags.TRANSPARENT;
            long colorValue = LocalContentColors.colorFor(colorScheme, TertiaryButtonTokens.tertiaryContent);
            long containerColor = LocalContentColors.colorFor(colorScheme, TertiaryButtonTokens.tertiaryDisabledContent);
            long disabledContainerColor = ColorSpaceFlags.withAlpha(TertiaryButtonTokens.tertiaryDisabledContentAlpha, containerColor);
            // The first and third colors are both transparent, so only the content colors differ
            // between the enabled and disabled states.
            colors = new FourColors(transparent, colorValue, transparent, disabledContainerColor);
            colorScheme.tertiaryTokenColors = colors;
            return colors;
        }
        return colors;
    }

    public static FourColors resolveSecondaryTokens(ColorSchemeExtended colorScheme) {
        FourColors colors = colorScheme.secondaryTokenColors;
        if (colors == null) {
            long transparent = ColorSpaceFlags.TRANSPARENT;
            // The content color comes from the scheme's Primary role rather than from a button
            // token.
            long colorValue = LocalContentColors.colorFor(colorScheme, ColorRole.Primary);
            long disabledColor = LocalContentColors.colorFor(colorScheme, ButtonColorTokens.secondaryDisabledContent);
            long fadedColor = ColorSpaceFlags.withAlpha(ButtonColorTokens.secondaryDisabledContentAlpha, disabledColor);
            colors = new FourColors(transparent, colorValue, transparent, fadedColor);
            colorScheme.secondaryTokenColors = colors;
            return colors;
        }
        return colors;
    }
}
