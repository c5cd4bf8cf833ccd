/*
 * Builds OAuthService and an OkHttpClient by calling NetworkModule's provider methods directly,
 * with the client's authenticator and header interceptor reading CachePreferences. Each test makes
 * one synchronous call and checks the exception that comes out: a wrong password gives a
 * ServerException with code 400 that maps to the bad-credentials message, a request without login
 * gives code 401, and a server that was started and stopped gives a ConnectionException.
 */
package co.meltato.component.di;

import static co.meltato.Screens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import co.meltato.R;
import co.meltato.TestMeltatoApplication;
import co.meltato.networking.error.ConnectionException;
import co.meltato.networking.error.ServerException;
import co.meltato.networking.error.ServerExceptionUtils;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.preference.CachePreferences;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.converter.gson.GsonConverterFactory;

import stub.server.ApiServer;

/**
 * The errors that ErrorInterceptor hands the screens, through the clients NetworkModule builds
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorsTest {

    /**
     * JUnit creates a new instance for each test, so these clients are rebuilt each time.
     */
    private final NetworkModule module = new NetworkModule();
    private final GsonConverterFactory gson = module.provideGsonConverter(new SerializationModule().provideGson());
    private final OAuthService oAuthService = module.provideOAuthService(gson);
    private final CachePreferences preferences = new CachePreferences(RuntimeEnvironment.getApplication());
    private final OkHttpClient client = module.provideOkHttpClient(
            module.provideAuthenticator(oAuthService, preferences), module.provideHeaderInterceptor(preferences));

    @Test
    public void aWrongPasswordIsABadCredentialsError() throws IOException {
        store().signUp("Ada Lovelace", "errors@example.com", "secret123");
        Map<String, String> form = new HashMap<>();
        form.put(OAuthService.PARAM_GRANT_TYPE, OAuthService.Grant.PASSWORD);
        form.put(OAuthService.PARAM_USERNAME, "errors@example.com");
        form.put(OAuthService.PARAM_PASSWORD, "wrong-password");
        try {
            // execute runs on the test thread, so an error response surfaces as a thrown exception
            // here.
            oAuthService.login(form).execute();
            fail();
        } catch (ServerException e) {
            assertEquals(400, e.code);
            // apiError carries the server's error, which ServerExceptionUtils maps to a string
            // resource id.
            assertEquals(R.string.backend_error_bad_credentials, ServerExceptionUtils.getErrorMessageForBackendError(e.apiError));
        }
    }

    @Test
    public void aRequestWithoutATokenEndsIn401() throws IOException {
        try {
            // Nothing in this class logs in, so the request reaches the running server without a
            // valid token.
            call(TestMeltatoApplication.server.baseUrl());
            fail();
        } catch (ServerException e) {
            assertEquals(401, e.code);
        }
    }

    @Test(expected = ConnectionException.class)
    public void aServerThatCannotBeReachedIsAConnectionError() throws IOException {
        // Starting and then stopping a server gives a base URL where nothing listens.
        ApiServer gone = new ApiServer(0).start();
        gone.stop();
        call(gone.baseUrl());
    }

    private void call(String baseUrl) throws IOException {
        // close releases the response; a failing call throws from execute before reaching it.
        client.newCall(new Request.Builder().url(baseUrl + "v1/context").build()).execute().close();
    }
}
