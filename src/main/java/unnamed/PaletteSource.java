/*
 * Supplies a light scheme and a dark scheme.
 */
package unnamed;

public interface PaletteSource {
    LightScheme getLight();

    DarkScheme getDark();
}
