package co.meltato.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of export/download: where the exported file can be fetched.
 */
public class DownloadFileResponse {

    @SerializedName("url")
    private String url;


    public String getUrl() {
        return url;
    }

}
