/*
 * Formats amounts as display strings for the home subtitle, drawer, list items, day view and
 * overview by setting up a new NumberShortener for each call. NaN gives a blank or dash
 * placeholder instead.
 */
package co.meltato.util;

import co.meltato.util.number.NumberShortener;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    public static String getCalendarBalanceForHomeSubtitle(double value) {
        return Double.isNaN(value) ? " " : new NumberShortener.Builder()
                .withLimit(999999999)
                .build()
                .shorten(value);
    }

    public static String getBalanceForDrawer(double value) {
        return Double.isNaN(value) ? " " : new NumberShortener.Builder()
                .withLimit(9999)
                .withDecimals(getDecimalsWithLimitComparison(Math.abs(value), 9999))
                .build()
                .shorten(value);
    }

    public static String getTransactionValueForListItem(double value) {
        return Double.isNaN(value) ? " " : new NumberShortener.Builder()
                .withLimit(999999999)
                .build()
                .shortenForListItem(value);
    }

    public static String getBalanceForDayView(double value) {
        return Double.isNaN(value) ? " " : new NumberShortener.Builder()
                .withLimit(9999)
                .withDecimals(getDecimalsWithLimitComparison(Math.abs(value), 9999))
                .build()
                .shorten(value);
    }

    public static String getOverviewValue(double value) {
        // The overview always asks for zero decimals.
        return Double.isNaN(value) ? "-" : new NumberShortener.Builder()
                .withLimit(999999999)
                .withDecimals(0)
                .build()
                .shorten(value);
    }

    public static String getEvenInputValue(double value) {
        // "###.##" prints at most two decimals, no trailing zeros and no grouping: 10.0 gives
        // "10", 3.456 gives "3.46".
        DecimalFormat df = new DecimalFormat("###.##");
        return df.format(value);
    }

    // Two decimals when the integer part above the limit is not a whole multiple of its thousands unit
    private static int getDecimalsWithLimitComparison(double value, int limit) {
        // Example with limit 9999: 12345 is at least 10000, log base 1000 floors to 1, so the unit
        // is 1000 and 12345 % 1000 = 345, giving 2. 12000 % 1000 = 0 gives 0, 2000000 uses unit
        // 1000000 and gives 0, and 500 is below the limit and gives 0.
        return value >= limit + 1 && (int) value % Math.pow(1000, (int) (Math.log(value) / Math.log(1000))) != 0 ? 2 : 0;
    }
}
