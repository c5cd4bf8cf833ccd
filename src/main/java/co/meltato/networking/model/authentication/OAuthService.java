/*
 * Retrofit call to the OAuth token endpoint. It posts form fields keyed by the PARAM_ constants,
 * with grant_type set to one of the Grant values for a password login or a token refresh.
 */
package co.meltato.networking.model.authentication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OAuthService {

    /**
     * Source retention only: the annotation marks which strings are valid grant types and does not
     * survive compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Grant {

        String PASSWORD = "password";

        String REFRESH_TOKEN = "refresh_token";

    }


    String PARAM_GRANT_TYPE = "grant_type";
    String PARAM_USERNAME = "username";
    String PARAM_PASSWORD = "password";
    String PARAM_REFRESH_TOKEN = "refresh_token";

    String BEARER_TOKEN = "bearer";

    @FormUrlEncoded
    @POST("oauth/token")
    Call<AuthToken> login(@FieldMap Map<String, String> params);

}
