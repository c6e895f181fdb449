// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls
// (GraphAdapter.kt, ItemGraphBinding.java), not from the library's code.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Labels position i (rounded to the nearest integer) with the i-th string; "" outside the list. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> labels;

    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = labels == null ? new ArrayList<String>() : new ArrayList<String>(labels);
    }

    @Override
    public String getFormattedValue(float value) {
        // MPAndroidChart returns "" when rounding and truncation disagree.
        int index = Math.round(value);
        if (index < 0 || index >= labels.size()) return "";
        String label = labels.get(index);
        return label == null ? "" : label;
    }
}
