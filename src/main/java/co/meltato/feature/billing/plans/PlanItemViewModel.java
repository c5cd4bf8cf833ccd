package co.meltato.feature.billing.plans;

import androidx.databinding.BaseObservable;

import co.meltato.component.billing.SkuDetails;
import co.meltato.model.billing.Plan;
import co.meltato.model.billing.Subscription;

import java.text.NumberFormat;
import java.util.Currency;

/**
 * One row of the plans list: the plan itself and the price of its monthly subscription.
 */
public class PlanItemViewModel extends BaseObservable {

    private final Plan plan;

    public PlanItemViewModel(Plan plan) {
        this.plan = plan;
    }

    public Plan getPlan() {
        return plan;
    }

    /**
     * The store's price of the monthly subscription (the first one if none is monthly), e.g.
     * 2,990,000 micros in EUR gives "€2.99". Null until the store has listed the product.
     */
    public String getPrice() {
        // The list only holds plans with at least one subscription.
        Subscription shown = plan.subscriptions.get(0);
        for (Subscription subscription : plan.subscriptions) {
            if (subscription.frequency == Subscription.MONTHLY_FREQUENCY) {
                shown = subscription;
                break;
            }
        }

        SkuDetails details = shown.skuDetails;
        if (details == null || details.getPriceCurrencyCode() == null) {
            return null;
        }

        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(details.getPriceCurrencyCode()));
        return format.format((double) details.getPriceAmountMicros() / Subscription.MICRO_UNIT);
    }
}
