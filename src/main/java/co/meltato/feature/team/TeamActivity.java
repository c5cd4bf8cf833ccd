/*
 * Hosts the team screen. It builds a TeamViewModel from the launch intent, binds it to the layout
 * and lists its members through a TeamMemberAdapter. The view model follows onStart and onStop,
 * and its Callback methods drive list refreshes, error messages and closing. The adapter's
 * Callback sends invites and removals back to the view model. Delete and leave appear in the menu
 * only when the view model allows them, and both, like removing a member, wait for a confirming
 * dialog.
 */
package co.meltato.feature.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.meltato.R;
import co.meltato.databinding.TeamActivityBinding;
import co.meltato.feature.billing.plans.PlansActivity;
import co.meltato.feature.billing.subscriptions.SubscriptionsActivity;
import co.meltato.feature.common.error.ErrorHandlerActivity;
import co.meltato.model.billing.Plan;
import co.meltato.model.user.Member;

/**
 * Creates a team, or shows the selected one to rename, delete or leave it and to invite or remove
 * its members. What is allowed is decided by TeamViewModel.
 */
public class TeamActivity extends ErrorHandlerActivity implements TeamViewModel.Callback, TeamMemberAdapter.Callback {

  /**
   * The extra is true to create a team and false to edit the selected one.
   */
  private static final String ARG_NEW_TEAM = "newTeam";

  private TeamActivityBinding binding;
  private TeamViewModel viewModel;
  private TeamMemberAdapter adapter;

  /**
   * Opens the screen for a new team.
   */
  public static Intent getLaunchIntent(Context context) {
    return new Intent(context, TeamActivity.class).putExtra(ARG_NEW_TEAM, true);
  }

  /**
   * Opens the screen for the team selected in TeamRepository.
   */
  public static Intent getEditIntent(Context context) {
    return new Intent(context, TeamActivity.class).putExtra(ARG_NEW_TEAM, false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.team_activity);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // A missing extra defaults to true, so an intent without it opens the new-team form.
    viewModel = new TeamViewModel(this, getIntent().getBooleanExtra(ARG_NEW_TEAM, true));
    binding.setViewModel(viewModel);
    setTitle(viewModel.isNew() ? R.string.add_team : R.string.edit_team);

    // canManageMembers is read once here, and the adapter keeps that value, so the add row and
    // remove buttons follow the permission as it stood at creation.
    adapter = new TeamMemberAdapter(viewModel.getMembers(), viewModel.canManageMembers());
    adapter.setCallback(this);
    binding.list.setLayoutManager(new LinearLayoutManager(this));
    binding.list.setAdapter(adapter);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // For an existing team the first start loads the members. onStop clears the subscriptions, so
    // a load cut short by stopping runs again on the next start while the list is still empty.
    viewModel.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    viewModel.onStop();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.team, menu);
    // Both flags are read from the view model when the menu is built.
    menu.findItem(R.id.action_delete).setVisible(viewModel.canDelete());
    menu.findItem(R.id.action_leave).setVisible(viewModel.canLeave());
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.action_save) {
      viewModel.save();
      return true;
    } else if (itemId == R.id.action_delete) {
      // The action runs only from the dialog's positive button; cancelling does nothing.
      showConfirmDialog(R.string.delete_team, R.string.delete_team_message, R.string.delete_team, () -> viewModel.delete());
      return true;
    } else if (itemId == R.id.action_leave) {
      showConfirmDialog(R.string.leave_team, R.string.leave_team_message, R.string.leave_team, () -> viewModel.leave());
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Up finishes without setting RESULT_OK, unlike close.
    supportFinishAfterTransition();
    return true;
  }

  @Override
  public void onMembersChanged() {
    // Passes the same list object the adapter was built with, after the view model has changed it.
    adapter.refresh(viewModel.getMembers());
  }

  @Override
  public void onShowError(int stringRes) {
    handleRequestError(stringRes);
  }

  @Override
  public void onMemberLimitReached() {
    getSnackbarHelper().showError(R.string.collaborators_upgrade_plan, R.string.upgrade, v -> openPlans());
  }

  /**
   * The team was saved, deleted or left; the caller reloads on RESULT_OK.
   */
  @Override
  public void close() {
    setResult(RESULT_OK);
    supportFinishAfterTransition();
  }

  @Override
  public void onInvite(String email) {
    viewModel.invite(email);
  }

  @Override
  public void onRemoveMember(Member member) {
    // Names the member by name, or by e-mail when the name is null or empty.
    new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Dialog))
      .setTitle(R.string.remove_member)
      .setMessage(getString(R.string.remove_member_message, TextUtils.isEmpty(member.name) ? member.email : member.name))
      .setNegativeButton(R.string.cancel, null)
      .setPositiveButton(R.string.remove, (dialog, which) -> viewModel.remove(member))
      .setCancelable(true)
      .show();
  }

  @Override
  public void openPlans() {
    startActivity(new Intent(this, PlansActivity.class));
  }

  @Override
  public void openPlan(Plan plan) {
    startActivity(SubscriptionsActivity.getLaunchIntent(this, plan));
  }

  /**
   * Shared by delete and leave. The message is formatted with the name currently in the view
   * model, which includes unsaved edits.
   */
  private void showConfirmDialog(int title, int message, int confirm, Runnable action) {
    new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Dialog))
      .setTitle(title)
      .setMessage(getString(message, viewModel.getName()))
      .setNegativeButton(R.string.cancel, null)
      .setPositiveButton(confirm, (dialog, which) -> action.run())
      .setCancelable(true)
      .show();
  }
}
