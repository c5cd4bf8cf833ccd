/*
 * Abstract binding for the home_drawer_team_detail layout. It exposes the subscriptions text view
 * and declares no bindable variables. Every inflate and bind overload passes the layout's resource
 * id to ViewDataBinding. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

public abstract class HomeDrawerTeamDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView subscriptions;

    protected HomeDrawerTeamDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView subscriptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptions = subscriptions;
    }

    @NonNull
    public static HomeDrawerTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeDrawerTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root is
        // used only for layout parameters.
        return ViewDataBinding.<HomeDrawerTeamDetailBinding>inflateInternal(inflater, R.layout.home_drawer_team_detail, root, attachToRoot, component);
    }

    @NonNull
    public static HomeDrawerTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeDrawerTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so no parent layout parameters are applied and the view is left
        // unattached.
        return ViewDataBinding.<HomeDrawerTeamDetailBinding>inflateInternal(inflater, R.layout.home_drawer_team_detail, null, false, component);
    }

    public static HomeDrawerTeamDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeDrawerTeamDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a home_drawer_team_detail layout. The binding returned for
        // it is cast to this type.
        return (HomeDrawerTeamDetailBinding)bind(component, view, R.layout.home_drawer_team_detail);
    }
}
