package co.meltato.feature.billing.subscriptions;

import androidx.databinding.ViewDataBinding;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.databinding.SubscriptionsListItemBinding;
import co.meltato.feature.common.recycler.BaseDataBoundAdapter;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.model.billing.Plan;
import co.meltato.model.billing.Subscription;

import java.util.List;

/**
 * The plan on top, then one row per subscription; a row's button hands its subscription to the
 * callback.
 */
class SubscriptionsAdapter extends BaseDataBoundAdapter<ViewDataBinding> {

    private final Plan plan;
    private final Callback callback;

    SubscriptionsAdapter(Plan plan, Callback callback) {
        this.plan = plan;
        this.callback = callback;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return position == 0 ? R.layout.subscriptions_info_item : R.layout.subscriptions_list_item;
    }

    @Override
    protected void bindItem(DataBoundViewHolder<ViewDataBinding> holder, int position, List<Object> payloads) {
        if (position == 0) {
            // 42 is the generated binding id of the plan variable
            holder.binding.setVariable(BR.plan, plan);
            return;
        }

        Subscription subscription = plan.subscriptions.get(position - 1);
        // 28 is the generated binding id of the item variable
        holder.binding.setVariable(BR.item, subscription);
        ((SubscriptionsListItemBinding) holder.binding).subscribe.setOnClickListener(v -> callback.onSubscribe(subscription));
    }

    @Override
    public int getItemCount() {
        return 1 + plan.subscriptions.size();
    }

    interface Callback {
        void onSubscribe(Subscription subscription);
    }
}
