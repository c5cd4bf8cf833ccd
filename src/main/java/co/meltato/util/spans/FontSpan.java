/*
 * Span that applies a typeface from TypefaceManager.get, keyed by the string resource whose id is
 * passed as font. It applies the typeface in both the measure and draw passes, so measured widths
 * match what is drawn, and it also turns on subpixel text positioning.
 */
package co.meltato.util.spans;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import co.meltato.util.TypefaceManager;

public class FontSpan extends MetricAffectingSpan {

  private final Typeface mTypeface;

  public FontSpan(Context context, int font) {
    mTypeface = TypefaceManager.get(context, context.getString(font));
  }

  @Override public void updateMeasureState(TextPaint p) {
    setTypeFace(p);
  }

  @Override public void updateDrawState(TextPaint p) {
    setTypeFace(p);
  }

  private void setTypeFace(TextPaint p) {
    p.setTypeface(mTypeface);
    p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  }
}
