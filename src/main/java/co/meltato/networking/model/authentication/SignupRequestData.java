/*
 * Signup body carrying name, email and password, with the email also sent under identity.
 */
package co.meltato.networking.model.authentication;

import com.google.gson.annotations.SerializedName;

public class SignupRequestData {

    @SerializedName("name")
    private final String name;

    @SerializedName("identity")
    private final String identity;

    @SerializedName("email")
    public final String email;

    @SerializedName("password")
    public final String password;


    public SignupRequestData(String email, String password, String name) {
        this.email = identity = email;
        this.password = password;
        this.name = name;
    }

}
