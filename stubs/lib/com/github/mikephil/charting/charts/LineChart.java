// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls
// (GraphAdapter.kt, ItemGraphBinding.java), not from the library's code.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws each data set of its LineData as a polyline (or smoothed curve) scaled to the view's
 * content area, with x labels (bottom or top) and left/right y labels. Touch gestures (drag,
 * scale, pinch) are not implemented; their switches are only stored. Description and legend are
 * not drawn.
 */
public class LineChart extends View {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() { };
    private static final String NO_DATA_TEXT = "No chart data available.";

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private LineData data;
    private Highlight[] highlights;

    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;

    private float extraTopOffset;
    private float extraBottomOffset;
    private float extraLeftOffset;
    private float extraRightOffset;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint.setStyle(Paint.Style.STROKE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        circlePaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- API used by the app -------------------------------------------------------------

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        this.highlights = null;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }

    /** Replaces the highlighted points; null or empty clears them. */
    public void highlightValues(Highlight[] highs) {
        this.highlights = (highs == null || highs.length == 0) ? null : highs.clone();
        invalidate();
    }

    /**
     * Offsets are stored and returned in dp and converted with the display density only in onDraw;
     * MPAndroidChart converts them to pixels in the setter, so its getters return pixels.
     */
    public float getExtraTopOffset() { return extraTopOffset; }
    public void setExtraTopOffset(float dp) { this.extraTopOffset = dp; }
    public float getExtraBottomOffset() { return extraBottomOffset; }
    public void setExtraBottomOffset(float dp) { this.extraBottomOffset = dp; }
    public float getExtraLeftOffset() { return extraLeftOffset; }
    public void setExtraLeftOffset(float dp) { this.extraLeftOffset = dp; }
    public float getExtraRightOffset() { return extraRightOffset; }
    public void setExtraRightOffset(float dp) { this.extraRightOffset = dp; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No drag/scale/pinch gestures are implemented; with touch disabled, events pass through.
        return touchEnabled && super.onTouchEvent(event);
    }

