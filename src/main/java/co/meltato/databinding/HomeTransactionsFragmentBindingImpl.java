/*
 * Concrete binding for the transactions fragment. It looks up the list and the empty view by id,
 * clears the root's tag and schedules one pass. The layout has no expressions, so invalidateAll
 * sets a single flag and executeBindings only resets it to zero. hasPendingBindings reports
 * whether that reset has happened yet.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;

/**
 * No expressions: the only dirty bit, 0x1, is the full invalidation, and a pass binds nothing.
 */
public class HomeTransactionsFragmentBindingImpl extends HomeTransactionsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both views are found by id: the list at 1 and the empty text at 2.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.empty, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public HomeTransactionsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: root 0, list 1 and empty 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeTransactionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tag was needed only to locate the root during mapping; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind; the pass that follows only clears the flag.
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no observed change can ever dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
