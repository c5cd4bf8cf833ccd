/*
 * Holds its own list of members and binds one member per row, leaving the layout, the binding and
 * the mapping of positions to subclasses; refresh swaps in a new list but keeps each matching
 * member's shared value.
 */
package co.meltato.feature.common.member;

import co.meltato.feature.billing.plans.PlanNavigator;
import co.meltato.feature.common.recycler.BaseDataBoundAdapter;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.model.user.Member;

import java.util.ArrayList;
import java.util.List;

public abstract class MemberAdapter<C extends MemberAdapter.Callback>
        extends BaseDataBoundAdapter {

    private final List<Member> members = new ArrayList<>();
    private C callback;

    protected MemberAdapter(List<Member> members) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // are not seen until refresh.
        this.members.addAll(members);
    }

    protected C getCallback() {
        return callback;
    }

    public void setCallback(C callback) {
        this.callback = callback;
    }

    @Override
    protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // The subclass maps the adapter position to an index in members; an index outside the list
        // makes get throw.
        Member member = members.get(getRealMemberPosition(position));
        bindMember(holder, member);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    protected int getItemLayoutId(int position) {
        return getUserLayoutId();
    }

    public List<Member> getMembers() {
        return members;
    }

    public void refresh(List<Member> newMembers) {

        for (Member newMember : newMembers) {
            // Matching uses Member.equals, so a new member equal to an old one takes over the old
            // shared value before the list is replaced.
            if (members.contains(newMember)) {
                newMember.shared = members.get(members.indexOf(newMember)).shared;
            }
        }

        members.clear();
        members.addAll(newMembers);
        notifyDataSetChanged();
    }

    protected abstract void bindMember(DataBoundViewHolder holder, Member member);

    protected abstract int getUserLayoutId();

    protected abstract int getRealMemberPosition(int position);

    public interface Callback extends PlanNavigator {

        void onShowError(int stringRes);
    }

    public interface InviteCallback {
        boolean invite();
    }
}
