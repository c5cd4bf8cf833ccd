/*
 * Static checks that sort server errors by the ApiError error string or by the HTTP code.
 */
package co.meltato.networking.error;

import co.meltato.R;

public class ServerExceptionUtils {

    public static boolean isAccountExpired(ServerException error) {
        // The comparison ignores case, and a null error string gives false.
        return "ACCOUNT_EXPIRED".equalsIgnoreCase(error.apiError.error);
    }

    public static boolean isForceUpdateRequired(ServerException error) {
        return "UPDATE_REQUIRED".equalsIgnoreCase(error.apiError.error);
    }

    public static boolean isBadRequest(Throwable error) {
        // Accepts any Throwable; anything that is not a ServerException gives false.
        return error instanceof ServerException && ((ServerException) error).code == 400;
    }

    /**
     * Maps known backend error strings to string resources, for example "invalid_grant" to the
     * bad-credentials text, and anything else to the general error.
     */
    public static int getErrorMessageForBackendError(ApiError backendError) {
        if ("USERNAME_IN_USE".equalsIgnoreCase(backendError.error)) {
            return R.string.backend_error_email_in_use;
        } else if ("invalid_grant".equalsIgnoreCase(backendError.error)) {
            return R.string.backend_error_bad_credentials;
        } else {
            return R.string.error_general;
        }
    }

}
