// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls
// (GraphAdapter.kt, ItemGraphBinding.java), not from the library's code.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A labelled list of entries plus how LineChart should draw them (sizes are in dp). */
public class LineDataSet {
    /**
     * Only two modes exist here; MPAndroidChart also has STEPPED and HORIZONTAL_BEZIER.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(66, 133, 244);
    private float lineWidth = 1f;
    private int circleColor = Color.rgb(66, 133, 244);
    private float circleRadius = 4f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;
    private Mode mode = Mode.LINEAR;
    private boolean drawFilled = false;
    private boolean drawValues = true;
    private int highLightColor = Color.rgb(255, 187, 115);

    public LineDataSet(List<Entry> entries, String label) {
        // The stub copies the list, so later changes to the caller's list are not seen;
        // MPAndroidChart keeps the list it is given.
        this.entries = entries == null ? new ArrayList<Entry>() : new ArrayList<Entry>(entries);
        this.label = label;
    }

    public List<Entry> getEntries() { return Collections.unmodifiableList(entries); }
    public String getLabel() { return label; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float widthDp) { this.lineWidth = widthDp; }

    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { this.circleColor = color; }

    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float radiusDp) { this.circleRadius = radiusDp; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { this.drawCircleHole = enabled; }

    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float sizeDp) { this.valueTextSize = sizeDp; }

    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { this.valueTextColor = color; }

    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode == null ? Mode.LINEAR : mode; }

    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean enabled) { this.drawFilled = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }

    public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { this.highLightColor = color; }
}
