// Stands in for MPAndroidChart's AxisBase (com.github.mikephil.charting, not served): the settings an x or y axis shares.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int gridColor = Color.GRAY;
    /**
     * Fixed at most two decimals; the library's default picks its decimals from the axis range.
     */
    private ValueFormatter valueFormatter = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("#,##0.##");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };
    /** NaN until set: the chart then takes the bound from its data. */
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * Null is kept here; the library falls back to its default formatter.
     */
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
