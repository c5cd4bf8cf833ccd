/*
 * Holds a total amount and its category groups, which Gson fills from total and categoryGroups.
 */
package co.meltato.model.overview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverviewGroup {

    @SerializedName("total")
    public double total;

    @SerializedName("categoryGroups")
    public List<CategoryGroup> groups;

}
