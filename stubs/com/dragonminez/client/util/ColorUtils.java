// Stand-in for the host mod's colour helpers.
package com.dragonminez.client.util;

public class ColorUtils {

    public static float[] rgbIntToFloat(int rgb) {
        return new float[] {(rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F};
    }
}
