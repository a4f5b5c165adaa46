// Stand-in for the host mod's form configuration.
package com.dragonminez.common.config;

import com.dragonminez.client.util.ColorUtils;

public class FormConfig {

    public record FormData(String auraColor) {

        public String getAuraColor() {
            return this.auraColor;
        }

        public float[] getRgbAuraColor() {
            return ColorUtils.rgbIntToFloat(Integer.parseInt(this.auraColor.substring(1), 16));
        }
    }
}
