/*
 * JSON body holding one token. Its package-private constructor limits direct construction to this
 * package, including the reset-password subclass.
 */
package co.meltato.networking.model.authentication;

import com.google.gson.annotations.SerializedName;

public class TokenRequestData {

    @SerializedName("token")
    private String token;


    TokenRequestData(String token) {
        this.token = token;
    }

}
