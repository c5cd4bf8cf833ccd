/*
 * Concrete binding for the upgrade row. The constructor maps the root layout, the message TextView
 * and the upgrade button, clears the tags of the root and the TextView, stores itself on the root
 * and invalidates. setMessage stores the text, sets bit 0x1 and schedules a rebind.
 * executeBindings takes and clears the mask under the lock and writes the message into the
 * TextView when either bit is set.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meltato.BR;
import co.meltato.R;

/**
 * Dirty bits: 0x1 means message changed and 0x2 means full invalidation.
 */
public class CollaboratorsListUpgradePlanItemBindingImpl extends CollaboratorsListUpgradePlanItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // upgrade has no binding expression, so it is found by id at index 2.
        sViewsWithIds.put(R.id.upgrade, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    private long mDirtyFlags = -1L;

    public CollaboratorsListUpgradePlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: root 0, message text 1 and upgrade 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CollaboratorsListUpgradePlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this layout observes nothing, and onFieldChange returns false for any
        // id.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with only the full-invalidation bit before the
            // first pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is message. Any other id returns false.
        if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized(this) {
            // OR keeps a pending full invalidation, so both reasons reach the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a setMessage during the pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String message = mMessage;

        // 0x3 covers both bits. The first pass after construction carries 0x2, and a pass after
        // setMessage alone carries 0x1; in either case the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the TextView alone when the new text equals
            // the current text.
            TextViewBindingAdapter.setText(this.mboundView1, message);
        }
    }
}
