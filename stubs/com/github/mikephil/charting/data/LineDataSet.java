// Stand-in for MPAndroidChart's LineDataSet, not the real library. Keeps the entries, label and
// line settings it is given.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private Mode mode;
    private float lineWidth;
    private boolean drawCircleHole;
    private int[] circleColors;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private float circleRadius;
    private float circleHoleRadius;

    /** How the line between points is drawn. */
    public enum Mode {
        CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Stores the width as given, where MPAndroidChart clamps it to between 0 and 10 and converts
     * it from dp.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setCircleColors(int... colors) {
        circleColors = colors;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }
}
