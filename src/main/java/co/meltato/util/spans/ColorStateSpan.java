/*
 * Character style that sets the text color from a ColorStateList using the paint's current
 * drawable state, passing 0 as the color for states the list does not cover.
 */
package co.meltato.util.spans;

import android.content.res.ColorStateList;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class ColorStateSpan extends CharacterStyle {
  private final ColorStateList color;

  public ColorStateSpan(ColorStateList color) {
    this.color = color;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setColor(color.getColorForState(ds.drawableState, 0));
  }
}
