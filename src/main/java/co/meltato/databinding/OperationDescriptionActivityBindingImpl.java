/*
 * Finds the root LinearLayout and the three id'd views in one mapBindings pass and hands them to
 * the base class in its parameter order. A single long, mDirtyFlags, tracks whether a rebind is
 * pending. invalidateAll raises it and requests a rebind, and executeBindings drops it to zero
 * without writing any view. setVariable returns true for any id and onFieldChange always reports
 * no change.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The layout binds no expressions: the three views with ids are found by id, and the only dirty
 * bit, 0x1, means a full rebind.
 */
public class OperationDescriptionActivityBindingImpl extends OperationDescriptionActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each id to its slot in the array mapBindings returns; the constructor's casts read
        // the same slots.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.description, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts as all ones, then invalidateAll in the constructor sets 0x1. Either way it stays
     * non-zero until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public OperationDescriptionActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root 0, app_bar 1, toolbar 2 and description 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OperationDescriptionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (EditText) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root. setRootTag then stores this binding on
        // root, so later lookups of that view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the requested rebind never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each read and write of mDirtyFlags happens under the binding's lock, as here.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is pending; there are no included bindings to ask,
            // so the flags alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every id.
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
            // Only clears the pending state; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
