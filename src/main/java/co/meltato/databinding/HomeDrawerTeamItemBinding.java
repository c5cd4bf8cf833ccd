/*
 * Abstract binding for the home_drawer_team_item layout. It exposes the name, owner and value text
 * views and holds two bindable variables: a DrawerAdapter.TeamItemViewModel and a
 * DrawerAdapter.ActionCallback. The setters are abstract, so the implementing class can mark views
 * dirty and schedule a rebind. The getters only return the stored fields. The static inflate and
 * bind overloads connect the layout resource id to this type.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.home.drawer.DrawerAdapter;

public abstract class HomeDrawerTeamItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView owner;
    @NonNull
    public final TextView value;
    @Bindable
    protected DrawerAdapter.TeamItemViewModel mViewModel;
    @Bindable
    protected DrawerAdapter.ActionCallback mCallback;

    protected HomeDrawerTeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView name, TextView owner, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Setting the model must also update observation and request a rebind, so the implementing
     * class supplies this method.
     */
    public abstract void setViewModel(@Nullable DrawerAdapter.TeamItemViewModel viewModel);

    @Nullable
    public DrawerAdapter.TeamItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The callback is read when a click happens, not when a binding pass runs.
     */
    public abstract void setCallback(@Nullable DrawerAdapter.ActionCallback callback);

    @Nullable
    public DrawerAdapter.ActionCallback getCallback() {
        return mCallback;
    }

    @NonNull
    public static HomeDrawerTeamItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeDrawerTeamItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root; when it is false, root only supplies
        // layout parameters.
        return ViewDataBinding.<HomeDrawerTeamItemBinding>inflateInternal(inflater, R.layout.home_drawer_team_item, root, attachToRoot, component);
    }

    @NonNull
    public static HomeDrawerTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeDrawerTeamItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attachment, the caller must place the returned root view
        // itself.
        return ViewDataBinding.<HomeDrawerTeamItemBinding>inflateInternal(inflater, R.layout.home_drawer_team_item, null, false, component);
    }

    public static HomeDrawerTeamItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeDrawerTeamItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a home_drawer_team_item layout, or the cast to this type
        // fails.
        return (HomeDrawerTeamItemBinding)bind(component, view, R.layout.home_drawer_team_item);
    }
}
