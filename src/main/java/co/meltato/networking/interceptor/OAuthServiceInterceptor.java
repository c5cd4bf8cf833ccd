/*
 * Adds the same platform, version and time-zone headers as the regular client, but authenticates
 * with a fixed HTTP Basic credential for the app client instead of a user token. Like the other
 * interceptor, it honours the @NoAuth marker and always strips it.
 */
package co.meltato.networking.interceptor;

import android.util.Base64;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

public class OAuthServiceInterceptor implements Interceptor {

    private final String basicAuthorization;
    private final String timeZone;


    public OAuthServiceInterceptor() {
        // NO_WRAP keeps the encoded value on one line, because a wrapped value would put a newline
        // inside the header.
        basicAuthorization =
                "Basic " + Base64.encodeToString("android:CLIENT_SECRET_PLACEHOLDER".getBytes(),
                        Base64.NO_WRAP);
        // The short zone name is resolved once for the current instant, so a daylight-saving
        // change after construction is not reflected.
        timeZone = DateTimeZone.getDefault()
                .getShortName(DateTimeUtils.currentTimeMillis());
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder =
                chain.request().newBuilder().header("X-App-Platform", "Android")
                        .header("X-App-Version", "4.0.3")
                        .header("X-App-Timezone", timeZone);
        List<String> noAuth = chain.request().headers().values("@NoAuth");

        if (noAuth == null || !noAuth.contains("NoAuth")) {
            requestBuilder.addHeader("Authorization", basicAuthorization);
        }
        requestBuilder.removeHeader("@NoAuth");
        return chain.proceed(requestBuilder.build());
    }

}
