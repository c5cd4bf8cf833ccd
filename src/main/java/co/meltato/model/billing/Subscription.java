/*
 * Describes one purchasable subscription of a plan, with values read from JSON by Gson plus store
 * details attached at run time that Parceler leaves out.
 */
package co.meltato.model.billing;

import co.meltato.component.billing.SkuDetails;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

@Parcel
public class Subscription {

    public static final int MONTHLY_FREQUENCY = 1;

    public static final long MICRO_UNIT = 1000000;

    @SerializedName("id")
    public final int id;

    @SerializedName("title")
    public final String title;

    /**
     * Read from the JSON key iapId.
     */
    @SerializedName("iapId")
    public final String sku;

    @SerializedName("frequency")
    public final int frequency;

    @Transient
    public SkuDetails skuDetails;

    @ParcelConstructor
    public Subscription(final int id,
                        final String title,
                        final String sku,
                        final int frequency) {
        this.id = id;
        this.title = title;
        this.sku = sku;
        this.frequency = frequency;
    }
}
