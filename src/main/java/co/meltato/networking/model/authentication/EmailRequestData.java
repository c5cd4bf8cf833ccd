/*
 * JSON body carrying a single email field, for requests that need only an address.
 */
package co.meltato.networking.model.authentication;

import com.google.gson.annotations.SerializedName;

public class EmailRequestData {

    @SerializedName("email")
    private final String email;


    public EmailRequestData(String email) {
        this.email = email;
    }

}
