/*
 * IOException for a failed server response that carries the HTTP status code and the error body
 * parsed into an ApiError.
 */
package co.meltato.networking.error;

import co.meltato.MeltatoApplication;

import java.io.IOException;
import java.lang.annotation.Annotation;

import javax.inject.Inject;

import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ServerException extends IOException {

    public static final int UNKNOWN_ERROR = -1;
    public static final int PAID_USER_ERROR = 403;

    /**
     * Set by the application component in the Response constructor; the int constructor leaves it
     * unset.
     */
    @Inject
    Retrofit retrofit;

    public final int code;
    public ApiError apiError;

    public ServerException(int code) {
        this.code = code;
        this.apiError = new ApiError();
    }

    /**
     * Sets the code first, then injects retrofit, which parseApiError needs to find a converter.
     */
    public ServerException(Response response) {
        this(response.code());
        MeltatoApplication.getComponent().inject(this);
        parseApiError(response);
    }

    private void parseApiError(Response response) {
        // Uses Retrofit's registered converter for ApiError, so the error body is decoded the same
        // way as normal responses.
        Converter<ResponseBody, ApiError> errorConverter =
                retrofit.responseBodyConverter(ApiError.class, new Annotation[0]);
        try {
            apiError = errorConverter.convert(response.body());
        } catch (IOException e) {
            apiError = new ApiError();
        }
    }

    @Override
    public String toString() {
        return "Code: " + code +
                System.getProperty("line.separator") +
                apiError.toString();
    }

}
