package co.meltato.networking.model.authentication;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth token answer of oauth/token. The Authorization header is tokenType + " " + accessToken.
 */
public class AuthToken {

    @SerializedName("token_type")
    public String tokenType;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

}
