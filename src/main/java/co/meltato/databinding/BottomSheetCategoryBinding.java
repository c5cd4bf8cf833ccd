/*
 * Abstract binding for the bottom_sheet_category layout; it holds the six views as public final
 * fields and a bindable view model that subclasses must set. The static inflate overloads build
 * the view tree from that layout and bind it, while bind attaches to a view already inflated from
 * it. The overloads without a component use the default binding component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.feature.operation.category.CategoryBottomSheetViewModel;

public abstract class BottomSheetCategoryBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView categoryIcon;
    public final android.widget.TextView categoryName;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    public final android.widget.TextView manageCategories;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View topDivider;
    // variables
    @Bindable
    protected CategoryBottomSheetViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass needs; the view arguments
     * arrive already found in the inflated tree.
     */
    protected BottomSheetCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView categoryIcon
        , android.widget.TextView categoryName
        , androidx.coordinatorlayout.widget.CoordinatorLayout container
        , android.widget.TextView manageCategories
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View topDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
        this.container = container;
        this.manageCategories = manageCategories;
        this.recyclerView = recyclerView;
        this.topDivider = topDivider;
    }
    public abstract void setViewModel(CategoryBottomSheetViewModel viewModel);

    public CategoryBottomSheetViewModel getViewModel() {
        return mViewModel;
    }

    public static BottomSheetCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component; when attachToRoot is true, the new tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomSheetCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<BottomSheetCategoryBinding>inflateInternal(inflater, co.meltato.R.layout.bottom_sheet_category, root, attachToRoot, component);
    }
    public static BottomSheetCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomSheetCategoryBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<BottomSheetCategoryBinding>inflateInternal(inflater, co.meltato.R.layout.bottom_sheet_category, null, false, component);
    }
    public static BottomSheetCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomSheetCategoryBinding bind(View view, Object component) {
        // The cast relies on view having been inflated from bottom_sheet_category, the layout id
        // passed here.
        return (BottomSheetCategoryBinding)bind(component, view, co.meltato.R.layout.bottom_sheet_category);
    }
}
