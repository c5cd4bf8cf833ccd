/*
 * Concrete binding for a collaborator row. The constructor maps the root, the included view_user
 * binding and the remove button, makes the include a contained binding and invalidates everything.
 * setUser stores the member and sets bit 0x2. executeBindings takes and clears the mask under the
 * lock, pushes the member into the include when bit 0x2 or 0x4 is set, and then runs the include's
 * own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on
 * the include, so the two bindings stay in step.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.model.user.Member;

/**
 * Dirty bits: 0x1 means the included user view changed, 0x2 means user changed, and 0x4 means
 * full invalidation.
 */
public class CollaboratorsListItemBindingImpl extends CollaboratorsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three views: root 0, the view_user include 1 (inside the root) and remove 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_user"},
            new int[] {1},
            new int[] {R.layout.view_user});
        sViewsWithIds = new SparseIntArray();
        // remove has no binding expression, so it is found by id.
        sViewsWithIds.put(R.id.remove, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final ViewUserBinding mboundView1;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public CollaboratorsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CollaboratorsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, observes the included user view binding.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ViewUserBinding) bindings[1];
        // Makes this binding the parent of the include, so a rebind requested by the include is
        // scheduled through this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, because its own flags decide what it redraws when
        // executeBindingsOn runs it.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include alone still counts, since executeBindings would have to
        // run it.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 64 is the id for user. Any other id is refused and returns false.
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
            // OR keeps any bits already set, so a user change and a pending full invalidation both
            // reach the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that user changed. requestRebind then schedules
        // executeBindings and does not run it now.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so anything it observes follows this row's lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView1((ViewUserBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView1(ViewUserBinding mboundView1, int fieldId) {
        // Only whole-binding changes mark bit 0x1. executeBindings does not test that bit; the
        // include's own pending work runs through executeBindingsOn in any case.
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
        // Copying and clearing happen in one locked step, so a setUser that arrives during the
        // pass sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mUser is read after the snapshot, so the value bound is at least as new as the flags
        // taken.
        Member user = mUser;

        // 0x6 is user changed (0x2) or full invalidation (0x4). After setUser alone, dirtyFlags is
        // 0x2 and 0x2 & 0x6 is nonzero, so the member is pushed. A pass that carries only 0x1
        // skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            // The included view shows the collaborator's picture, name and email.
            this.mboundView1.setUser(user);
        }
        // Runs the include's pending bindings now, so its views update in the same pass as this
        // row.
        executeBindingsOn(mboundView1);
    }
}
