/*
 * Holds the list handed to setPlans as it is, not a copy, and redraws every card when that list is
 * replaced. Before the first call the list is empty, so no card is shown.
 */
package co.meltato.feature.billing.plans;

import com.bumptech.glide.Glide;

import co.meltato.R;
import co.meltato.databinding.PlansListItemBinding;
import co.meltato.feature.common.recycler.BaseDataBoundAdapter;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.model.billing.Plan;

import java.util.ArrayList;
import java.util.List;

/**
 * The plans as cards; tapping a card hands its plan to the callback.
 */
class PlansAdapter extends BaseDataBoundAdapter<PlansListItemBinding> {

    private List<PlanItemViewModel> plans = new ArrayList<>();
    private final Callback callback;

    PlansAdapter(Callback callback) {
        this.callback = callback;
    }

    void setPlans(List<PlanItemViewModel> plans) {
        this.plans = plans;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.plans_list_item;
    }

    @Override
    protected void bindItem(DataBoundViewHolder<PlansListItemBinding> holder, int position, List<Object> payloads) {
        PlanItemViewModel item = plans.get(position);
        holder.binding.setViewModel(item);
        // Loads the plan's image into the card on every bind, so a recycled card shows the image
        // of the plan it now holds.
        Glide.with(holder.binding.image.getContext()).load(item.getPlan().image).into(holder.binding.image);
        // The listener is replaced on each bind and captures this row's item, so a tap never
        // reports a plan the card showed before.
        holder.binding.getRoot().setOnClickListener(v -> callback.onPlanSelected(item.getPlan()));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    interface Callback {
        void onPlanSelected(Plan plan);
    }
}
