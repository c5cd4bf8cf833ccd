/*
 * Binds a Member to the team member row. executeBindings reads the member's shared and owner
 * flags, sets the checkbox state and visibility, the root's clickability and the TextView's
 * visibility, and hands the member to the included user-view binding. Dirty bits coordinate the
 * steps: 0x1 marks a whole-object change reported by the user view, 0x2 a new member from setUser,
 * and 0x4 a full invalidation. Setters only set bits and schedule a rebind, leaving all view
 * writes to executeBindings. Invalidation, pending state and lifecycle owner are passed on to the
 * nested userView so that both layouts stay in step.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.model.user.Member;

public class TeamMemberItemBindingImpl extends TeamMemberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots, as the constructor casts them: 0 root, 1 checkbox, 2 text view, 3
        // included user view and 4 right container.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in the root (slot 0) and uses view_user; its binding object is placed
        // at index 3.
        sIncludes.setIncludes(0, 
            new String[] {"view_user"},
            new int[] {3},
            new int[] {R.layout.view_user});
        sViewsWithIds = new SparseIntArray();
        // The container has an id but no expression, so mapBindings finds it by id and stores it
        // at index 4.
        sViewsWithIds.put(R.id.right_container, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    /**
     * All bits start set, so the row counts as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TeamMemberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TeamMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, which onFieldChange maps to the userView
        // binding.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (FrameLayout) bindings[4]
            , (ViewUserBinding) bindings[3]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the included binding to this one as its child.
        setContainedBinding(this.userView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 also satisfies the 0x6 test in executeBindings, so a full invalidation rewrites
            // every member-driven view.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes both layouts refresh on the same pass.
        userView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending inside the included layout counts as pending for this row.
        if (userView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.user is accepted; any other id returns false and changes nothing.
        if (BR.user == variableId) {
            setUser((Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable Member user) {
        this.mUser = user;
        synchronized(this) {
            // Bit 0x2 records a new member; requestRebind then schedules executeBindings, which
            // reads mUser.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down makes the included binding observe with the same lifecycle as
        // this one.
        userView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserView((ViewUserBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserView(ViewUserBinding userView, int fieldId) {
        // Only a whole-object change (BR._all) of the user view sets bit 0x1, and the method
        // reports that it handled the change. Because 0x1 lies outside the 0x6 mask, such a change
        // leads only to executeBindingsOn(userView).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits for the next rebind rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userShared = false;
        Member user = mUser;
        int userOwnerViewGONEViewVISIBLE = 0;
        int userOwnerViewVISIBLEViewGONE = 0;
        boolean userOwnerNot = false;
        boolean userOwner = false;

        // 0x6 means the member changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null member both flags stay false, so the checkbox is unchecked but
                // visible, the row is clickable and focusable, and the text is hidden.
                if (user != null) {
                    // read user.shared
                    userShared = user.shared;
                    // read user.owner
                    userOwner = user.owner;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(userOwner) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
            }
                // read user.owner ? View.GONE : View.VISIBLE
                userOwnerViewGONEViewVISIBLE = ((userOwner) ? (View.GONE) : (View.VISIBLE));
                // read user.owner ? View.VISIBLE : View.GONE
                userOwnerViewVISIBLEViewGONE = ((userOwner) ? (View.VISIBLE) : (View.GONE));
                // read !user.owner
                userOwnerNot = !userOwner;
        }
        // Example: with owner true the checkbox is GONE, the text VISIBLE, and the row neither
        // clickable nor focusable; with owner false each of these is reversed.
        if ((dirtyFlags & 0x6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, userShared);
            this.checkbox.setVisibility(userOwnerViewGONEViewVISIBLE);
            this.mboundView0.setClickable(userOwnerNot);
            this.mboundView0.setFocusable(userOwnerNot);
            this.mboundView2.setVisibility(userOwnerViewVISIBLEViewGONE);
            // The nested binding stores the member and renders it when its own bindings execute.
            this.userView.setUser(user);
        }
        // Runs the child's pending bindings straight after, so both layouts show the same member
        // in one pass.
        executeBindingsOn(userView);
    }
}
