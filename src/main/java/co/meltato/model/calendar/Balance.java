/*
 * Holds one dated revenue and balance pair read from JSON by Gson. Two balances are equal when
 * they mark the same instant and have exactly equal revenue and balance. The hash uses only the
 * instant, so equal objects always get equal hashes.
 */
package co.meltato.model.calendar;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class Balance {

    @SerializedName("timestamp")
    public final DateTime date;

    @SerializedName("revenue")
    public final double revenue;

    @SerializedName("balance")
    public final double balance;

    public Balance(final DateTime date,
                   final double revenue,
                   final double balance) {
        this.date = date;
        this.revenue = revenue;
        this.balance = balance;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Balance balance = (Balance) o;

        // isEqual compares instants, so the same moment expressed in different time zones matches.
        // date must not be null here.
        if (!date.isEqual(balance.date)) {
            return false;
        }
        // The doubles are compared with !=, so the values must match exactly; any rounding
        // difference makes the balances unequal.
        if (revenue != balance.revenue) {
            return false;
        }
        return this.balance == balance.balance;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(date.getMillis())
                .hashCode();
    }
}
