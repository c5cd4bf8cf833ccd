/*
 * OkHttp authenticator that handles a rejected request by refreshing the OAuth token or by
 * retrying with the stored one. It reads and saves the token type, access token and refresh token
 * through CachePreferences. It refreshes by calling OAuthService.login with a refresh_token grant.
 * authenticate is synchronized, so failures on the same instance run one at a time, and a later
 * caller finds the new token already stored and just retries. Returning null makes OkHttp give up
 * and deliver the failed response.
 */
package co.meltato.networking;

import co.meltato.networking.model.authentication.AuthToken;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.util.StringUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class OkHttpAuthenticator implements Authenticator {

    public static final String AUTHORIZATION = "Authorization";

    private final OAuthService service;
    private final CachePreferences preferences;

    @Inject
    public OkHttpAuthenticator(OAuthService service,
                               CachePreferences cachePreferences) {
        this.service = service;
        this.preferences = cachePreferences;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {
        Request request = response.request();

        // Checked first so no refresh is attempted once the chain of earlier responses reaches the
        // limit.
        if (shouldStopRetrying(response)) {
            return null;
        }

        String priorAuthHeader = response.request().header(AUTHORIZATION);
        // Built in the same "type token" form that retry writes, so a request signed with the
        // stored token compares equal.
        String currentAuth = preferences.getTokenType() + " " + preferences.getAccessToken();

        // If the token we used to authorize the request is current, refresh it
        if (StringUtils.compare(priorAuthHeader, currentAuth)) {
            Map<String, String> options = new HashMap<>();
            options.put("grant_type", "refresh_token");
            options.put("refresh_token", preferences.getRefreshToken());

            try {
                // execute runs the refresh request synchronously on the thread OkHttp is already
                // using for this call.
                retrofit2.Response<AuthToken> refreshResponse = this.service.login(options).execute();
                if (refreshResponse.isSuccessful()) {
                    AuthToken token = refreshResponse.body();
                    if (token != null) {
                        // The token is saved before the retry so later requests, and any
                        // authenticate call waiting on the lock, use it.
                        preferences.setToken(token);
                        return retry(request, token.tokenType + " " + token.accessToken);
                    }
                } else {
                    try {
                        Response raw = refreshResponse.raw();
                        FirebaseCrashlytics.getInstance().log("Unable to refresh token: " + raw.code() + " - " + raw.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            // Reached when the refresh fails, throws, or returns no body; OkHttp stops and
            // hands back the last response.
            return null;

        } else {
            // The failed request carried a header other than the stored one, for example one sent
            // before another call refreshed, so it is resent with the stored token and no new
            // refresh.
            request = retry(request, currentAuth);
        }

        return request;
    }

    private Request retry(Request request, String authToken) {
        // The old Authorization header is removed first so only one is sent; a null or empty token
        // leaves the request with none.
        Request.Builder requestBuilder = request.newBuilder().removeHeader(AUTHORIZATION);
        if (authToken != null && !authToken.isEmpty()) {
            requestBuilder.addHeader(AUTHORIZATION, authToken);
        }
        request = requestBuilder.build();
        return request;
    }

    // Stops after the request has been attempted five times
    private boolean shouldStopRetrying(Response response) {
        Response r = response;
        // The count starts at 1 for this response and adds one per priorResponse link, so a
        // response with four prior responses gives 5 and authenticate returns null.
        int count = 1;
        while ((r = r.priorResponse()) != null) {
            count++;
        }
        return count >= 5;
    }

}
