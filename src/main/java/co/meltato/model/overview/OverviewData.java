/*
 * Holds the expense and income groups, which Gson reads from expense and income.
 */
package co.meltato.model.overview;

import com.google.gson.annotations.SerializedName;

public class OverviewData {

    @SerializedName("expense")
    public OverviewGroup expenses;

    @SerializedName("income")
    public OverviewGroup income;

}
