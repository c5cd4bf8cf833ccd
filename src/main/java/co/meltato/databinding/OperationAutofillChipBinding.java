/*
 * Declares the binding type for the operation_autofill_chip layout, whose only exposed view is the
 * TextView text, while the Impl subclass supplies the binding behaviour. The static inflate and
 * bind overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * and the shorter forms fill in the default binding component.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OperationAutofillChipBinding extends ViewDataBinding {

    public final TextView text;

    protected OperationAutofillChipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    public static OperationAutofillChipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OperationAutofillChipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, co.meltato.R.layout.operation_autofill_chip, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container itself.
     */
    public static OperationAutofillChipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OperationAutofillChipBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, co.meltato.R.layout.operation_autofill_chip, null, false, component);
    }

    /**
     * Wraps a chip view that is already inflated instead of inflating a new one.
     */
    public static OperationAutofillChipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OperationAutofillChipBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from operation_autofill_chip.
        return (OperationAutofillChipBinding) ViewDataBinding.bind(component, view, co.meltato.R.layout.operation_autofill_chip);
    }
}
