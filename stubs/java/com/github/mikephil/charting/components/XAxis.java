// Stands in for MPAndroidChart's XAxis (com.github.mikephil.charting, not served): the horizontal axis of a chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the labels go. */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
