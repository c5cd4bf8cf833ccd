/*
 * Adds platform, version and time-zone headers to every outgoing request and, unless the request
 * carries the @NoAuth marker with the value NoAuth, an Authorization header built from the cached
 * token type and access token. The token fields are read from CachePreferences at construction and
 * then kept current by the preference-change callback, so requests sent after a token change use
 * the new values without rebuilding the client.
 */
package co.meltato.networking.interceptor;

import android.content.SharedPreferences;

import co.meltato.storage.preference.CachePreferences;
import co.meltato.util.StringUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTimeZone;

public class HeaderSetupInterceptor implements Interceptor,
        SharedPreferences.OnSharedPreferenceChangeListener {

    private final String timeZone;
    /**
     * Volatile because the preference callback writes these fields while OkHttp threads read them
     * in intercept.
     */
    private volatile String accessToken;
    private volatile String tokenType;


    public HeaderSetupInterceptor(CachePreferences preferences) {
        timeZone = StringUtils.toHumanReadableAscii(DateTimeZone.getDefault().getID());
        // Registering before reading means a change that lands between the two steps still reaches
        // the fields.
        preferences.registerListener(this);
        this.accessToken = preferences.getAccessToken();
        this.tokenType = preferences.getTokenType();
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder =
                chain.request().newBuilder().header("X-App-Platform", "Android")
                        .header("X-App-Version", "4.0.3")
                        .header("X-App-Timezone", timeZone);
        List<String> noAuth = chain.request().headers().values("@NoAuth");

        // For example, a request with the header "@NoAuth: NoAuth" skips this step, while any
        // other value for the marker still gets the header.
        if (noAuth == null || !noAuth.contains("NoAuth")) {
            requestBuilder.addHeader("Authorization", tokenType + " " + accessToken);
        }
        // The marker is internal and is stripped whether or not it was present, so it never
        // reaches the server.
        requestBuilder.removeHeader("@NoAuth");
        return chain.proceed(requestBuilder.build());
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Other keys are ignored, and a removed key sets the field to null.
        if (key.equals("accessToken")) {
            this.accessToken = prefs.getString(key, null);
        } else if (key.equals("tokenType")) {
            this.tokenType = prefs.getString(key, null);
        }
    }

}
