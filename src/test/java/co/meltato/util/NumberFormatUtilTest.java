/*
 * Sets the default locale to US so grouping and decimal marks are comma and point, then checks the
 * shortened day-view balance and the signed list-item values.
 */
package co.meltato.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class NumberFormatUtilTest {

    @BeforeClass
    public static void englishNumbers() {
        // The default locale is JVM-wide, so other tests in the same JVM also see it.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void dayBalancesShortenPastTenThousand() {
        assertEquals("9,999", NumberFormatUtil.getBalanceForDayView(9999));
        // 12,500 becomes 12.50K with two decimals while -12,000 drops them to -12K; NaN gives a
        // single space.
        assertEquals("12.50K", NumberFormatUtil.getBalanceForDayView(12500));
        assertEquals("-12K", NumberFormatUtil.getBalanceForDayView(-12000));
        assertEquals(" ", NumberFormatUtil.getBalanceForDayView(Double.NaN));
    }

    @Test
    public void listItemsCarryTheirSignAndTruncate() {
        assertEquals("+12.50", NumberFormatUtil.getTransactionValueForListItem(12.5));
        // -1,999,999,999.5 shows as -1.99B, truncated rather than rounded up to 2.00B.
        assertEquals("-1.99B", NumberFormatUtil.getTransactionValueForListItem(-1_999_999_999.5));
    }
}
