/*
 * Writes a label and a calendar name into the two TextViews of the transfer item layout. setName
 * and setLabel each store the string, OR in a separate dirty bit, notify listeners and request a
 * rebind. executeBindings takes and clears the flags under the lock and writes only the views
 * whose bit, or the full-invalidation bit, is set. No observable is registered, so there are no
 * field changes to react to.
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
 * Dirty bits: 0x1 means name changed, 0x2 means label changed, and 0x4 means full invalidation.
 * Mask 0x5 rebinds the calendar name and 0x6 the label.
 */
public class OperationTransferItemBindingImpl extends OperationTransferItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * All bits are set here until invalidateAll in the constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public OperationTransferItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: root 0, label 1 and transfer_calendar_name 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OperationTransferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the superclass as transferCalendarName, while slots 0 and 1 stay private
        // to this class.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The public view's binding tag is cleared as well, in the same way as the two private
        // views.
        this.transferCalendarName.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x4, which writes both views even though no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // 34 is name and 29 is label. Any other id returns false.
        if (BR.name == variableId) {
            // A value that is not a String throws ClassCastException here, for either id.
            setName((String) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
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
    public void setLabel(@Nullable String label) {
        // A null label is accepted and passed to the TextView as is.
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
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
            // Clearing under the lock lets a setter that runs after this point raise its bit again
            // for a later pass.
            mDirtyFlags = 0;
        }
        String name = mName;
        String label = mLabel;

        // Example: setName then setLabel before the pass leave 0x3. Since 0x3 & 0x6 is 0x2 and 0x3
        // & 0x5 is 0x1, both views are written in this one pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.transferCalendarName, name);
        }
    }
}
