/*
 * Abstract binding for the category_activity layout; it exposes the twelve views as public final
 * fields and a bindable CategoryViewModel that the implementation must set. The inflate overloads
 * build the view tree from that layout and bind it, while bind wraps a view already inflated from
 * it. The overloads without a component use the default binding component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.feature.category.add.CategoryViewModel;

public abstract class CategoryActivityBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.appbar.AppBarLayout appbar;
    public final android.widget.ImageView colorChange;
    public final androidx.recyclerview.widget.RecyclerView colorList;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.ImageView iconChange;
    public final androidx.recyclerview.widget.RecyclerView iconList;
    public final com.google.android.material.textfield.TextInputLayout name;
    public final android.view.View reveal;
    public final android.view.View revealBackground;
    /**
     * A view field, not the _root argument itself; the implementation fills it from index 0 of its
     * view array, which is the layout's root.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.FrameLayout typeContainer;
    // variables
    @Bindable
    protected CategoryViewModel mViewModel;

    protected CategoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.ImageView colorChange
        , androidx.recyclerview.widget.RecyclerView colorList
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , android.widget.ImageView iconChange
        , androidx.recyclerview.widget.RecyclerView iconList
        , com.google.android.material.textfield.TextInputLayout name
        , android.view.View reveal
        , android.view.View revealBackground
        , androidx.coordinatorlayout.widget.CoordinatorLayout root
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout typeContainer
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.colorChange = colorChange;
        this.colorList = colorList;
        this.fab = fab;
        this.iconChange = iconChange;
        this.iconList = iconList;
        this.name = name;
        this.reveal = reveal;
        this.revealBackground = revealBackground;
        this.root = root;
        this.toolbar = toolbar;
        this.typeContainer = typeContainer;
    }
    public abstract void setViewModel(CategoryViewModel viewModel);

    public CategoryViewModel getViewModel() {
        return mViewModel;
    }

    public static CategoryActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true, the new tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoryActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<CategoryActivityBinding>inflateInternal(inflater, co.meltato.R.layout.category_activity, root, attachToRoot, component);
    }
    public static CategoryActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoryActivityBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and does not attach, so the caller must add the returned root to a
        // parent.
        return androidx.databinding.ViewDataBinding.<CategoryActivityBinding>inflateInternal(inflater, co.meltato.R.layout.category_activity, null, false, component);
    }
    public static CategoryActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoryActivityBinding bind(View view, Object component) {
        // The cast holds only when view came from category_activity, the layout id passed to bind.
        return (CategoryActivityBinding)bind(component, view, co.meltato.R.layout.category_activity);
    }
}
