// Stands in for MPAndroidChart's YAxis (com.github.mikephil.charting, not served): a vertical axis of a chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** The labels are drawn beside the chart's content, outside it. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxisLabelPosition getPosition() {
        return position;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }
}
