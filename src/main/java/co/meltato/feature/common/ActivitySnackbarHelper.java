/*
 * Shows confirmation and error snackbars for one activity. It turns string resource ids into text
 * through the activity and passes that text, with a root view, to SnackbarUtil. The root is found
 * once, at construction, and setRoot can replace it for every later call.
 */
package co.meltato.feature.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import co.meltato.R;

public class ActivitySnackbarHelper {
    private final Activity activity;
    private View root;
    public ActivitySnackbarHelper(Activity activity) {
        this.activity = activity;
        // The root is looked up here, so the activity's content view must already be set. With no
        // child under the content frame, getChildAt returns null.
        this.root = getRootForSnackbarDisplay();
    }

    public void setRoot(View root) {
        this.root = root;
    }
    /**
     * Returns the root view for attaching snackbars: the first child of the activity's
     * content view.
     */
    private View getRootForSnackbarDisplay() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Confirmations go through showShort, which does not store the bar, so dismissSnackbar cannot
     * reach them.
     */
    public void showConfirmation(int text) {
        SnackbarUtil.showShort(root, activity.getString(text));
    }

    public void showError(String text) {
      SnackbarUtil.showLong(root, text);
    }

    public void showError(int text) {
        SnackbarUtil.showLong(root, activity.getString(text));
    }

    public void showError(int text, int actionTitle, View.OnClickListener listener) {
        SnackbarUtil.showLong(root, activity.getString(text), activity.getString(actionTitle), listener);
    }

    public void showError(int text, int actionTitle, View.OnClickListener listener, int duration) {
       SnackbarUtil.show(root, activity.getString(text), activity.getString(actionTitle), listener, duration);
    }

    /**
     * The action label is always the retry string resource.
     */
    public void showError(String text, View.OnClickListener listener) {
        SnackbarUtil.showLong(root, text, activity.getString(R.string.retry), listener);
    }

    /**
     * Only bars that SnackbarUtil stored are dismissed: the long and custom-duration errors. Its
     * field is cleared on dismissal, so a bar that is already gone gives null here.
     */
    public void dismissSnackbar() {
        if (SnackbarUtil.getSnackbar() != null) {
            SnackbarUtil.getSnackbar().dismiss();
        }
    }
}
