/*
 * Routes editor actions from a TextView to one Listener method and adds the int source id fixed at
 * construction.
 */
package co.meltato.generated.callback;

public final class OnEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final Listener mListener;
    final int mSourceId;
    public OnEditorActionListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
        // The receiver's boolean goes back to the platform unchanged, so the Listener alone
        // decides whether the action counts as handled.
        return mListener._internalCallbackOnEditorAction(mSourceId, arg0, arg1, arg2);
    }
    public interface Listener {
        boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2);
    }
}
