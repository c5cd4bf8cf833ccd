/*
 * Passes each of the four request-error calls on to the host activity, but only when that host is
 * an ErrorHandlerActivity; with any other host every call is dropped without effect.
 */
package co.meltato.feature.common.error;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base class for Fragments that handles error messages.
 */
public class ErrorHandlerFragment extends Fragment implements RequestErrorListener {

    private RequestErrorListener errorListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an ErrorHandlerActivity host is stored; with any other host the field keeps its
        // earlier value, which is null on a first attach.
        if (context instanceof ErrorHandlerActivity) {
            this.errorListener = (ErrorHandlerActivity) context;
        }
    }

    @Override
    public void handleRequestError(Throwable error, View.OnClickListener retryClickListener) {
        // This null check covers calls made before onAttach and calls made under a host of another
        // type.
        if (errorListener != null) {
            errorListener.handleRequestError(error, retryClickListener);
        }
    }

    @Override
    public void handleRequestError(Throwable error) {
        if (errorListener != null) {
            errorListener.handleRequestError(error);
        }
    }

    @Override
    public void handleRequestError(String error) {
        if (errorListener != null) {
            errorListener.handleRequestError(error);
        }
    }

    @Override
    public void handleRequestError(int errorCode) {
        if (errorListener != null) {
            errorListener.handleRequestError(errorCode);
        }
    }
}
