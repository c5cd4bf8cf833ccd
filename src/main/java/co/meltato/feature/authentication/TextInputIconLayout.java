/*
 * A frame layout that draws an optional icon on top of its children at the left edge. It pads its
 * content so that the children start after the icon. The icon and its two margins come from XML
 * attributes, or from fixed preview resources in the layout editor. setIconDrawable sets the
 * padding, and dispatchDraw places the icon on every draw from its intrinsic size and the view's
 * measured height.
 */
package co.meltato.feature.authentication;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.meltato.R;

public class TextInputIconLayout extends FrameLayout {

  /**
   * When null, dispatchDraw skips the icon entirely.
   */
  private Drawable iconDrawable;
  private int iconLeftMargin;
  private int iconRightMargin;

  public TextInputIconLayout(@NonNull Context context) {
    super(context);
    init(context, null);
  }

  public TextInputIconLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public TextInputIconLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public TextInputIconLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  /**
   * The margins are read before setIconDrawable runs, because it uses them to compute the left
   * padding.
   */
  private void init(Context context, AttributeSet attributeSet) {
    int iconDrawableRes = 0;

    if (isInEditMode()) {
      iconDrawableRes = R.drawable.ic_email_grey_24;
      iconLeftMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
      iconRightMargin = getResources().getDimensionPixelSize(R.dimen.icon_input_drawable_end_margin);
    } else if (attributeSet != null) {
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TextInputIconLayout, 0, 0);
      // A missing drawable attribute leaves the id at 0, which skips creating the icon.
      iconDrawableRes = typedArray.getResourceId(0, 0);
      iconLeftMargin = typedArray.getDimensionPixelSize(1, 0);
      iconRightMargin = typedArray.getDimensionPixelSize(2, 0);
      typedArray.recycle();
    }

    if (iconDrawableRes != 0) {
      setIconDrawable(VectorDrawableCompat.create(context.getResources(), iconDrawableRes, getContext().getTheme()));
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // Children draw first, so the icon is painted on top of them.
    super.dispatchDraw(canvas);
    if (iconDrawable != null) {
      Rect iconDrawableBounds = new Rect();
      iconDrawableBounds.left = iconLeftMargin;
      // The icon is centered vertically, then lifted by the bottom-margin dimension. For example,
      // a height of 120 and an icon of 24 give 48, and a margin of 8 brings the top to 40.
      iconDrawableBounds.top = (getMeasuredHeight() - iconDrawable.getIntrinsicHeight()) / 2 - getResources().getDimensionPixelSize(R.dimen.icon_input_drawable_bottom_margin);
      iconDrawableBounds.right = iconDrawableBounds.left + iconDrawable.getIntrinsicWidth();
      iconDrawableBounds.bottom = iconDrawableBounds.top + iconDrawable.getIntrinsicHeight();
      iconDrawable.setBounds(iconDrawableBounds);
      iconDrawable.draw(canvas);
    }
  }

  public void setIconDrawable(Drawable iconDrawable) {
    this.iconDrawable = iconDrawable;
    if (iconDrawable != null) {
      FrameLayout.LayoutParams labelLayoutParams = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      labelLayoutParams.setMargins(-this.iconDrawable.getIntrinsicWidth() - iconRightMargin, 0, 0, 0);
      labelLayoutParams.gravity = Gravity.CENTER_VERTICAL;
      // Left padding is left margin plus icon width plus right margin; for example, 16 + 24 + 12
      // starts the children at x 52, just past the icon.
      setPadding(iconLeftMargin + this.iconDrawable.getIntrinsicWidth() + iconRightMargin, 0, 0, 0);
    }

  }
}
