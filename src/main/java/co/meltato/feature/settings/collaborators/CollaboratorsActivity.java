/*
 * Runs the collaborators settings screen: it sets up the toolbar and list, then builds a
 * CollaboratorsViewModel that loads collaborators and hands back a ready adapter through
 * onAdapterReady. Row events from the adapter come back through the anonymous
 * CollaboratorsAdapter.Callback and are routed to the view model, to a confirmation dialog, to the
 * plan screens or to error display. onStart and onStop are forwarded so the view model only
 * listens for account changes while visible.
 */
package co.meltato.feature.settings.collaborators;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.meltato.R;
import co.meltato.databinding.CollaboratorsActivityBinding;
import co.meltato.feature.billing.plans.PlansActivity;
import co.meltato.feature.billing.subscriptions.SubscriptionsActivity;
import co.meltato.feature.common.error.ErrorHandlerActivity;
import co.meltato.model.billing.Plan;
import co.meltato.model.user.Member;

public class CollaboratorsActivity extends ErrorHandlerActivity implements CollaboratorsViewModel.Callback {

  private CollaboratorsActivityBinding binding;
  private CollaboratorsViewModel viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.collaborators_activity);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    binding.list.setLayoutManager(new LinearLayoutManager(this));
    // The anonymous callback reads the viewModel field only when a list row fires an event, and
    // rows exist only after the adapter has been delivered. By then the assignment on this line
    // has completed.
    viewModel = new CollaboratorsViewModel(this, new CollaboratorsAdapter.Callback() {
      @Override
      public void onAddCollaborator(Member collaborator) {
        viewModel.addCollaborator(collaborator);
        // Returns the list to its first row after the new collaborator has been handed to the view
        // model.
        binding.list.scrollToPosition(0);
      }

      @Override
      public void onRemoveCollaborator(Member collaborator) {
        showRemoveCollaboratorDialog(collaborator);
      }

      @Override
      public void openPlans() {
        startActivity(new Intent(CollaboratorsActivity.this, PlansActivity.class));
      }

      @Override
      public void openPlan(Plan plan) {
        startActivity(SubscriptionsActivity.getLaunchIntent(CollaboratorsActivity.this, plan));
      }

      @Override
      public void onShowError(int message) {
        // Input errors are wrapped as a Throwable so they reach the user through the same
        // handleRequestError display as failed requests.
        handleRequestError(new Throwable(getString(message)));
      }
    });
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
    // Up navigation and back both go through close, so the caller receives RESULT_OK however the
    // screen is left.
    close();
    return true;
  }

  @Override
  public void onBackPressed() {
    close();
  }

  @Override
  public void onAdapterReady(CollaboratorsAdapter adapter) {
    binding.list.setAdapter(adapter);
  }

  private void close() {
    setResult(RESULT_OK);
    supportFinishAfterTransition();
  }

  private void showRemoveCollaboratorDialog(Member collaborator) {
    // The collaborator is removed only from the positive button. Cancel passes a null listener,
    // which just dismisses the dialog.
    new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Dialog))
      .setTitle(R.string.remove_collaborator)
      .setMessage(getString(R.string.remove_collaborator_message, TextUtils.isEmpty(collaborator.name) ? collaborator.email : collaborator.name))
      .setNegativeButton(R.string.cancel, null)
      .setPositiveButton(R.string.remove, (dialog, which) -> viewModel.removeCollaborator(collaborator))
      .setCancelable(true)
      .show();
  }
}
