/*
 * Gives typed access to the four views of the transaction-lock bottom-sheet layout, by inflating
 * that layout or by binding a view already inflated from it. The overloads without a component
 * argument pass DataBindingUtil's default component to their deprecated counterparts. Every path
 * therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_bottom_sheet_transaction_lock. Looking up the views and tracking binding state
 * happen in a subclass; this abstract class only keeps the views handed to its constructor.
 */
package co.meltato;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public abstract class TransactionLockBinding extends ViewDataBinding {

    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final com.google.android.material.button.MaterialButton subscibe;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Views arrive already looked up by the subclass, in the order close, description, subscibe,
     * title, and each is stored once in a final field; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected TransactionLockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, android.widget.TextView description, com.google.android.material.button.MaterialButton subscibe, android.widget.TextView title) {
        super(
                _bindingComponent, _root, _localFieldCount
        );
        this.close = close;
        this.description = description;
        this.subscibe = subscibe;
        this.title = title;
    }

    @NonNull
    public static TransactionLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.view_bottom_sheet_transaction_lock, root, attachToRoot, component);
    }

    @NonNull
    public static TransactionLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_sheet_transaction_lock, null, false, component);
    }

    public static TransactionLockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionLockBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of view_bottom_sheet_transaction_lock; bind
        // is given that layout id to choose the binding class.
        return (TransactionLockBinding) bind(component, view, R.layout.view_bottom_sheet_transaction_lock);
    }
}
