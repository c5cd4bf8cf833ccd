/*
 * Wires the email field to its two variables. Text edits go to the view model's afterEmailChanged
 * through a reused AfterTextChangedImpl. Keyboard editor actions go through mCallback10 back into
 * _internalCallbackOnEditorAction, which calls the invite callback. Dirty bits are 0x1 for
 * callback, 0x2 for viewModel and 0x4 for a full invalidation. The editor listener is attached
 * only on a full invalidation because it reads mCallback when an event arrives, whereas the text
 * watcher is rebuilt whenever the view model changes.
 */
package co.meltato.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meltato.BR;
import co.meltato.feature.common.member.MemberAdapter;
import co.meltato.feature.common.member.MemberAddViewModel;
import co.meltato.generated.callback.OnEditorActionListener;

public class UserListAddItemBindingImpl extends UserListAddItemBinding implements OnEditorActionListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Built once in the constructor and attached to the email field on the first rebind.
     */
    @Nullable
    private final TextView.OnEditorActionListener mCallback10;
    /**
     * Cached between rebinds, so a new view model only changes the target of the same adapter
     * object.
     */
    private AfterTextChangedImpl mViewModelAfterEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    /**
     * Adapts TextViewBindingAdapter.AfterTextChanged to a call on the view model it holds.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        private MemberAddViewModel value;
        public AfterTextChangedImpl setValue(MemberAddViewModel value) {
            this.value = value; 
            // Gives null for a null model and this adapter otherwise, so the result can stand
            // directly for "no handler".
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) { 
            // Forwards to whichever model setValue last stored.
            this.value.afterEmailChanged(arg0); 
        }
    }

    private long mDirtyFlags = -1L;

    public UserListAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the root at index 0 and the email field at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UserListAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            );
        this.email.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 1 tags this listener; events come back through _internalCallbackOnEditorAction with
        // callbackArg_0 set to 1. The listener is created before invalidateAll so that it exists
        // when the first rebind attaches it.
        mCallback10 = new OnEditorActionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only the callback and viewModel ids are accepted; any other id returns false.
        if (BR.callback == variableId) {
            setCallback((MemberAdapter.InviteCallback) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MemberAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable MemberAdapter.InviteCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            // Bit 0x1 lies outside both masks that executeBindings tests (0x4 and 0x6), so a new
            // callback updates no view and is picked up when the next event fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MemberAddViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 triggers a rebuild of the text watcher on the next rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberAdapter.InviteCallback callback = mCallback;
        MemberAddViewModel viewModel = mViewModel;
        AfterTextChangedImpl viewModelAfterEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // 0x6 means the view model changed or everything was invalidated. With a null view model
        // the local stays null and the watcher below is installed without an after-change handler.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel::afterEmailChanged
                    viewModelAfterEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mViewModelAfterEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mViewModelAfterEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mViewModelAfterEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(viewModel));
                }
        }
        // Only a full invalidation (0x4) attaches the editor listener, which in practice means
        // once, from the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.email.setOnEditorActionListener(mCallback10);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing null for the before-change and on-change handlers and for the inverse
            // listener leaves the after-change adapter as the only active part of the watcher.
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (InverseBindingListener)null);
        }
    }

    /**
     * Ignores all four arguments, so any editor action on the field triggers invite. The method
     * returns invite's result as the handled flag, or false when no callback is set, in which case
     * the text view treats the action as not consumed.
     */
    @Override
    public final boolean _internalCallbackOnEditorAction(int callbackArg_0, TextView callbackArg_1, int callbackArg_2, KeyEvent callbackArg_3) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback.invite()
        boolean callbackInviteCallbackArg_3 = false;
        // Reads the field at event time, so the most recent setCallback applies without a rebind.
        MemberAdapter.InviteCallback callback = mCallback;
        callbackJavaLangObjectNull = (callback) != (null);
        // callback != null ? callback.invite() : false
        callbackInviteCallbackArg_3 = callbackJavaLangObjectNull ? callback.invite() : false;

        return callbackInviteCallbackArg_3;
    }
}
