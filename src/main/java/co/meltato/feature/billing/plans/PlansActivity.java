/*
 * Shows the plans as a list, with an empty-state view over it when there is none, and a tap on a
 * plan starts SubscriptionsActivity for that plan. onCreate builds the bindings, the adapter and
 * PlansViewModel with this screen as its callback. onStart and onStop start and clear the view
 * model's subscriptions, which report each plan list back through onPlansLoaded.
 */
package co.meltato.feature.billing.plans;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.PlansActivityBinding;
import co.meltato.databinding.PlansActivityEmptyBinding;
import co.meltato.feature.billing.subscriptions.SubscriptionsActivity;
import co.meltato.feature.common.error.ErrorHandlerActivity;

import java.util.List;

/**
 * The plans the server offers; choosing one opens its subscriptions.
 */
public class PlansActivity extends ErrorHandlerActivity implements PlansViewModel.Callback {

  private PlansActivityBinding binding;
  private PlansActivityEmptyBinding emptyBinding;
  private PlansViewModel viewModel;
  private PlansAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.plans_activity);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(R.string.upgrade_plan);

    // Shown over the list while there is no plan to offer.
    emptyBinding = PlansActivityEmptyBinding.inflate(getLayoutInflater(), binding.stateLayout, true);
    // Stays hidden until onPlansLoaded gets an empty list.
    emptyBinding.getRoot().setVisibility(View.GONE);

    adapter = new PlansAdapter(plan -> startActivity(SubscriptionsActivity.getLaunchIntent(this, plan)));
    binding.list.setAdapter(adapter);

    // The view model's onStart reports the in-memory plans at once, so the adapter and the empty
    // view must exist by then, as they do once onCreate has run.
    viewModel = new PlansViewModel(this);
    binding.setViewModel(viewModel);
  }

  @Override
  protected void onStart() {
    super.onStart();
    viewModel.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    viewModel.onStop();
  }

  @Override
  public boolean onSupportNavigateUp() {
    supportFinishAfterTransition();
    return true;
  }

  @Override
  public void onPlansLoaded(List<PlanItemViewModel> plans) {
    adapter.setPlans(plans);
    // For example, zero items shows the empty view, and one or more items hide it.
    emptyBinding.getRoot().setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
  }
}
