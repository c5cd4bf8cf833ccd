/*
 * Binds the change-password screen. Text typed into the old and new password EditTexts goes to the
 * view model's oldPasswordChanged and newPasswordChanged. Both a click on confirm and an editor
 * action on the new-password field call confirm(). The view model is observed in slot 0:
 * setViewModel or a BR._all change sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * rebinds the text watchers on either bit but attaches the click and editor-action listeners only
 * on 0x2. Those listener callbacks read mViewModel when the event fires.
 */
package co.meltato.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.feature.settings.profile.password.ChangePasswordViewModel;
import co.meltato.generated.callback.OnClickListener;
import co.meltato.generated.callback.OnEditorActionListener;

import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivityBindingImpl extends ChangePasswordActivityBinding implements OnEditorActionListener.Listener, OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views with ids take slots 4 to 6, after the tagged root, the two EditTexts and the confirm
    // button in slots 0 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.old_password, 5);
    sViewsWithIds.put(R.id.new_password, 6);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;
  @NonNull
  private final EditText mboundView1;
  @NonNull
  private final EditText mboundView2;
  // listeners
  @Nullable
  private final TextView.OnEditorActionListener mCallback32;
  @Nullable
  private final View.OnClickListener mCallback33;
  private AfterTextChangedImpl mViewModelOldPasswordChangedAfterTextChanged;
  private AfterTextChangedImpl1 mViewModelNewPasswordChangedAfterTextChanged;

  public ChangePasswordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: four tagged views plus three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ChangePasswordActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 holds new_password and slot 5 holds old_password. They are passed in the base
    // constructor's parameter order (newPassword, then oldPassword), so the slot numbers must not
    // be swapped.
    super(bindingComponent, root, 1
        , (Button) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextInputLayout) bindings[6]
        , (TextInputLayout) bindings[5]
        );
    // Confirm is both tagged and public, so its tag is cleared like the private views.
    this.confirm.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (EditText) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback32 = new OnEditorActionListener(this, 1);
    mCallback33 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (BR.viewModel == variableId) {
      setViewModel((ChangePasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
    // Registering first moves the slot 0 observer from the old model to the new one, so property
    // notifications from the new model re-run the bindings.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x1 rebinds only the text watchers; the click and editor listeners stay as attached.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ChangePasswordViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ChangePasswordViewModel ViewModel, int fieldId) {
    // Only BR._all is handled. A notification for a single named property is ignored and returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    AfterTextChangedImpl viewModelOldPasswordChangedAfterTextChanged = null;
    AfterTextChangedImpl1 viewModelNewPasswordChangedAfterTextChanged = null;

        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes during this pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    ChangePasswordViewModel viewModel = mViewModel;
      if ((dirtyFlags & 0x3L) != 0) {


                    // With no model, both watcher locals stay null. setTextWatcher then detaches
                    // the previous watcher, so typing no longer reaches the old model.
                    if (viewModel != null) {
                            // the watchers are cached and rebound to the current view model
                            if (mViewModelOldPasswordChangedAfterTextChanged == null) {
                                mViewModelOldPasswordChangedAfterTextChanged = new AfterTextChangedImpl();
                            }
                            // setValue returns the cached instance itself here, because the model
                            // is non-null; it returns null only when given null.
                            viewModelOldPasswordChangedAfterTextChanged = mViewModelOldPasswordChangedAfterTextChanged.setValue(viewModel);
                            if (mViewModelNewPasswordChangedAfterTextChanged == null) {
                                mViewModelNewPasswordChangedAfterTextChanged = new AfterTextChangedImpl1();
                            }
                            viewModelNewPasswordChangedAfterTextChanged = mViewModelNewPasswordChangedAfterTextChanged.setValue(viewModel);
                    }

        }
        // 0x2 comes only from invalidateAll, which the constructor calls. The listeners do not
        // capture the model, so one attach covers later model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirm.setOnClickListener(mCallback33);
            this.mboundView2.setOnEditorActionListener(mCallback32);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setViewModel(vm) sets 0x1, so this branch swaps both watchers to vm and the
            // listener branch is skipped.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelOldPasswordChangedAfterTextChanged, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelNewPasswordChangedAfterTextChanged, (InverseBindingListener)null);
        }
  }
  @Override
  public final boolean _internalCallbackOnEditorAction(int sourceId , TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
    // localize variables for thread safety
    // viewModel
    ChangePasswordViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.confirm()
    boolean viewModelConfirm = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        // confirm()'s result becomes the editor-action result, where true tells the TextView the
        // action was consumed. With no model it stays false, so default handling goes on.
        viewModelConfirm = viewModel.confirm();
    }
    return viewModelConfirm;
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    ChangePasswordViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        // Same action as the keyboard path; the boolean result is discarded for clicks.
        viewModel.confirm();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Adapts the new-password field's afterTextChanged to the view model. It is handed to
   * setTextWatcher only when setValue returned this, that is, only with a non-null value.
   */
  public static class AfterTextChangedImpl1 implements TextViewBindingAdapter.AfterTextChanged{
                    private ChangePasswordViewModel value;

                    public AfterTextChangedImpl1 setValue(ChangePasswordViewModel value) {
                                   this.value = value;
                                   return (value == null) ? null : this;
                    }
                    @Override
                    public void afterTextChanged(Editable arg0) {
                                  // Receives the field's Editable after each edit.
                                  this.value.newPasswordChanged(arg0);
                    }

                }
  /**
   * The old-password counterpart of AfterTextChangedImpl1; setValue(null) returns null, so no
   * watcher is attached for a missing model.
   */
  public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
                    private ChangePasswordViewModel value;

                    public AfterTextChangedImpl setValue(ChangePasswordViewModel value) {
                                   this.value = value;
                                   return (value == null) ? null : this;
                    }
                    @Override
                    public void afterTextChanged(Editable arg0) {
                                  // Forwards the old-password field's Editable after each edit.
                                  this.value.oldPasswordChanged(arg0);
                    }

                }
}
