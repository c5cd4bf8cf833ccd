/*
 * Abstract binding for the home_list_item layout. It exposes eight views: the category icon and
 * name, the receipt, repeat and unsynced images, a Space, and the transaction owner and value text
 * views. It also holds two bindable variables, an ItemViewModel and the feature-level
 * ActionCallback. The setters are left abstract so an implementing class can schedule rebinds, and
 * the getters return the stored fields. The static inflate and bind overloads pass the
 * home_list_item resource id to ViewDataBinding. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.ActionCallback;
import co.meltato.feature.home.list.ItemViewModel;

public abstract class HomeListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView categoryIcon;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final ImageView receipt;
    @NonNull
    public final ImageView repeat;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView transactionOwner;
    @NonNull
    public final ImageView unsynced;
    @NonNull
    public final TextView value;
    @Bindable
    protected ItemViewModel mViewModel;
    /**
     * This is the ActionCallback from the co.meltato.feature package, not the DrawerAdapter one
     * used by the drawer team rows.
     */
    @Bindable
    protected ActionCallback mCallback;

    /**
     * A caller must pass the views in this order after the three base arguments. Because four of
     * them are ImageViews, a mix-up is not caught by the compiler.
     */
    protected HomeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView categoryIcon, TextView categoryName, ImageView receipt, ImageView repeat,
        Space space, TextView transactionOwner, ImageView unsynced, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
        this.receipt = receipt;
        this.repeat = repeat;
        this.space = space;
        this.transactionOwner = transactionOwner;
        this.unsynced = unsynced;
        this.value = value;
    }

    /**
     * Declared without a body, so whatever is stored, observed or rebound when the model is set
     * comes from the implementing class.
     */
    public abstract void setViewModel(@Nullable ItemViewModel viewModel);

    @Nullable
    public ItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setCallback(@Nullable ActionCallback callback);

    @Nullable
    public ActionCallback getCallback() {
        return mCallback;
    }

    @NonNull
    public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component makes this the same call as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the item is added to root; when it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<HomeListItemBinding>inflateInternal(inflater, R.layout.home_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, parent layout parameters are not applied, and the caller attaches the
        // returned root view.
        return ViewDataBinding.<HomeListItemBinding>inflateInternal(inflater, R.layout.home_list_item, null, false, component);
    }

    public static HomeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a home_list_item layout, or the cast to this type fails.
        return (HomeListItemBinding)bind(component, view, R.layout.home_list_item);
    }
}
