package co.meltato.feature.billing.subscriptions;

import android.content.Context;

import co.meltato.component.billing.Purchase;
import co.meltato.component.billing.SkuDetails;
import co.meltato.feature.common.billing.BillingViewModel;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.model.billing.Plan;
import co.meltato.model.billing.Subscription;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Behind the subscriptions screen of one plan: buying goes through the billing helper, and a
 * finished purchase is reported to the server.
 */
public class SubscriptionsViewModel extends BillingViewModel {

    private final Plan plan;
    private final Callback callback;

    public SubscriptionsViewModel(Context context, Plan plan, Callback callback) {
        super(context, callback);
        this.callback = callback;
        // The plan in memory carries the store's sku details; a parceled copy does not.
        Plan loaded = plansRepository.getPlan(plan.id);
        this.plan = loaded != null ? loaded : plan;
    }

    public Plan getPlan() {
        return plan;
    }

    @Override
    public void onProductPurchased(Purchase purchase) {
        Subscription subscription = getSubscription(purchase.getSku());
        SkuDetails details = subscription.skuDetails;
        disposable.add(plansRepository.purchase(purchase.getToken(), subscription.id, details.getPriceCurrencyCode(),
                (double) details.getPriceAmountMicros() / Subscription.MICRO_UNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSubscribed, callback::handleRequestError));
    }

    @Override
    public void onBillingError(int billingError) {
        callback.handleRequestError(billingError);
    }

    private Subscription getSubscription(String sku) {
        for (Subscription subscription : plan.subscriptions) {
            if (subscription.sku.equals(sku)) {
                return subscription;
            }
        }
        return null;
    }

    /**
     * Implemented by the subscriptions screen, which also shows the billing and request errors.
     */
    public interface Callback extends RequestErrorListener {
        void onSubscribed();
    }
}
