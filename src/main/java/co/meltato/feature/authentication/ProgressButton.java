/*
 * A two-child switcher, built in code, that shows a tinted button first and an indeterminate
 * progress bar second. The title and text color come from optional XML attributes. Click listeners
 * go to the inner button rather than to the switcher, so taps register only while the button is
 * the displayed child.
 */
package co.meltato.feature.authentication;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import co.meltato.R;

public class ProgressButton extends ViewSwitcher {

  private AppCompatButton button;

  public ProgressButton(Context context) {
    super(context);
    initialize(context, null);
  }

  public ProgressButton(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initialize(context, attributeSet);
  }

  private void initialize(Context context, AttributeSet attributeSet) {
    // Defaults used when the view is created from code with no attribute set: an empty title and
    // white text.
    String title = "";
    int textColor = Color.WHITE;

    if (attributeSet != null) {
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ProgressButton, 0, 0);
      // Index 1 of the ProgressButton styleable supplies the title resource, and index 2 supplies
      // the color resource.
      title = context.getString(typedArray.getResourceId(1, 0));
      // In the layout editor the color lookup is skipped and white is used instead.
      textColor = !isInEditMode() ? ContextCompat.getColor(
          context,
          typedArray.getResourceId(2, android.R.color.white)
      ) : Color.WHITE;
      typedArray.recycle();
    }

    button = new AppCompatButton(context);
    button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    button.setText(title);
    button.setTextColor(textColor);
    // In edit mode the tint list is loaded from the context or its resources, chosen by API level,
    // instead of through ContextCompat.
    if (isInEditMode()) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        button.setSupportBackgroundTintList(context.getColorStateList(R.color.accent_button_tint));
      } else {
        button.setSupportBackgroundTintList(context.getResources().getColorStateList(R.color.accent_button_tint));
      }
    } else {
      button.setSupportBackgroundTintList(ContextCompat.getColorStateList(context, R.color.accent_button_tint));
    }
    // Added first, so the button is child 0, the child the switcher shows at first.
    addView(button);

    int progressSize = context.getResources().getDimensionPixelSize(R.dimen.indeterminate_progress_size);
    ProgressBar progressBar = new ProgressBar(context);
    // The progress bar is a fixed square sized from dimens and centered in the switcher.
    progressBar.setLayoutParams(new FrameLayout.LayoutParams(progressSize, progressSize, Gravity.CENTER));
    progressBar.setIndeterminate(true);
    addView(progressBar);
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener l) {
    button.setOnClickListener(l);
  }
}
