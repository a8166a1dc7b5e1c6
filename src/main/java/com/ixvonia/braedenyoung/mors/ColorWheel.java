package com.ixvonia.braedenyoung.mors;

import android.graphics.Color;

import java.util.Random;

public class ColorWheel {
    private String[] mColors = {
            "#39add1", // light blue
            "#3079ab", // dark blue
            "#c25975", // mauve
            "#e15258", // red
            "#f9845b", // orange
            "#7d669e", // purple
            "#53bbb4", // aqua
            "#51b46d", // green
            "#e0ab18", // mustard
            "#637a91"  // dark gray
    };

    public int getColor() {
        return Color.parseColor(mColors[new Random().nextInt(mColors.length)]);
    }
}
