package co.meltato.networking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of calendars/{id}/duplicate: the name of the copy.
 */
public class DuplicateCalendarPostBody {

    @SerializedName("name")
    private final String name;


    public DuplicateCalendarPostBody(String name) {
        this.name = name;
    }

}
