/*
 * Creates and shows Material snackbars. It keeps the most recent long or custom-duration bar in a
 * static field so callers can fetch and dismiss it. A dismiss callback empties that field, but
 * only while it still points at the bar that was dismissed. Short bars are shown without being
 * stored.
 */
package co.meltato.feature.common;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SnackbarUtil {
    /**
     * The field is static, so one bar is tracked across all callers. Each new long or custom bar
     * overwrites it.
     */
    private static Snackbar snackbar;
    static Snackbar getSnackbar() {
        return snackbar;
    }

    private static void clearOnDismiss(Snackbar bar) {
        bar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                // The check stops an older bar's late dismissal from clearing a newer bar stored
                // after it.
                if (snackbar == transientBottomBar) {
                    snackbar = null;
                }
            }
        });
    }


    static void showLong(View view, String message) {
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        clearOnDismiss(snackbar);
        snackbar.show();
    }
    static void showLong(View view, String message, String action,
                                View.OnClickListener listener) {
        show(view, message, action, listener, Snackbar.LENGTH_LONG);
    }
    static void showShort(View view, String message) {
        // This bar is not stored, so getSnackbar does not return it.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    static void show(View view, String message, String action,
                            View.OnClickListener listener, int duration) {
        snackbar = Snackbar.make(view, message, duration);
        clearOnDismiss(snackbar);
        // An empty action text logs a stack trace and the bar is still shown, without an action. A
        // null listener also leaves it without an action.
        if (TextUtils.isEmpty(action)) {
            new Exception("Action text must not be null or empty; listener must not be null").printStackTrace();
        } else if (listener != null) {
            snackbar.setAction(action, listener);
        }
        snackbar.show();
    }

}
