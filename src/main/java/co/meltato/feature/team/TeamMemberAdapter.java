/*
 * Lays out the team list: a header at position 0, one row per member, and an add row at the end
 * when canManageMembers is true. getItemLayoutId maps positions to layouts, and member rows go to
 * the MemberAdapter base, with getRealMemberPosition shifting past the header. The add row and
 * each member's remove button report to the screen through the Callback.
 */
package co.meltato.feature.team;

import android.view.View;
import android.widget.TextView;

import co.meltato.R;
import co.meltato.databinding.TeamMemberCollaboratorsItemBinding;
import co.meltato.databinding.UserListAddItemBinding;
import co.meltato.feature.common.member.MemberAdapter;
import co.meltato.feature.common.member.MemberAddViewModel;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.model.user.Member;

import java.util.List;

/**
 * The team's members under a header row, followed by the add-by-email row when members may be
 * managed. The checks on an invite are TeamViewModel's.
 */
public class TeamMemberAdapter extends MemberAdapter<TeamMemberAdapter.Callback> {

  private final boolean canManageMembers;

  TeamMemberAdapter(List<Member> members, boolean canManageMembers) {
    super(members);
    this.canManageMembers = canManageMembers;
  }

  @Override
  public int getItemCount() {
    // Counts the members plus the header, plus the add row when managing. Three members give 4
    // rows, or 5 with the add row.
    return super.getItemCount() + (canManageMembers ? 2 : 1);
  }

  @Override
  protected int getItemLayoutId(int position) {
    if (position == 0) {
      return R.layout.team_member_header_item;
    }
    // The add row takes the last position, which is 4 for three members under a header.
    if (canManageMembers && position == getItemCount() - 1) {
      return R.layout.user_list_add_item;
    }
    return super.getItemLayoutId(position);
  }

  @Override
  protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
    switch (getItemLayoutId(position)) {
      case R.layout.team_member_header_item:
        ((TextView) holder.binding.getRoot()).setText(R.string.team_members);
        break;
      case R.layout.user_list_add_item:
        UserListAddItemBinding addItemBinding = (UserListAddItemBinding) holder.binding;
        addItemBinding.setViewModel(new MemberAddViewModel());
        addItemBinding.setCallback(() -> {
          // An accepted invite refreshes this adapter before invite returns.
          int count = getMembers().size();
          getCallback().onInvite(addItemBinding.getViewModel().getEmail());
          // The field is cleared only if the list grew, so an address that was rejected stays for
          // correction.
          if (getMembers().size() > count) {
            addItemBinding.email.setText("");
          }
          return true;
        });
        break;
      default:
        super.bindItem(holder, position, payloads);
        break;
    }
  }

  @Override
  protected void bindMember(DataBoundViewHolder holder, Member member) {
    TeamMemberCollaboratorsItemBinding binding = (TeamMemberCollaboratorsItemBinding) holder.binding;
    binding.setUser(member);
    // The owner's row never shows a remove button, and no row shows one when members can't be
    // managed.
    binding.remove.setVisibility(canManageMembers && !member.owner ? View.VISIBLE : View.GONE);
    binding.remove.setOnClickListener(v -> getCallback().onRemoveMember(member));
  }

  @Override
  protected int getUserLayoutId() {
    return R.layout.team_member_collaborators_item;
  }

  @Override
  protected int getRealMemberPosition(int position) {
    // The header comes first.
    return position - 1;
  }

  interface Callback extends MemberAdapter.Callback {
    void onInvite(String email);

    void onRemoveMember(Member member);
  }
}
