// Stand-in for RandomColor (com.github.lzyzsd.randomcolor): bright random colours.
package com.github.lzyzsd.randomcolor;

import android.graphics.Color;

import java.util.Random;

public class RandomColor {
    private final Random random = new Random();

    public int randomColor() {
        // Plain random HSV here, without the library's hue and luminosity tables.
        return Color.HSVToColor(new float[]{random.nextInt(360), 0.5f + random.nextFloat() * 0.4f, 0.7f + random.nextFloat() * 0.25f});
    }

    public int[] randomColor(int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) colors[i] = randomColor();
        return colors;
    }
}
