/*
 * Binds the add-mode transfer layout, whose only variable is a name string written into the
 * TextView in slot 1. setName stores the value, ORs in its dirty bit and schedules a pass.
 * executeBindings takes and clears the bits under the lock, then pushes the text only when the
 * name bit or the full-invalidation bit is set. The direction image and the calendar spinner are
 * found by id and handed to the superclass, and no expression in this class reads or writes them.
 */
package co.meltato.databinding;

import co.meltato.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 means name changed and 0x2 means full invalidation.
 */
public class OperationTransferInAddModeBindingImpl extends OperationTransferInAddModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts the view with each id at the given index: transfer_direction goes to
        // slot 2 and is cast to ImageView, and transfer_calendars goes to slot 3 and is cast to
        // ReselectableSpinner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.meltato.R.id.transfer_direction, 2);
        sViewsWithIds.put(co.meltato.R.id.transfer_calendars, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * All bits are set here until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public OperationTransferInAddModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OperationTransferInAddModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.meltato.feature.operation.ReselectableSpinner) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag the view carried in the layout once mapBindings has used it to
        // find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 34 is name. Any other id returns false.
        if (BR.name == variableId) {
            // A value that is not a String throws ClassCastException here, while null is accepted
            // as the name.
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setName call that lands after the
            // clear sets its bit again and gets its own later pass.
            mDirtyFlags = 0;
        }
        String name = mName;

        // Example: after setName alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the text
        // is set. A later pass with no change sees 0 and skips the write.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }
}
