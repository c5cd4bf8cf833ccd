/*
 * Pushes the source and destination strings of the edit-mode transfer layout into its two
 * TextViews. Each setter stores its value, ORs in its own dirty bit, notifies property listeners
 * and requests a rebind. executeBindings snapshots and clears the bits under the lock, then writes
 * each TextView whose own bit or the full-invalidation bit is set. The layout has no id-only views
 * and no observed fields, so onFieldChange never has anything to handle.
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
 * Dirty bits: 0x1 means source changed, 0x2 means destination changed, and 0x4 means full
 * invalidation. Mask 0x5 rebinds the source name and 0x6 the destination name.
 */
public class OperationTransferInEditModeBindingImpl extends OperationTransferInEditModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * All bits are set here until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public OperationTransferInEditModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: root 0, source 1 and destination 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OperationTransferInEditModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked each view for binding in the layout, once mapBindings has
        // found it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes both texts even if neither setter has
        // been called, leaving both values null.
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
        // 51 is source and 18 is destination. Any other id returns false.
        if (BR.source == variableId) {
            // A value that is not a String throws ClassCastException here.
            setSource((String) variable);
        }
        else if (BR.destination == variableId) {
            setDestination((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSource(@Nullable String source) {
        this.mSource = source;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.source);
        // Calling both setters before a pass runs only ORs 0x1 and 0x2 into one flag word, so a
        // single pass updates both views.
        super.requestRebind();
    }
    @Override
    public void setDestination(@Nullable String destination) {
        this.mDestination = destination;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.destination);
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
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, and a setter that runs after the clear
        // sets its bit again, so it gets a later pass of its own.
        String source = mSource;
        String destination = mDestination;

        // Example: setDestination alone leaves 0x2. Since 0x2 & 0x5 is 0, the source view is not
        // touched, while 0x2 & 0x6 is nonzero, so the destination is written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, source);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, destination);
        }
    }
}
