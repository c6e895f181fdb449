// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls
// (GraphAdapter.kt, ItemGraphBinding.java), not from the library's code.
package com.github.mikephil.charting.components;

/** Only the enabled switch is used by the app (it turns the legend off); nothing is drawn. */
public class Legend extends ComponentBase {
}
