// Stands in for the Google Play billing helper (the Play Store can't be had here); it answers unpaid.
package co.meltato.component.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The billing helper without a Play Store: set-up succeeds, inventory queries report the purchases
 * in {@link #sOwnedPurchases} (none, so the account stays unpaid), and a purchase flow fails with
 * billing unavailable. As with the Play Store, set-up and query results arrive later on the main
 * thread.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /** Purchases the Play Store reports as owned. Empty: nothing can be bought here. */
    public static final List<Purchase> sOwnedPurchases = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public IabHelper(Context ctx, String base64PublicKey) {
        // No purchase data to verify here, so the key is not kept.
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /** Thrown by the real helper when another async operation is running; never thrown here. */
    public static class IabAsyncInProgressException extends Exception {
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        mHandler.post(() -> listener.onIabSetupFinished(
                new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.")));
    }

    /** Queries the owned purchases without sku details. */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        queryInventoryAsync(false, null, null, listener);
    }

    /**
     * With querySkuDetails, the inventory gets details for the owned skus and moreSubsSkus. No
     * in-app items are sold, so moreItemSkus is not used.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus,
                                    List<String> moreSubsSkus,
                                    final QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        final Inventory inv = new Inventory();
        inv.mPurchases.addAll(sOwnedPurchases);
        if (querySkuDetails) {
            for (Purchase purchase : inv.mPurchases) {
                inv.mSkuMap.put(purchase.getSku(), new SkuDetails());
            }
            for (String sku : moreSubsSkus) {
                inv.mSkuMap.put(sku, new SkuDetails());
            }
        }
        mHandler.post(() -> listener.onQueryInventoryFinished(
                new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv));
    }

    /** Fails at once, as the real helper does when billing is unavailable: no purchase is made. */
    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener)
            throws IabAsyncInProgressException {
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Billing unavailable: cannot buy " + sku + "."), null);
    }

    /** No purchase screen is ever started, so no activity result belongs to the helper. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Drops the results not yet delivered, and the listeners they hold. */
    public void disposeWhenFinished() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
