// Stands in for the Google Play billing helper (the Play Store can't be had here); it answers unpaid.
package co.meltato.component.billing;

/**
 * A subscription the Play Store reports as owned: its sku and the purchase token the app sends to
 * the server.
 */
public class Purchase {
    String mSku;
    String mToken;

    public Purchase(String sku, String token) {
        mSku = sku;
        mToken = token;
    }

    public String getSku() { return mSku; }
    public String getToken() { return mToken; }
}
