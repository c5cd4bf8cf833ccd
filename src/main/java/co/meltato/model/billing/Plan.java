/*
 * Holds one billing plan, read from JSON through Gson field names and passed between Android
 * components by Parceler, which rebuilds it with the annotated constructor. Most fields are final;
 * only color and features can change after construction.
 */
package co.meltato.model.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Plan {

    public static final String TABLE = "plans";

    @SerializedName("id")
    public final int id;

    @SerializedName("name")
    public final String name;

    @SerializedName("color")
    @Expose(deserialize = false)
    public int color;

    @SerializedName("features")
    @Expose(deserialize = false)
    public String features;

    /**
     * Can be null after the Parceler constructor runs, since a null list in the parcel is rebuilt
     * as null.
     */
    @SerializedName("subscriptions")
    public final List<Subscription> subscriptions;

    /**
     * Filled from the JSON key subscriptionFrequency, not from a key matching the field name.
     */
    @SerializedName("subscriptionFrequency")
    public final int ownedSubscriptionFrequency;

    @SerializedName("collaborative")
    public final boolean collaborative;

    @SerializedName("free")
    public final boolean free;

    @SerializedName("image")
    public final String image;

    @SerializedName("expired")
    public final boolean expired;

    @SerializedName("maxNumberOfTeamMembers")
    public final int maxMemberCount;

    /**
     * Plan$$Parcelable.read passes values in this parameter order, so a new field needs a
     * parameter here plus a matching write and read there. The list is stored as given, so later
     * changes through the caller's reference show up in the plan.
     */
    @ParcelConstructor
    public Plan(final int id,
                final String name,
                final int color,
                final String features,
                final List<Subscription> subscriptions,
                final int ownedSubscriptionFrequency,
                final boolean collaborative,
                final boolean free,
                final String image,
                final boolean expired,
                final int maxMemberCount) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.features = features;
        this.subscriptions = subscriptions;
        this.ownedSubscriptionFrequency = ownedSubscriptionFrequency;
        this.collaborative = collaborative;
        this.free = free;
        this.image = image;
        this.expired = expired;
        this.maxMemberCount = maxMemberCount;
    }

    /**
     * Same as the constructor above, but starts with a new empty ArrayList, so subscriptions is
     * not null and can be filled later by adding to it.
     */
    public Plan(final int id,
                final String name,
                final int color,
                final String features,
                final int ownedSubscriptionFrequency,
                final boolean collaborative,
                final boolean free,
                final String image,
                final boolean expired,
                final int maxMemberCount) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.features = features;
        this.subscriptions = new ArrayList<>();
        this.ownedSubscriptionFrequency = ownedSubscriptionFrequency;
        this.collaborative = collaborative;
        this.free = free;
        this.image = image;
        this.expired = expired;
        this.maxMemberCount = maxMemberCount;
    }
}
