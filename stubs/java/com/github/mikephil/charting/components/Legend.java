// Stands in for MPAndroidChart's Legend (com.github.mikephil.charting, not served): the data-set labels under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
