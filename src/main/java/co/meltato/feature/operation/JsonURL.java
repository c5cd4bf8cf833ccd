/*
 * Gson mapping for a JSON object holding a string "url" field.
 */
package co.meltato.feature.operation;

import com.google.gson.annotations.SerializedName;

public class JsonURL {
    @SerializedName("url")
    public String url;
}
