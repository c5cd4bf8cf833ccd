// Stands in for the Google Play billing helper (the Play Store can't be had here); it answers unpaid.
package co.meltato.component.billing;

/**
 * A product's price as the Play Store lists it. No store answers here, so every product is listed
 * with no price: no introductory offer, 0 micros and no currency.
 */
public class SkuDetails {

    /** Null when the product has no introductory offer. */
    public String getIntroductoryPrice() { return null; }
    public long getIntroductoryPriceMicros() { return 0; }
    public long getPriceAmountMicros() { return 0; }
    public String getPriceCurrencyCode() { return null; }
}