    // ---- drawing -------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float d = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + extraLeftOffset * d;
        float top = getPaddingTop() + extraTopOffset * d;
        float right = getWidth() - getPaddingRight() - extraRightOffset * d;
        float bottom = getHeight() - getPaddingBottom() - extraBottomOffset * d;

        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(12f * d);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }

        // Value ranges: y starts at the custom minimum when one is set.
        float xMin = data.getXMin();
        float xMax = data.getXMax();
        if (xMax - xMin <= 0f) { xMin -= 0.5f; xMax += 0.5f; }
        // Only the left axis's custom minimum is read, and both y axes share one range;
        // MPAndroidChart gives each y axis its own range and its own minimum.
        boolean customMin = axisLeft.isAxisMinimumCustom();
        float yMin = customMin ? axisLeft.getAxisMinimum() : data.getYMin();
        float yMax = Math.max(data.getYMax(), yMin);
        if (yMax - yMin <= 0f) {
            if (!customMin) yMin -= 1f;
            yMax += 1f;
        }
        float yStep = step(axisLeft, (yMax - yMin) / 5f);
        if (!customMin) yMin = (float) (Math.floor(yMin / yStep) * yStep);
        yMax = (float) (Math.ceil(yMax / yStep - 1e-4) * yStep);
        if (yMax <= yMin) yMax = yMin + yStep;

        List<Float> yValues = new ArrayList<>();
        for (int i = 0; ; i++) {
            float v = yMin + i * yStep;
            if (v > yMax + yStep * 1e-3f) break;
            yValues.add(v);
        }

        // Room for y labels on the sides and x labels above or below.
        float labelGap = 4f * d;
        if (axisLeft.isEnabled()) left += maxWidth(axisLeft, yValues, d) + labelGap;
        if (axisRight.isEnabled()) right -= maxWidth(axisRight, yValues, d) + labelGap;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabelHeight = 0f;
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(xAxis.getTextSize() * d);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            xLabelHeight = fm.descent - fm.ascent + labelGap;
            if (xBottom) bottom -= xLabelHeight; else top += xLabelHeight;
        }
        // Leave room for circles and value text at the top of the plot.
        top += maxCircleRadius() * d + (anyDrawValues() ? maxValueTextSize() * d + labelGap : 0f);
        if (right - left <= 1f || bottom - top <= 1f) return;

        // X label positions: every granularity step, widened until the labels fit.
        float xStep = step(xAxis, (xMax - xMin) / 6f);
        List<Float> xValues = xPositions(xMin, xMax, xStep);
        if (xAxis.isEnabled()) {
            float w = maxWidth(xAxis, xValues, d) + 6f * d;
            while (xValues.size() > 1 && xValues.size() * w > right - left) {
                xStep *= 2f;
                xValues = xPositions(xMin, xMax, xStep);
            }
        }

        // Grid lines and axis lines.
        gridPaint.setStrokeWidth(Math.max(1f, 0.5f * d));
        // Grid colour is fixed here; in MPAndroidChart it is a per-axis setting that defaults to
        // gray.
        gridPaint.setColor(Color.rgb(220, 220, 220));
        if (xAxis.isDrawGridLinesEnabled()) {
            for (float x : xValues) {
                float px = mapX(x, xMin, xMax, left, right);
                canvas.drawLine(px, top, px, bottom, gridPaint);
            }
        }
        if (axisLeft.isDrawGridLinesEnabled() || axisRight.isDrawGridLinesEnabled()) {
            for (float y : yValues) {
                float py = mapY(y, yMin, yMax, top, bottom);
                canvas.drawLine(left, py, right, py, gridPaint);
            }
        }
        gridPaint.setColor(Color.GRAY);
        if (xAxis.isEnabled()) {
            float py = xBottom ? bottom : top;
            canvas.drawLine(left, py, right, py, gridPaint);
        }
        if (axisLeft.isEnabled()) canvas.drawLine(left, top, left, bottom, gridPaint);
        if (axisRight.isEnabled()) canvas.drawLine(right, top, right, bottom, gridPaint);

        // Axis labels.
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(xAxis.getTextSize() * d);
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = xBottom ? bottom + labelGap - fm.ascent : top - labelGap - fm.descent;
            for (float x : xValues) {
                String label = format(xAxis, x);
                float half = textPaint.measureText(label) / 2f;
                float px = mapX(x, xMin, xMax, left, right);
                px = Math.max(half, Math.min(getWidth() - half, px));
                canvas.drawText(label, px, baseline, textPaint);
            }
        }
        drawYLabels(canvas, axisLeft, yValues, yMin, yMax, top, bottom, left - labelGap, Paint.Align.RIGHT, d);
        drawYLabels(canvas, axisRight, yValues, yMin, yMax, top, bottom, right + labelGap, Paint.Align.LEFT, d);

        // Data sets.
        List<LineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            List<Entry> entries = new ArrayList<>(set.getEntries());
            if (entries.isEmpty()) continue;
            Collections.sort(entries, new Comparator<Entry>() {
                @Override
                public int compare(Entry a, Entry b) { return Float.compare(a.getX(), b.getX()); }
            });
            int n = entries.size();
            float[] px = new float[n];
            float[] py = new float[n];
            for (int i = 0; i < n; i++) {
                px[i] = mapX(entries.get(i).getX(), xMin, xMax, left, right);
                py[i] = mapY(entries.get(i).getY(), yMin, yMax, top, bottom);
            }
            buildPath(set.getMode(), px, py);

            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(Math.max(0.2f, Math.min(10f, set.getLineWidth())) * d);
            // Clip to the plot (plus half a line width) so curve overshoot stays inside it.
            float margin = linePaint.getStrokeWidth() / 2f + 1f;
            canvas.save();
            canvas.clipRect(left - margin, top - margin, right + margin, bottom + margin);
            if (set.isDrawFilledEnabled() && n > 1) {
                Path fill = new Path(path);
                fill.lineTo(px[n - 1], bottom);
                fill.lineTo(px[0], bottom);
                fill.close();
                // The fill takes the line colour; MPAndroidChart fills with the data set's
                // separate fill colour.
                fillPaint.setColor(set.getColor());
                fillPaint.setAlpha(85);
                canvas.drawPath(fill, fillPaint);
            }
            if (n > 1) canvas.drawPath(path, linePaint);
            canvas.restore();

            float radius = set.getCircleRadius() * d;
            if (set.isDrawCirclesEnabled() && radius > 0f) {
                for (int i = 0; i < n; i++) {
                    circlePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px[i], py[i], radius, circlePaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        circlePaint.setColor(Color.WHITE);
                        canvas.drawCircle(px[i], py[i], radius / 2f, circlePaint);
                    }
                }
            } else if (n == 1) {
                // A lone point with no line and no circle would be invisible; mark it.
                circlePaint.setColor(set.getColor());
                canvas.drawCircle(px[0], py[0], linePaint.getStrokeWidth() * 1.5f, circlePaint);
            }

            if (set.isDrawValuesEnabled()) {
                textPaint.setTextSize(set.getValueTextSize() * d);
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                float lift = (set.isDrawCirclesEnabled() ? radius : 0f) + labelGap;
                for (int i = 0; i < n; i++) {
                    // Point values always use the default formatter; MPAndroidChart formats them
                    // with the data set's own value formatter.
                    canvas.drawText(DEFAULT_FORMATTER.getFormattedValue(entries.get(i).getY()),
                            px[i], py[i] - lift, textPaint);
                }
            }

            if (highlights != null) {
                linePaint.setColor(set.getHighLightColor());
                linePaint.setStrokeWidth(Math.max(1f, 0.5f * d));
                for (Highlight h : highlights) {
                    if (h == null || h.getDataSetIndex() != s) continue;
                    float hx = mapX(h.getX(), xMin, xMax, left, right);
                    // Only a vertical line across the plot is drawn; MPAndroidChart by default
                    // also draws a horizontal line through the highlighted entry.
                    canvas.drawLine(hx, top, hx, bottom, linePaint);
                }
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, List<Float> values, float yMin, float yMax,
                             float top, float bottom, float x, Paint.Align align, float d) {
        if (!axis.isEnabled()) return;
        textPaint.setTextSize(axis.getTextSize() * d);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(align);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float centre = -(fm.ascent + fm.descent) / 2f;
        for (float y : values) {
            canvas.drawText(format(axis, y), x, mapY(y, yMin, yMax, top, bottom) + centre, textPaint);
        }
    }

    /** Fills {@link #path} through the points, straight or as a smooth cubic curve. */
    private void buildPath(LineDataSet.Mode mode, float[] px, float[] py) {
        path.reset();
        int n = px.length;
        path.moveTo(px[0], py[0]);
        for (int i = 1; i < n; i++) {
            if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                int a = Math.max(i - 2, 0);
                int b = Math.min(i + 1, n - 1);
                final float k = 0.2f; // tangent strength
                float c1x = px[i - 1] + (px[i] - px[a]) * k;
                float c1y = py[i - 1] + (py[i] - py[a]) * k;
                float c2x = px[i] - (px[b] - px[i - 1]) * k;
                float c2y = py[i] - (py[b] - py[i - 1]) * k;
                path.cubicTo(c1x, c1y, c2x, c2y, px[i], py[i]);
            } else {
                path.lineTo(px[i], py[i]);
            }
        }
    }

    private static float mapX(float x, float xMin, float xMax, float left, float right) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private static float mapY(float y, float yMin, float yMax, float top, float bottom) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    /** A 1/2/5 x 10^n step near raw, rounded up to a multiple of the axis granularity. */
    private static float step(AxisBase axis, float raw) {
        float s;
        if (!(raw > 0f) || Float.isInfinite(raw)) {
            s = 1f;
        } else {
            double mag = Math.pow(10, Math.floor(Math.log10(raw)));
            double norm = raw / mag;
            s = (float) ((norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * mag);
        }
        float g = axis.getGranularity();
        if (g > 0f) s = (float) (Math.ceil(s / g - 1e-4) * g);
        return s;
    }

    private static List<Float> xPositions(float xMin, float xMax, float step) {
        List<Float> out = new ArrayList<>();
        double start = Math.ceil(xMin / step - 1e-4) * step;
        for (int i = 0; i < 1000; i++) {
            double v = start + i * (double) step;
            if (v > xMax + step * 1e-3) break;
            out.add((float) v);
        }
        return out;
    }

    private static String format(AxisBase axis, float value) {
        ValueFormatter f = axis.getValueFormatter();
        String s = (f != null ? f : DEFAULT_FORMATTER).getFormattedValue(value);
        return s == null ? "" : s;
    }

    private float maxWidth(AxisBase axis, List<Float> values, float d) {
        textPaint.setTextSize(axis.getTextSize() * d);
        float w = 0f;
        for (float v : values) w = Math.max(w, textPaint.measureText(format(axis, v)));
        return w;
    }

    private float maxCircleRadius() {
        float r = 0f;
        for (LineDataSet s : data.getDataSets()) {
            if (s.isDrawCirclesEnabled()) r = Math.max(r, s.getCircleRadius());
        }
        return r;
    }

    private boolean anyDrawValues() {
        for (LineDataSet s : data.getDataSets()) if (s.isDrawValuesEnabled()) return true;
        return false;
    }

    private float maxValueTextSize() {
        float t = 0f;
        for (LineDataSet s : data.getDataSets()) {
            if (s.isDrawValuesEnabled()) t = Math.max(t, s.getValueTextSize());
        }
        return t;
    }
}
