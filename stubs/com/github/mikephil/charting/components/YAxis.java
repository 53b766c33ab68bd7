// Stand-in for MPAndroidChart's YAxis, not the real library.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** The side whose y axis a data set is scaled against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
