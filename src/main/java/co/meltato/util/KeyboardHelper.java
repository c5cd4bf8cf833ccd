package co.meltato.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {
    public static void show(View view) {
        view.requestFocus();
        InputMethodManager imm = getInputMethodManager(view.getContext());
        // This shows the keyboard for this view, and leaves it shown if it is already showing.
        // requestFocus comes first so input goes to this view.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void delayShow(View view, int delay) {
        // The show runs on the view's UI thread after `delay` ms. The window token is only
        // non-null once the view is attached.
        view.postDelayed(() -> show(view), delay);
    }

    public static void hide(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, nothing is hidden.
        if (view != null) {
            InputMethodManager imm = getInputMethodManager(activity);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
