// Stands in for MPAndroidChart's LineDataSet (com.github.mikephil.charting, not served): the entries of one line and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {

    /** Only straight segments between the entries are drawn here. */
    public enum Mode {
        LINEAR
    }

    private final List<Entry> values;
    private final String label;
    private int fillColor = Color.rgb(140, 234, 255);
    private boolean drawCircles = true;
    private boolean drawFilled;
    private boolean drawValues = true;
    private Mode mode = Mode.LINEAR;

    /** The entries must be sorted by x. */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
