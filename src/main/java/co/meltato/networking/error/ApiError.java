/*
 * Holds the error, message and error_description fields of a server error body, matched by their
 * Gson names.
 */
package co.meltato.networking.error;

import com.google.gson.annotations.SerializedName;

public class ApiError {

    @SerializedName("error_description")
    public String description;

    @SerializedName("error")
    public String error;

    @SerializedName("message")
    public String message;

    @Override
    public String toString() {
        // Null fields print as "null"; each part goes on its own line, split by the platform line
        // separator.
        return "Error: " + error +
                System.getProperty("line.separator") +
                "Message: " + message +
                System.getProperty("line.separator") +
                "Description: " + description;
    }

}
