// Stands in for the Google Play billing helper (the Play Store can't be had here); it answers unpaid.
package co.meltato.component.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What an inventory query returns: the owned purchases and the details of the skus asked for.
 * IabHelper fills it.
 */
public class Inventory {
    final Map<String, SkuDetails> mSkuMap = new HashMap<>();
    final List<Purchase> mPurchases = new ArrayList<>();

    /** Returns null for a sku that was not asked for. */
    public SkuDetails getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(mPurchases);
    }
}
