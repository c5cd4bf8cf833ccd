package co.meltato.feature.settings.profile.password;

import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import co.meltato.MeltatoApplication;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.networking.model.RemoteUserSource;
import co.meltato.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the current and the new password as typed and sends both to the server on confirm.
 */
public class ChangePasswordViewModel extends BaseObservable {

    @Inject RemoteUserSource userService;

    private final Listener listener;

    /**
     * Null until the matching field first changes.
     */
    private String oldPassword;
    private String newPassword;

    public ChangePasswordViewModel(Listener listener) {
        // Fills userService before any confirm can use it.
        MeltatoApplication.getComponent().inject(this);
        this.listener = listener;
    }

    public void oldPasswordChanged(Editable editable) {
        oldPassword = editable.toString();
        listener.onClearErrors();
    }

    public void newPasswordChanged(Editable editable) {
        newPassword = editable.toString();
        listener.onClearErrors();
    }

    /**
     * The current password only has to be filled in; the server checks it. The new one must pass
     * StringUtils.isPasswordValid. At most one field error is shown per attempt. Always returns
     * true, which marks the editor action as handled.
     */
    public boolean confirm() {
        if (oldPassword == null || oldPassword.isEmpty()) {
            listener.onOldPasswordError();
        } else if (!StringUtils.isPasswordValid(newPassword)) {
            listener.onNewPasswordError();
        } else {
            launchChangePasswordRequest(oldPassword, newPassword);
        }
        return true;
    }

    private void launchChangePasswordRequest(String oldPassword, String newPassword) {
        Map<String, String> body = new HashMap<>();
        body.put("oldPassword", oldPassword);
        body.put("newPassword", newPassword);

        userService.changePassword(body).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                listener.onPasswordChanged();
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // A wrong current password comes back as a bad request and is shown like any other
                // request error. The retry sends the same pair again.
                listener.handleRequestError(t, view -> launchChangePasswordRequest(oldPassword, newPassword));
            }
        });
    }

    /**
     * Implemented by the change-password screen.
     */
    public interface Listener extends RequestErrorListener {
        void onOldPasswordError();

        void onNewPasswordError();

        void onClearErrors();

        /**
         * The server accepted the new password.
         */
        void onPasswordChanged();
    }
}
