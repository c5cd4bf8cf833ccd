/*
 * Declares four ways to report a request failure: a throwable with or without a retry click
 * listener, a message string, or an integer code.
 */
package co.meltato.feature.common.error;

import android.view.View;

/**
 * Interface to handle default and custom error.
 */
public interface RequestErrorListener {

    void handleRequestError(Throwable error, View.OnClickListener retryClickListener);

    void handleRequestError(Throwable error);

    void handleRequestError(String error);

    void handleRequestError(int errorCode);
}
