/*
 * Formats a double as text: values whose magnitude is at most the configured limit are printed in
 * full with thousands grouping, while larger ones are divided by a power of 1000 and suffixed with
 * K, M, B and so on. Builder collects the limit and the decimal setting, and build copies them
 * into an immutable instance. shorten and shortenForListItem run the same steps and differ only in
 * the sign prefix they put on non-negative numbers.
 */
package co.meltato.util.number;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Shortens long numbers into K, M and B notation
 */
public class NumberShortener {

  /**
   * Suffixes for successive powers of 1000, so a power index n selects entry n - 1.
   */
  private static final String[] SHORT_FORMATS = {"K", "M", "B", "T", "Qa", "Qi"};

  public @interface Limit {
    int TENK = 9999;
    int BILLION = 999999999;
  }

  /**
   * DEFAULT picks the decimals per number: 0 for whole values and 2 for any value with a
   * fractional part.
   */
  public @interface Format {
    int DEFAULT = -1;
    int NO_DECIMALS = 0;
    int TWO_DECIMALS = 2;
  }

  private final int limit;
  private final int decimals;

  private NumberShortener(Builder builder) {
    this.limit = builder.limit;
    this.decimals = builder.decimals;
  }

  /**
   * Shortens a double into K, M and B
   */
  public String shorten(double number) {
    int decimals = this.decimals;
    if (decimals == Format.DEFAULT) {
      boolean isInteger = number % 1 == 0;
      if (isInteger) {
        decimals = Format.NO_DECIMALS;
      } else {
        decimals = Format.TWO_DECIMALS;
      }
    }

    // The fraction digits in this pattern are replaced by the two calls that follow.
    // RoundingMode.DOWN truncates, so 1,999 shortened with 0 decimals shows "1K", not "2K".
    DecimalFormat df = new DecimalFormat("###,##0.00");
    df.setRoundingMode(RoundingMode.DOWN);
    df.setDecimalSeparatorAlwaysShown(false);
    df.setMinimumFractionDigits(decimals);
    df.setMaximumFractionDigits(decimals);

    boolean isNegative = number < 0.0;

    double absoluteNumber = Math.abs(number);

    // The magnitude is compared, so -5000 with limit 9999 prints as "-5,000".
    if (absoluteNumber <= limit) {
      return (!isNegative ? "" : "-") + df.format(absoluteNumber);
    }

    // The integer part of log base 1000 gives the power. For example, 12,345 gives log1000 of
    // about 1.36, so index 1 and a quotient of 12.345, which prints "12K" as a whole number.
    int index = (int) (Math.log(absoluteNumber) / Math.log(1000));
    // To make sure our index isn't out of bounds
    if (index > SHORT_FORMATS.length) {
      index = SHORT_FORMATS.length;
    }

    String quotient = df.format(absoluteNumber / Math.pow(1000, index));

    return (!isNegative ? "" : "-") + quotient + String.format(Locale.getDefault(), "%s", SHORT_FORMATS[index - 1]);
  }

  /**
   * Shortens a double into K, M and B
   */
  public String shortenForListItem(double number) {
    int decimals = this.decimals;
    if (decimals == Format.DEFAULT) {
      boolean isInteger = number % 1 == 0;
      if (isInteger) {
        decimals = Format.NO_DECIMALS;
      } else {
        decimals = Format.TWO_DECIMALS;
      }
    }

    DecimalFormat df = new DecimalFormat("###,##0.00");
    df.setRoundingMode(RoundingMode.DOWN);
    df.setDecimalSeparatorAlwaysShown(false);
    df.setMinimumFractionDigits(decimals);
    df.setMaximumFractionDigits(decimals);

    boolean isNegative = number < 0.0;

    double absoluteNumber = Math.abs(number);

    if (absoluteNumber <= limit) {
      // List items always carry an explicit sign, so non-negative values get "+".
      return (!isNegative ? "+" : "-") + df.format(absoluteNumber);
    }

    int index = (int) (Math.log(absoluteNumber) / Math.log(1000));
    // To make sure our index isn't out of bounds
    if (index > SHORT_FORMATS.length) {
      index = SHORT_FORMATS.length;
    }

    String quotient = df.format(absoluteNumber / Math.pow(1000, index));

    return (!isNegative ? "+" : "-") + quotient + String.format(Locale.getDefault(), "%s", SHORT_FORMATS[index - 1]);
  }

  public static class Builder {
    int limit;
    int decimals = Format.DEFAULT;

    public Builder withLimit(@Limit int limit) {
      this.limit = limit;
      return this;
    }

    public Builder withDecimals(@Format int decimals) {
      this.decimals = decimals;
      return this;
    }

    public NumberShortener build() {
      return new NumberShortener(this);
    }
  }
}
