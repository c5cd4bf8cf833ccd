/*
 * Forwards activity lifecycle to the billing view model. onStart starts its plan watch, and
 * onDestroy clears its subscriptions before releasing billing.
 */
package co.meltato.feature.common.billing;

import android.content.Intent;

import co.meltato.feature.common.error.ErrorHandlerActivity;

public class BillingActivity<VM extends BillingViewModel> extends ErrorHandlerActivity {

  /**
   * Must be assigned before onStart, since every override here dereferences it.
   */
  public VM viewModel;

  @Override
  protected void onStart() {
    super.onStart();
    viewModel.onStart();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    viewModel.onDestroy();
    viewModel.disposeBilling();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result the billing helper claims stops here, and only unclaimed ones reach the superclass.
    if (!viewModel.handleActivityResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

}
