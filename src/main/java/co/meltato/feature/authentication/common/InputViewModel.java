package co.meltato.feature.authentication.common;

import android.graphics.drawable.Drawable;
import android.text.Editable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BaseObservable;

import co.meltato.feature.common.ActivitySnackbarHelper;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.storage.repository.account.RemoteAccountSource;

import javax.inject.Inject;

/**
 * State of a one-field screen: a title, a description, one input with its icon and hint, and one
 * action. Subclasses supply the texts and what the action sends through the account service.
 */
public abstract class InputViewModel<L extends InputViewModel.Listener> extends BaseObservable {

    /**
     * Filled by the subclass's injector; null until its constructor has injected it.
     */
    @Inject
    RemoteAccountSource service;

    private final AppCompatActivity activity;
    private final ActivitySnackbarHelper snackbarHelper;
    private final L listener;

    /**
     * Null until the input first changes.
     */
    private String input;

    protected InputViewModel(AppCompatActivity activity, ActivitySnackbarHelper snackbarHelper, L listener) {
        this.activity = activity;
        this.snackbarHelper = snackbarHelper;
        this.listener = listener;
    }

    public abstract Drawable getNavigationIcon();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract Drawable getInputIcon();

    public abstract String getHint();

    public abstract String getAction();

    /**
     * Runs the screen's action with the current input. The result is the editor action's handled
     * flag.
     */
    public abstract boolean onAction();

    public void afterInputChanged(Editable editable) {
        input = editable.toString();
    }

    protected String getInput() {
        return input;
    }

    protected RemoteAccountSource getService() {
        return service;
    }

    protected L getListener() {
        return listener;
    }

    protected ActivitySnackbarHelper getSnackbarHelper() {
        return snackbarHelper;
    }

    protected String getString(int resId) {
        return activity.getString(resId);
    }

    protected Drawable getDrawable(int resId) {
        return AppCompatResources.getDrawable(activity, resId);
    }

    /**
     * Hands the error to the screen's error handling, with a retry that runs the action again.
     */
    protected void handleFailure(Throwable t) {
        listener.handleRequestError(t, view -> onAction());
    }

    /**
     * Implemented by the input screen. Request errors go through RequestErrorListener, a rejected
     * input through onInvalidInput.
     */
    public interface Listener extends RequestErrorListener {
        void onInvalidInput(String error);
    }
}
