/*
 * Concrete binding for the category bottom sheet that only looks up its views. It declares a view
 * model variable but binds no expression, so executeBindings just clears the dirty bits.
 */
package co.meltato.databinding;

import co.meltato.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BottomSheetCategoryBindingImpl extends BottomSheetCategoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five views are found by view id and placed at the given array indexes; index 0 is
        // the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.meltato.R.id.category_icon, 1);
        sViewsWithIds.put(co.meltato.R.id.category_name, 2);
        sViewsWithIds.put(co.meltato.R.id.manage_categories, 3);
        sViewsWithIds.put(co.meltato.R.id.top_divider, 4);
        sViewsWithIds.put(co.meltato.R.id.recycler_view, 5);
    }

    private long mDirtyFlags = -1L;
    public BottomSheetCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, so onFieldChange never receives a change and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used; any non-zero value only keeps hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((co.meltato.feature.operation.category.CategoryBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(co.meltato.feature.operation.category.CategoryBottomSheetViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, because no
        // view reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
