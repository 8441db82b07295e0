/*
 * Holds no state beyond kind. invoke calls hueSliderBody when kind is 0 and hueSliderFallbackBody
 * for any other value, and returns that call's result.
 */
package org.zenvira.kashcal.ui.components.pickers;

import unnamed.NullaryFunction;

public final class HueSliderSupplier implements NullaryFunction {
    // Selects which body invoke() runs.
    public final byte kind;

    public HueSliderSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ColorPickerSheetKt$HueSlider$3$1.hueSliderBody();
            default:
                return ColorPickerSheetKt$HueSlider$3$1.hueSliderFallbackBody();
        }
    }
}
