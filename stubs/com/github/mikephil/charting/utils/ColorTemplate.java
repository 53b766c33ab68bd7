// Stand-in for MPAndroidChart's ColorTemplate, not the real library. Two small colour lists.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] MATERIAL_COLORS = {
            Color.rgb(33, 150, 243), Color.rgb(76, 175, 80), Color.rgb(255, 152, 0),
            Color.rgb(233, 30, 99)
    };

    public static final int[] JOYFUL_COLORS = {
            Color.rgb(255, 87, 34), Color.rgb(255, 235, 59), Color.rgb(0, 188, 212),
            Color.rgb(156, 39, 176), Color.rgb(139, 195, 74)
    };
}
