/*
 * Receives a plan through its launch intent and builds SubscriptionsViewModel with itself as both
 * context and callback. It lists that plan's subscriptions. A subscribe tap passes the row's sku
 * to the view model's purchase, and onSubscribed closes the screen with RESULT_OK.
 */
package co.meltato.feature.billing.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.SubscriptionsActivityBinding;
import co.meltato.feature.common.billing.BillingActivity;
import co.meltato.model.billing.Plan;

import org.parceler.Parcels;

/**
 * The subscriptions of one plan; the subscribe button of a row starts the store's purchase.
 */
public class SubscriptionsActivity extends BillingActivity<SubscriptionsViewModel> implements SubscriptionsViewModel.Callback {

  private static final String PLAN = "plan";

  private SubscriptionsActivityBinding binding;

  public static Intent getLaunchIntent(Context context, Plan plan) {
    Intent intent = new Intent(context, SubscriptionsActivity.class);
    // The plan is wrapped with Parceler under PLAN, and onCreate unwraps the same key.
    intent.putExtra(PLAN, Parcels.wrap(plan));
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.subscriptions_activity);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    Plan plan = Parcels.unwrap(getIntent().getParcelableExtra(PLAN));
    viewModel = new SubscriptionsViewModel(this, plan, this);
    // The title and the rows use the view model's plan, which can be the in-memory copy rather
    // than the plan unwrapped from the intent.
    setTitle(viewModel.getPlan().name);
    binding.list.setAdapter(new SubscriptionsAdapter(viewModel.getPlan(),
        subscription -> viewModel.purchase(this, subscription.sku)));
  }

  @Override
  public boolean onSupportNavigateUp() {
    supportFinishAfterTransition();
    return true;
  }

  @Override
  public void onSubscribed() {
    // Lets a screen that started this one for a result learn that the purchase went through.
    setResult(RESULT_OK);
    finish();
  }
}
