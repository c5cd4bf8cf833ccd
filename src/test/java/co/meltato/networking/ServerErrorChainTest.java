package co.meltato.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import co.meltato.networking.error.ApiError;
import co.meltato.networking.interceptor.HeaderSetupInterceptor;
import co.meltato.networking.interceptor.OAuthServiceInterceptor;
import co.meltato.networking.model.authentication.AuthToken;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.preference.CachePreferences;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stub.server.ApiServer;

/**
 * What ErrorInterceptor receives, as the app's clients are put together in NetworkModule. The
 * interceptor itself stays out of this build until MeltatoApplication exists (ServerException
 * needs it), so the answers are read here at its place: above the header interceptor and the
 * authenticator.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorChainTest {

    private ApiServer server;
    private Retrofit oAuthRetrofit;
    private CachePreferences preferences;
    private OkHttpClient client;

    @Before
    public void setUp() {
        server = new ApiServer(0).start();
        server.store().signUp("Ada Lovelace", "ada@example.com", "secret123");

        // NetworkModule.provideOAuthService and provideOkHttpClient, less Stetho and pinning.
        oAuthRetrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new OAuthServiceInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OAuthService oAuthService = oAuthRetrofit.create(OAuthService.class);
        preferences = new CachePreferences(RuntimeEnvironment.getApplication());
        client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderSetupInterceptor(preferences))
                .authenticator(new OkHttpAuthenticator(oAuthService, preferences))
                .build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWrongPasswordAnswers400WithInvalidGrant() throws IOException {
        Response<AuthToken> answer = login("wrong-password");

        assertEquals(400, answer.code());
        // Read as ServerException.parseApiError reads it; ServerExceptionUtils maps invalid_grant
        // to backend_error_bad_credentials.
        ApiError apiError = oAuthRetrofit.<ApiError>responseBodyConverter(ApiError.class, new Annotation[0])
                .convert(answer.errorBody());
        assertEquals("invalid_grant", apiError.error);
    }

    @Test
    public void the401sReachTheInterceptorOnlyWhenTheAuthenticatorCannotRefresh() throws IOException {
        // No token at all: the refresh fails, so the final answer is the 401.
        assertEquals(401, getContext().code());

        // An expired access token: the authenticator refreshes it and the call succeeds.
        server.store().accessTokenTtlMillis = 0;
        AuthToken token = login("secret123").body();
        assertNotNull(token.refreshToken);
        preferences.setToken(token);
        server.store().accessTokenTtlMillis = 3_600_000L;

        okhttp3.Response answer = getContext();

        assertEquals(200, answer.code());
        assertEquals(401, answer.priorResponse().code());
        assertEquals("bearer", preferences.getTokenType());
        assertNotEquals(token.accessToken, preferences.getAccessToken());
    }

    private Response<AuthToken> login(String password) throws IOException {
        Map<String, String> form = new HashMap<>();
        form.put(OAuthService.PARAM_USERNAME, "ada@example.com");
        form.put(OAuthService.PARAM_PASSWORD, password);
        form.put(OAuthService.PARAM_GRANT_TYPE, OAuthService.Grant.PASSWORD);
        return oAuthRetrofit.create(OAuthService.class).login(form).execute();
    }

    private okhttp3.Response getContext() throws IOException {
        try (okhttp3.Response answer = client.newCall(new Request.Builder()
                .url(server.baseUrl() + "v1/context").build()).execute()) {
            return answer;
        }
    }
}
