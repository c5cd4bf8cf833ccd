/*
 * Shows collaborators as member rows plus one extra trailing row. That row is an add-by-email form
 * while the plan allows more collaborators, and an upgrade prompt otherwise. A submitted email is
 * checked for validity and for duplicates, appended to the shared member list and reported through
 * onAddCollaborator. Removal is driven from outside through remove, which the view model calls
 * after the user confirms.
 */
package co.meltato.feature.settings.collaborators;

import android.content.Context;

import co.meltato.R;
import co.meltato.databinding.CollaboratorsListItemBinding;
import co.meltato.databinding.CollaboratorsListUpgradePlanItemBinding;
import co.meltato.databinding.UserListAddItemBinding;
import co.meltato.feature.billing.plans.PlanHelper;
import co.meltato.feature.common.member.MemberAdapter;
import co.meltato.feature.common.member.MemberAddViewModel;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.model.user.Member;
import co.meltato.util.StringUtils;

import java.util.List;

public class CollaboratorsAdapter extends MemberAdapter<CollaboratorsAdapter.Callback> {

  private final PlanHelper planHelper;

  CollaboratorsAdapter(PlanHelper planHelper, List<Member> collaborators) {
    super(collaborators);
    this.planHelper = planHelper;
  }

  public void remove(Member collaborator) {
    int position = getMembers().indexOf(collaborator);
    getMembers().remove(collaborator);
    notifyItemRemoved(position);
  }

  public void refresh() {
    notifyDataSetChanged();
  }

  @Override
  protected int getItemLayoutId(int position) {
    // The extra row is always the last position. With 3 members the count is 4, so position 3 gets
    // the add or upgrade layout.
    if (position == getItemCount() - 1) {
      // The decision uses the current member count, so adding up to the plan limit turns the add
      // row into the upgrade row.
      if (planHelper.canAddMoreCollaborators(getMembers().size())) {
        return R.layout.user_list_add_item;
      } else {
        return R.layout.collaborators_list_upgrade_plan_item;
      }
    }

    return super.getItemLayoutId(position);
  }

  @Override
  public int getItemCount() {
    // The +1 is the trailing row, so an empty list still shows the add or upgrade row at position
    // 0.
    return super.getItemCount() + 1;
  }

  @Override
  protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
    // Switches on the layout id rather than the position, so every member row falls through to the
    // base class binding.
    switch (getItemLayoutId(position)) {
      case R.layout.user_list_add_item:
        UserListAddItemBinding addItemBinding = (UserListAddItemBinding) holder.binding;
        addItemBinding.setViewModel(new MemberAddViewModel());
        addItemBinding.setCallback(() -> {
          String email = addItemBinding.getViewModel().getEmail();
          if (StringUtils.isValidEmail(email)) {
            boolean allreadyMember = false;
            for (Member member : getMembers()) {
              if (email.equalsIgnoreCase(member.email)) {
                allreadyMember = true;
                break;
              }
            }

            if (allreadyMember) {
              getCallback().onShowError(R.string.error_allready_a_member);

              return true;
            }

            // The input is cleared only after a valid, new email is accepted, so rejected text
            // stays in the field for correction.
            addItemBinding.email.setText("");
            addMember(new Member(email));

            return true;
          } else {
            getCallback().onShowError(R.string.error_invalid_email);

            return true;
          }
        });
        break;
      case R.layout.collaborators_list_upgrade_plan_item:
        CollaboratorsListUpgradePlanItemBinding binding = (CollaboratorsListUpgradePlanItemBinding) holder.binding;
        Context context = binding.getRoot().getContext();
        // Only when an upgrade is available does the button get a listener, which lets planHelper
        // choose between openPlans and openPlan on the callback. Otherwise the message gains a
        // contact note and no click handler is set.
        if (planHelper.canUpgradeToAPremiumPlan()) {
          binding.setMessage(context.getString(R.string.collaborators_upgrade_plan));
          binding.upgrade.setOnClickListener(v -> planHelper.navigate(getCallback()));
        } else {
          binding.setMessage(context.getString(R.string.collaborators_upgrade_plan) + " " + context.getString(R.string.contact_us_for_plan_upgrades));
        }

        break;
      default:
        super.bindItem(holder, position, payloads);
        break;
    }
  }

  @Override
  public void bindMember(DataBoundViewHolder holder, Member collaborator) {
    CollaboratorsListItemBinding collaboratorItemBinding = (CollaboratorsListItemBinding) holder.binding;
    collaboratorItemBinding.setUser(collaborator);
    collaboratorItemBinding.remove.setOnClickListener(v -> getCallback().onRemoveCollaborator(collaborator));
  }

  private void addMember(Member member) {
    getMembers().add(member);
    // A full refresh is used because the new count can also switch the trailing row from add to
    // upgrade.
    notifyDataSetChanged();

    getCallback().onAddCollaborator(member);
  }

  @Override
  public int getUserLayoutId() {
    return R.layout.collaborators_list_item;
  }

  @Override
  public int getRealMemberPosition(int position) {
    // Members occupy positions from 0 with no header offset. The extra row sits after them.
    return position;
  }

  /**
   * Adds add and remove events on top of the base member callbacks, which include the plan
   * navigation and error hooks the activity implements.
   */
  interface Callback extends MemberAdapter.Callback {
    void onAddCollaborator(Member collaborator);

    void onRemoveCollaborator(Member collaborator);
  }
}
