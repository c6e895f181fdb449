// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls
// (GraphAdapter.kt, ItemGraphBinding.java), not from the library's code.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Shared state of chart parts: on/off switch, text colour and text size (in dp). */
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { this.textColor = color; }

    public float getTextSize() { return textSize; }
    /**
     * Unclamped here, while MPAndroidChart limits it to 6 to 24 dp.
     */
    public void setTextSize(float sizeDp) { this.textSize = sizeDp; }
}
