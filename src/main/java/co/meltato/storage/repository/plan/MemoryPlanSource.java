/*
 * Holds the in-memory plan list, a PublishSubject that re-emits that list, the billing inventory
 * and a flag marking that purchases were synced. setPlans() refills one list object in place and
 * pushes it to the stream, so getPlans() callers and stream subscribers all hold the same mutable
 * list. Package-private helpers look up subscriptions by SKU or id and attach SKU details from the
 * inventory.
 */
package co.meltato.storage.repository.plan;

import co.meltato.component.billing.Inventory;
import co.meltato.model.billing.Plan;
import co.meltato.model.billing.Subscription;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemoryPlanSource {
    private List<Plan> plans = new ArrayList<>();
    /**
     * Subscribers receive only emissions made after they subscribe; a late subscriber gets nothing
     * until the next setPlans().
     */
    private final Subject<List<Plan>> stream = PublishSubject.create();

    private Inventory billingInventory;
    private boolean synchronizedSinceLastPurchase;

    @Inject
    public MemoryPlanSource() {}

    public Subject<List<Plan>> getStream() {
        return stream;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    /**
     * The list is cleared before the argument is read, so passing the list returned by getPlans()
     * leaves it empty.
     */
    public void setPlans(List<Plan> plans) {
        this.plans.clear();

        // keep only non-null plans that have at least one subscription
        for(Plan plan : plans) {
            if(plan == null) {
                continue;
            }

            if(plan.subscriptions == null || plan.subscriptions.size() == 0) {
                continue;
            }

            this.plans.add(plan);
        }

        stream.onNext(this.plans);
    }

    public Plan getPlan(int planId) {
        for(Plan plan : plans) {
            if(plan.id == planId) {
                return plan;
            }
        }
        return null;
    }

    /**
     * Subscriptions are iterated without a null check, which depends on setPlans() having filtered
     * out plans without subscriptions. SKUs come out in plan order, and duplicates are kept.
     */
    List<String> getSkus() {
        List<String> skus = new ArrayList<>();
        for(Plan plan : plans) {
            for(Subscription subscription : plan.subscriptions) {
                skus.add(subscription.sku);
            }
        }
        return skus;
    }

    Inventory getBillingInventory() {
        return billingInventory;
    }

    void setBillingInventory(Inventory inventory) {
        billingInventory = inventory;

        // update memory stack with new values
        for(Plan plan : plans) {
            for(Subscription subscription : plan.subscriptions) {
                // Every cached subscription gets its details replaced by whatever the new
                // inventory returns for its SKU.
                subscription.skuDetails = inventory.getSkuDetails(subscription.sku);
            }
        }
    }

    boolean isSynchronizedSinceLastPurchase() {
        return synchronizedSinceLastPurchase;
    }

    /**
     * Only ever sets the flag; nothing in this class resets it, not even clear().
     */
    void setSynchronizedSinceLastPurchase() {
        synchronizedSinceLastPurchase = true;
    }

    /**
     * The first match by SKU across all plans is returned.
     */
    Subscription getUnsyncedSubscription(String sku) {
        for (Plan plan : plans) {
            for (Subscription subscription : plan.subscriptions) {
                if (subscription.sku.equals(sku)) {
                    return subscription;
                }
            }
        }
        return null;
    }

    /**
     * Removes at most one plan, the first that contains the id; later plans with the same
     * subscription id stay.
     */
    void removePlanWithSubscriptionId(int id) {
        for(Plan plan : plans) {
            boolean removePlan = false;
            for(Subscription subscription : plan.subscriptions) {
                if(subscription.id == id) {
                    removePlan = true;
                    break;
                }
            }

            if(removePlan) {
                // the list was modified, so stop iterating right away
                plans.remove(plan);
                return;
            }
        }
    }

    /**
     * Empties the list without emitting on the stream, and leaves the inventory and the sync flag
     * as they were.
     */
    public void clear() {
        plans.clear();
    }
}
