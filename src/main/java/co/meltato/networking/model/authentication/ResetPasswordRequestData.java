/*
 * Password-reset body: the new password plus the reset token inherited from TokenRequestData,
 * serialized together as one JSON object.
 */
package co.meltato.networking.model.authentication;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequestData extends TokenRequestData {

    @SerializedName("password")
    private String password;


    public ResetPasswordRequestData(String password, String token) {
        super(token);
        this.password = password;
    }

}
