// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls
// (GraphAdapter.kt, ItemGraphBinding.java), not from the library's code.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Axis settings read by LineChart when it lays out labels and grid lines. */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    /** Smallest step between labels; 0 means no constraint. */
    private float granularity = 0f;
    /** NaN means "derive from the data". */
    private float axisMinimum = Float.NaN;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public float getGranularity() { return granularity; }
    /**
     * Negatives become 0 here, while MPAndroidChart keeps them and enables granularity.
     */
    public void setGranularity(float granularity) { this.granularity = Math.max(0f, granularity); }

    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { this.axisMinimum = min; }
    public boolean isAxisMinimumCustom() { return !Float.isNaN(axisMinimum); }

    /** May be null: the chart then formats numbers itself. */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }
}
