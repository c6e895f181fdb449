// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls
// (GraphAdapter.kt, ItemGraphBinding.java), not from the library's code.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The data sets shown by one LineChart, with the x/y extent over all of their entries. */
public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData(LineDataSet... sets) {
        if (sets != null) {
            for (LineDataSet s : sets) {
                if (s != null) dataSets.add(s);
            }
        }
    }

    /**
     * Read-only here, while MPAndroidChart returns its own mutable list.
     */
    public List<LineDataSet> getDataSets() { return Collections.unmodifiableList(dataSets); }

    public int getEntryCount() {
        int n = 0;
        for (LineDataSet s : dataSets) n += s.getEntries().size();
        return n;
    }

    public float getXMin() { return extent(true, true); }
    public float getXMax() { return extent(true, false); }
    public float getYMin() { return extent(false, true); }
    public float getYMax() { return extent(false, false); }

    /** Min or max of x or y over every entry; 0 when there are no entries. */
    private float extent(boolean useX, boolean min) {
        boolean any = false;
        float best = 0f;
        for (LineDataSet s : dataSets) {
            for (Entry e : s.getEntries()) {
                float v = useX ? e.getX() : e.getY();
                if (!any || (min ? v < best : v > best)) best = v;
                any = true;
            }
        }
        return best;
    }
}
