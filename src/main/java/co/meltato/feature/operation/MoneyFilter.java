package co.meltato.feature.operation;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Accepts signed decimal input with at most digits places after the period.
 */
public class MoneyFilter extends DigitsKeyListener {
  int digits = 0; // number of allowed decimal digits
  private int type;

  /** Constructor to filter numbers */
  public MoneyFilter(int digit, int type) {
    super(true, true);
    this.digits = digit;
    this.type = type;
  }

  @Override public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart,
                                       int dend) {
    // When the base filter changes the input, later checks run on its output alone.
    CharSequence filtered = super.filter(src, start, end, dst, dstart, dend);
    if (filtered != null) {
      src = filtered;
      start = 0;
      end = filtered.length();
    }

    int srcLength = end - start;

    // For an empty change the result depends on the type: 1 gives "-", 2 gives "+", 3 keeps the source.
    if (srcLength == 0) {
      // Any other type falls through to the normal checks.
      if (type == 1) return "-";
      else if (type == 2) return "+";
      else if (type == 3) return src;
    }

    int dstLength = dst.length();

    // First, look for a period before the insert point.
    int i = 0;
    while (i < dstart) {
      if (dst.charAt(i) == '.') {
        // Allow up to digits decimals.
        int remaining = dstLength - (i + 1) + srcLength - (dend - dstart);
        if (remaining <= digits) return new SpannableStringBuilder(src, start, end);
        return "";
      }
      i++;
    }

    // Next, look for a period in the source.
    i = start;
    while (i < end) {
      if (src.charAt(i) == '.') {
        // See if we would have more than the allowed number of digits.
        if (dstLength - dend + (end - (i + 1)) > digits) return "";
        else break;
      }
      i++;
    }

    return new SpannableStringBuilder(src, start, end);
  }
}
