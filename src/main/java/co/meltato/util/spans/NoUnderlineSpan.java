/*
 * Clickable span base that keeps ClickableSpan's default link drawing and then clears the
 * underline, while subclasses supply onClick.
 */
package co.meltato.util.spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineSpan extends ClickableSpan {
  protected NoUnderlineSpan() {}

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
  }
}
