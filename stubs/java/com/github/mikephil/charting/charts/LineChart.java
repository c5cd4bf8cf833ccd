// Stands in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served): a plain line chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Draws its data sets as lines over the axes' range, with five labels per axis, and the marker at
 * the selected entry. A tap, or a drag, selects the entry nearest in x. It does not zoom or pan.
 */
public class LineChart extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";
    private static final int LINE_COLOR = Color.rgb(140, 234, 255);
    private static final int FILL_ALPHA = 85;
    /**
     * Every axis always gets five labels at even steps from its range's minimum to its maximum,
     * for example 0, 25, 50, 75 and 100 for a range of 0 to 100. The library picks its own label
     * count and rounds the steps to tidy values.
     */
    private static final int LABELS = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private boolean drawGridBackground;
    private boolean highlightPerTapEnabled = true;
    private boolean dragEnabled = true;

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final DecimalFormat valueFormat = new DecimalFormat("#,##0.#");
    /** Where the data goes and the value ranges it spans, as of the last draw. */
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
        textPaint.setTextSize(10 * density);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(10 * density);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    /** Removes the data; the chart then says it has none. */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the entry, without telling the listener. */
    public void highlightValue(Highlight highlight) {
        this.highlight = highlight;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /** A drag moves the selection. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** This chart never zooms. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This chart never zooms. */
    public void setPinchZoom(boolean enabled) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !(highlightPerTapEnabled || dragEnabled)) {
            return false;
        }
        // A drag selects whenever drag is enabled. In the library, selecting on drag follows its
        // own highlight-per-drag setting, and tapping the entry that is already selected clears
        // the selection, which this stub never does.
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTapEnabled
                || event.getAction() == MotionEvent.ACTION_MOVE && dragEnabled) {
            select(event.getX());
        }
        return true;
    }

    /** Selects the entry nearest to x (in pixels) and tells the listener. */
    private void select(float x) {
        Entry nearest = null;
        int nearestSet = -1;
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                // Only the distance in x counts, and the strict comparison keeps the earlier set
                // on a tie: if sets 0 and 1 both have an entry at x = 3, set 0 wins. The library
                // also weighs the distance in y to the touch.
                if (nearest == null || Math.abs(toX(e.getX()) - x) < Math.abs(toX(nearest.getX()) - x)) {
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        if (nearest == null) {
            highlightValue(null);
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            highlightValue(new Highlight(nearest.getX(), nearest.getY(), nearestSet));
            if (listener != null) {
                listener.onValueSelected(nearest, highlight);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeRanges();
        float pad = 8 * density;
        float lineHeight = textPaint.getFontSpacing();
        content.set(pad, pad, getWidth() - pad, getHeight() - pad);
        if (axisLeft.isEnabled()) {
            content.left += labelWidth(axisLeft) + pad;
        }
        if (axisRight.isEnabled()) {
            content.right -= labelWidth(axisRight) + pad;
        }
        if (legend.isEnabled() || hasDescription()) {
            content.bottom -= lineHeight;
        }
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                content.bottom -= lineHeight;
            } else {
                content.top += lineHeight;
            }
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas, lineHeight);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawLegendAndDescription(canvas, pad);

        // Here the marker alone shows the selection. The library also draws highlight lines
        // through the selected entry by default.
        Entry selected = selectedEntry();
        if (selected != null && marker != null) {
            marker.refreshContent(selected, highlight);
            marker.draw(canvas, toX(selected.getX()), toY(selected.getY()));
        }
    }

    /** The axes' set bounds, else the data's; y gets a tenth of its span as room above and below. */
    private void computeRanges() {
        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                dataXMin = Math.min(dataXMin, e.getX());
                dataXMax = Math.max(dataXMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
        if (dataXMin > dataXMax) {
            dataXMin = dataYMin = 0f;
            dataXMax = dataYMax = 1f;
        }
        float ySpace = (dataYMax - dataYMin) * 0.1f;
        xMin = Float.isNaN(xAxis.getAxisMinimum()) ? dataXMin : xAxis.getAxisMinimum();
        xMax = Float.isNaN(xAxis.getAxisMaximum()) ? dataXMax : xAxis.getAxisMaximum();
        // Only the left axis's set bounds are read, and the right axis is labelled with the same
        // range. In the library each y axis keeps its own bounds.
        yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? dataYMin - ySpace : axisLeft.getAxisMinimum();
        yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? dataYMax + ySpace : axisLeft.getAxisMaximum();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
    }

    private float toX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private float labelWidth(YAxis axis) {
        float width = 0f;
        for (int i = 0; i < LABELS; i++) {
            width = Math.max(width, textPaint.measureText(label(axis, yMin + (yMax - yMin) * i / (LABELS - 1))));
        }
        return width;
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value);
    }

    private void drawXAxis(Canvas canvas, float lineHeight) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LABELS; i++) {
            float value = xMin + (xMax - xMin) * i / (LABELS - 1);
            float x = toX(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            float y = bottom ? content.bottom + lineHeight - textPaint.descent() : content.top - textPaint.descent();
            canvas.drawText(label(xAxis, value), x, y, textPaint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? content.left - 4 * density : content.right + 4 * density;
        for (int i = 0; i < LABELS; i++) {
            float value = yMin + (yMax - yMin) * i / (LABELS - 1);
            float y = toY(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            canvas.drawText(label(axis, value), labelX, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        path.reset();
        for (Entry e : entries) {
            if (path.isEmpty()) {
                path.moveTo(toX(e.getX()), toY(e.getY()));
            } else {
                path.lineTo(toX(e.getX()), toY(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            // The fill always reaches the bottom edge of the plot. The library's default fill
            // stops at zero when the data crosses it.
            fill.lineTo(toX(entries.get(entries.size() - 1).getX()), content.bottom);
            fill.lineTo(toX(entries.get(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(FILL_ALPHA);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        // Every set is stroked in this one fixed colour at a width of 1 dp. The library draws each
        // set in its own colour and line width.
        paint.setColor(LINE_COLOR);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            if (set.isDrawCirclesEnabled()) {
                // Circles take the same fixed colour, with a 4 dp radius and no hole. The library
                // uses each set's circle colour and draws a hole by default.
                canvas.drawCircle(toX(e.getX()), toY(e.getY()), 4 * density, paint);
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(valueFormat.format(e.getY()), toX(e.getX()), toY(e.getY()) - 6 * density, textPaint);
            }
        }
    }

    private void drawLegendAndDescription(Canvas canvas, float pad) {
        float baseline = getHeight() - pad - textPaint.descent();
        if (legend.isEnabled()) {
            float x = pad;
            float box = textPaint.getTextSize();
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            // Legend boxes also take the fixed line colour rather than each set's own colour.
            paint.setColor(LINE_COLOR);
            for (LineDataSet set : data.getDataSets()) {
                canvas.drawRect(x, baseline - box, x + box, baseline, paint);
                x += box + 4 * density;
                canvas.drawText(set.getLabel(), x, baseline, textPaint);
                x += textPaint.measureText(set.getLabel()) + 2 * pad;
            }
        }
        if (hasDescription()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - pad, baseline, textPaint);
        }
    }

    private boolean hasDescription() {
        return description.isEnabled() && !description.getText().isEmpty();
    }

    private Entry selectedEntry() {
        if (highlight == null || highlight.getDataSetIndex() >= data.getDataSets().size()) {
            return null;
        }
        for (Entry e : data.getDataSets().get(highlight.getDataSetIndex()).getValues()) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }
}
