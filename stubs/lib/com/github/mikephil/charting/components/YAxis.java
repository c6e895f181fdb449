// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls
// (GraphAdapter.kt, ItemGraphBinding.java), not from the library's code.
package com.github.mikephil.charting.components;

/** Left or right value axis; all of its settings live in AxisBase. */
public class YAxis extends AxisBase {
}
