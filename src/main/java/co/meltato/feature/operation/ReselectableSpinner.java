package co.meltato.feature.operation;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class ReselectableSpinner extends AppCompatSpinner {
  public ReselectableSpinner(Context context) {
    super(context);
  }

  public ReselectableSpinner(Context context, int mode) {
    super(context, mode);
  }

  public ReselectableSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ReselectableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ReselectableSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
    super(context, attrs, defStyleAttr, mode);
  }

  public ReselectableSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
    super(context, attrs, defStyleAttr, mode, popupTheme);
  }

  // Notifies the item selected listener also when the already selected position is selected again.
  @Override
  public void setSelection(int position) {
    // This must be read before super.setSelection, which changes the selected position.
    boolean isSamePositionSelected = position == getSelectedItemPosition();

    super.setSelection(position);
    // The framework does not call onItemSelected when the position is unchanged, so the listener
    // is called here. A PositionSelectionListener still forwards it only after a touch.
    if (isSamePositionSelected && getOnItemSelectedListener() != null) {
      getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
  }

  public void setPositionSelectionListener(PositionSelectionListener listener) {
    // OnItemSelectedListener also fires for programmatic selections, while OnTouchListener
    // is only triggered by the user, so both are used to tell user selections apart.
    setOnTouchListener(listener);
    setOnItemSelectedListener(listener);
  }

  public static abstract class PositionSelectionListener implements OnItemSelectedListener, OnTouchListener {
    /**
     * The flag is set by a touch or by setSelectionTriggeredByUser and cleared by the next
     * onItemSelected. Selections that arrive without it are ignored.
     */
    private boolean isSelectionTriggeredByUser = false;

    public abstract void onPositionSelected(int index);

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    void setSelectionTriggeredByUser() {
      isSelectionTriggeredByUser = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // A touch that ends without a selection leaves the flag set, so the next programmatic
      // selection is reported as if the user made it.
      isSelectionTriggeredByUser = true;
      // We return false so other listeners can still process this touch event.
      return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // 'onItemSelected' is also triggered by programmatic selection changes. We use
      // 'isSelectionTriggeredByUser' to differentiate between manual and programmatic setting
      // of spinner selection.
      if (isSelectionTriggeredByUser) {
        // The flag is reset before the callback, so a selection made inside onPositionSelected is
        // treated as programmatic.
        isSelectionTriggeredByUser = false;
        onPositionSelected(position);
      }
    }
  }
}
