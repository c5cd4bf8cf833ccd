/*
 * Coordinates subscription plans between the Retrofit remote source and MemoryPlanSource.
 * loadPlans() fetches plans and stores the filtered list in memory, which also emits it on the
 * shared stream. synchronizeInventory() attaches billing details to the cached subscriptions and,
 * until the sync flag is set, reports matching store purchases through purchase(). A successful
 * report removes the bought plan from memory. Reads go straight to the memory source, so they show
 * whatever was last stored.
 */
package co.meltato.storage.repository.plan;

import co.meltato.component.billing.Inventory;
import co.meltato.component.billing.Purchase;
import co.meltato.component.billing.SkuDetails;
import co.meltato.model.billing.Plan;
import co.meltato.model.billing.Subscription;
import co.meltato.networking.model.SubscriptionRequestData;
import co.meltato.storage.repository.shared.Repository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Inject;

public class PlanRepository extends Repository {
    private final RemotePlanSource remoteSource;
    private final MemoryPlanSource memorySource;

    @Inject
    public PlanRepository(RemotePlanSource remoteSource, MemoryPlanSource memorySource) {
        this.remoteSource = remoteSource;
        this.memorySource = memorySource;
    }

    @Override
    public void clear() {
        memorySource.clear();
    }

    public boolean isBillingInventoryAvailable() {
        return memorySource.getBillingInventory() != null;
    }

    public Subject<List<Plan>> getStream() {
        return memorySource.getStream();
    }

    public Observable<List<Plan>> loadPlans() {
        // A failed request just completes with no item, leaving the cached plans and the stream
        // unchanged.
        return remoteSource.getPlans().doOnNext(memorySource::setPlans).onErrorResumeNext(Observable.empty());
    }

    public List<Plan> getPlans() {
        return memorySource.getPlans();
    }

    public Plan getPlan(int planId) {
        return memorySource.getPlan(planId);
    }

    public List<String> getSkus() {
        return memorySource.getSkus();
    }

    public void synchronizeInventory(Inventory inventory) {
        // setup memory
        memorySource.setBillingInventory(inventory);

        // report purchases of known subscriptions to the server once per purchase cycle
        if(!memorySource.isSynchronizedSinceLastPurchase()) {
            for(Purchase purchase : inventory.getAllPurchases()) {
                Subscription subscription = getUnsyncedSubscription(purchase.getSku());
                if(subscription != null) {
                    SkuDetails skuDetails = inventory.getSkuDetails(purchase.getSku());
                    // The introductory price is used whenever the details carry one. The amount is
                    // then divided by a million, so 4,990,000 micros becomes 4.99. This assumes
                    // the inventory has details for every purchased SKU that matched.
                    float amount = skuDetails.getIntroductoryPrice() != null ? skuDetails.getIntroductoryPriceMicros() : skuDetails.getPriceAmountMicros();
                    // Each report is fire-and-forget: it is subscribed on the io scheduler with no
                    // handlers, and the loop does not wait for it.
                    purchase(purchase.getToken(), subscription.id, skuDetails.getPriceCurrencyCode(), amount / 1000000f)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe();
                }
            }
            // The flag is set once the reports have been started, before any of them finishes, so
            // later calls skip reporting whatever those requests return.
            memorySource.setSynchronizedSinceLastPurchase();
        }
    }

    private Subscription getUnsyncedSubscription(String sku) {
        return memorySource.getUnsyncedSubscription(sku);
    }

    public Completable purchase(String neoToken, int subscriptionId, String currency, double amount) {
        // Only a completed request removes the plan holding this subscription id, and the removal
        // emits nothing on the stream.
        return remoteSource.subscribe(new SubscriptionRequestData(neoToken, subscriptionId, currency, amount)).doOnComplete(() ->
            memorySource.removePlanWithSubscriptionId(subscriptionId));
    }

    /**
     * Lets callers mark purchases as synced without running synchronizeInventory().
     */
    public void setSynchronizedSinceLastPurchase() {
        memorySource.setSynchronizedSinceLastPurchase();
    }
}
