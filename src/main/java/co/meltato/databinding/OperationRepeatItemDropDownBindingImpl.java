/*
 * Wraps the one TextView root found by mapBindings with no id table. mDirtyFlags, guarded by the
 * binding's lock, is raised by invalidateAll and zeroed by executeBindings, which writes no view,
 * and hasPendingBindings reports whether it is non-zero. setVariable returns true for every id and
 * onFieldChange returns false, because nothing is declared to bind or observe.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout is a single TextView in slot 0 with no variables, so the only dirty bit, 0x1, means a
 * full rebind.
 */
public class OperationRepeatItemDropDownBindingImpl extends OperationRepeatItemDropDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;

    /**
     * All bits set at first, then 0x1 from the constructor's invalidateAll; it is non-zero until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public OperationRepeatItemDropDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root; the null tables reflect a layout with no includes and no ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OperationRepeatItemDropDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the tag mapBindings read from the root, then setRootTag stores this binding there
        // for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the rebind it schedules sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Accepts any id with true and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; the row's text stays as its caller set it.
            mDirtyFlags = 0;
        }
    }
}
