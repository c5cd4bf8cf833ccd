package co.meltato.feature.common.error;

import androidx.databinding.BaseObservable;

/**
 * Base class for ViewModel that listens for error event.
 */
public class ErrorHandlerViewModel extends BaseObservable {

    /**
     * Set once in the constructor and never replaced. Subclasses report errors through
     * getErrorListener().
     */
    private final RequestErrorListener errorListener;

    protected ErrorHandlerViewModel(RequestErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    protected RequestErrorListener getErrorListener() {
        return errorListener;
    }
}
