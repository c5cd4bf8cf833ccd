/*
 * Holds one label row under a category, a count, note and value, which Gson fills from keys of the
 * same names.
 */
package co.meltato.model.overview;

import com.google.gson.annotations.SerializedName;

public class LabelGroup {

    @SerializedName("count")
    public int count;

    @SerializedName("note")
    public String note;

    @SerializedName("value")
    public double value;

    public LabelGroup(int count, String note, double value) {
        this.count = count;
        this.note = note;
        this.value = value;
    }
}
