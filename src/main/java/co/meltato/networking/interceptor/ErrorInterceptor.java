package co.meltato.networking.interceptor;

import co.meltato.networking.error.ConnectionException;
import co.meltato.networking.error.ServerException;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Turns failures into the app's errors: a ConnectionException when the server cannot be reached,
 * a ServerException for an answer that is not 2xx. Added as an application interceptor, it sees
 * only the final answer, after the authenticator's 401 retries.
 */
public class ErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        try {
            response = chain.proceed(chain.request());
        } catch (SSLPeerUnverifiedException e) {
            // A failed certificate pin keeps its type: the error handlers report it on its own.
            throw e;
        } catch (IOException e) {
            throw new ConnectionException();
        }

        if (!response.isSuccessful()) {
            // Parses the error body into the exception's ApiError.
            throw new ServerException(response);
        }

        return response;
    }

}
