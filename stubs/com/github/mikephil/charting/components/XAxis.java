// Stand-in for MPAndroidChart's XAxis, not the real library.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
