// Stands in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting, not served): turns axis values into labels.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
