/*
 * Connects the signup form to a SignupViewModel. Text changes in the name, email and password
 * fields reach afterNameChanged, afterEmailChanged and afterPasswordChanged on the model, and the
 * password field's editor action calls signup(). setViewModel registers the model for
 * notifications in slot 0 and sets bit 0x1. executeBindings then retargets three reusable watcher
 * objects at the current model and reinstalls them, while only a full rebind sets the
 * editor-action listener. No model value is ever written into a view.
 */
package co.meltato.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.feature.authentication.signup.SignupViewModel;
import co.meltato.generated.callback.OnEditorActionListener;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Dirty bits: 0x1 means the view model was replaced or it notified, and 0x2 means a full rebind.
 * Callback source id 1 is the editor action on the password field.
 */
public class SignupActivityBindingImpl extends SignupActivityBinding implements OnEditorActionListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 are the tagged name, email and password fields; 4 to 11 are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collapsing_toolbar, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.name_layout, 6);
    sViewsWithIds.put(R.id.email_layout, 7);
    sViewsWithIds.put(R.id.password_layout, 8);
    sViewsWithIds.put(R.id.signup, 9);
    sViewsWithIds.put(R.id.loading_indicator, 10);
    sViewsWithIds.put(R.id.terms_of_service, 11);
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * Name input in slot 1, while the email input below is slot 2.
   */
  @NonNull
  private final EditText mboundView1;
  @NonNull
  private final EditText mboundView2;
  // listeners
  @Nullable
  private final TextView.OnEditorActionListener mCallback36;
  /**
   * Cached watcher objects, created on the first pass that has a non-null model and reused
   * afterwards, so each later pass only changes their target.
   */
  private AfterTextChangedImpl mViewModelAfterNameChangedAfterTextChanged;
  private AfterTextChangedImpl1 mViewModelAfterEmailChangedAfterTextChanged;
  private AfterTextChangedImpl2 mViewModelAfterPasswordChangedAfterTextChanged;

  public SignupActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are twelve slots: the root at 0, the three tagged inputs at 1 to 3, and the eight id
    // views at 4 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SignupActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 observed field: slot 0 watches the view model itself.
    super(bindingComponent, root, 1
        , (CollapsingToolbarLayout) bindings[4]
        , (TextInputLayout) bindings[7]
        , (ProgressBar) bindings[10]
        , (TextInputLayout) bindings[6]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[8]
        , (MaterialButton) bindings[9]
        , (TextView) bindings[11]
        , (Toolbar) bindings[5]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (EditText) bindings[2];
    this.mboundView2.setTag(null);
    // passwordInput is the superclass field built from slot 3, so its tag is cleared through that
    // reference.
    this.passwordInput.setTag(null);
    setRootTag(root);
    // listeners
    mCallback36 = new OnEditorActionListener(this, 1);
    // This runs after mCallback36 exists, so the first pass can install the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone is enough: it is inside the 0x3 mask of the watchers too.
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
      // A value of any other type throws ClassCastException here. Null is accepted, and the next
      // pass then removes the watchers.
      setViewModel((SignupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SignupViewModel ViewModel) {
    // This runs before the field is assigned, moving the observation in slot 0 from the previous
    // model to this one. Notifications from the new model then arrive in onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Only 0x1 is set, so the watchers are retargeted but the editor-action listener is not
        // reinstalled.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registration, so every other id falls through to false.
        return onChangeViewModel((SignupViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SignupViewModel ViewModel, int fieldId) {
    // No bound property of the model is read, so only the all-properties change counts.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      // Returning true lets the base class schedule a rebind for the bit just set.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    AfterTextChangedImpl viewModelAfterNameChangedAfterTextChanged = null;
    AfterTextChangedImpl1 viewModelAfterEmailChangedAfterTextChanged = null;
    AfterTextChangedImpl2 viewModelAfterPasswordChangedAfterTextChanged = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    // The model is read once after the flags are cleared. A later change to mViewModel raises 0x1
    // again and gets another pass.
    SignupViewModel viewModel = mViewModel;
      if ((dirtyFlags & 0x3L) != 0) {


                    // With a null model the watchers stay null and setTextWatcher attaches none.
                    if (viewModel != null) {
                            // read viewModel::afterNameChanged
                            if (mViewModelAfterNameChangedAfterTextChanged == null) {
                                mViewModelAfterNameChangedAfterTextChanged = new AfterTextChangedImpl();
                            }
                            // setValue retargets the shared instance and returns it, so the
                            // watcher installed below forwards to the current model.
                            viewModelAfterNameChangedAfterTextChanged = mViewModelAfterNameChangedAfterTextChanged.setValue(viewModel);
                            // read viewModel::afterEmailChanged
                            if (mViewModelAfterEmailChangedAfterTextChanged == null) {
                                mViewModelAfterEmailChangedAfterTextChanged = new AfterTextChangedImpl1();
                            }
                            viewModelAfterEmailChangedAfterTextChanged = mViewModelAfterEmailChangedAfterTextChanged.setValue(viewModel);
                            // read viewModel::afterPasswordChanged
                            if (mViewModelAfterPasswordChangedAfterTextChanged == null) {
                                mViewModelAfterPasswordChangedAfterTextChanged = new AfterTextChangedImpl2();
                            }
                            viewModelAfterPasswordChangedAfterTextChanged = mViewModelAfterPasswordChangedAfterTextChanged.setValue(viewModel);
                    }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These calls run on every pass with 0x1 or 0x2. When a watcher argument is null,
            // setTextWatcher removes the watcher from the earlier pass instead of leaving it
            // pointing at the old model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterNameChangedAfterTextChanged, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterEmailChangedAfterTextChanged, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterPasswordChangedAfterTextChanged, (InverseBindingListener)null);
        }
        // Example: the first pass has 0x2 and installs the listener. A later setViewModel gives
        // 0x1, and since 0x1 & 0x2 is 0, the existing listener stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            // The callback reads mViewModel when it fires, so a model swap needs no new listener.
            this.passwordInput.setOnEditorActionListener(mCallback36);
        }
  }
  /**
   * sourceId is not checked, because this binding creates only one callback, with id 1.
   */
  @Override
  public final boolean _internalCallbackOnEditorAction(int sourceId , TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
    // localize variables for thread safety
    // viewModel
    SignupViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.signup()
    boolean viewModelSignup = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        // The boolean from signup() goes back to the TextView as whether the action was handled.
        // With no model the result stays false, and the action is left to default handling.
        viewModelSignup = viewModel.signup();
    }
    return viewModelSignup;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Forwards text changes to afterNameChanged. setValue returns null for a null model, so no
   * watcher is installed.
   */
  public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
                    /**
                     * executeBindings calls setValue only with a non-null model, so this field
                     * holds the model of the last pass that had one.
                     */
                    private SignupViewModel value;

                    public AfterTextChangedImpl setValue(SignupViewModel value) {
                                   this.value = value;
                                   return (value == null) ? null : this;
                    }
                    @Override
                    public void afterTextChanged(Editable arg0) {
                                  // Called by the TextWatcher that setTextWatcher builds around
                                  // this object, after each edit of the name field.
                                  this.value.afterNameChanged(arg0);
                    }

                }
  /**
   * Same as AfterTextChangedImpl, but forwards to afterEmailChanged.
   */
  public static class AfterTextChangedImpl1 implements TextViewBindingAdapter.AfterTextChanged{
                    private SignupViewModel value;

                    public AfterTextChangedImpl1 setValue(SignupViewModel value) {
                                   this.value = value;
                                   return (value == null) ? null : this;
                    }
                    @Override
                    public void afterTextChanged(Editable arg0) {
                                  // Called after each edit of the email field, with the same model
                                  // as the last non-null pass.
                                  this.value.afterEmailChanged(arg0);
                    }

                }
  /**
   * Same as AfterTextChangedImpl, but forwards to afterPasswordChanged.
   */
  public static class AfterTextChangedImpl2 implements TextViewBindingAdapter.AfterTextChanged{
                    private SignupViewModel value;

                    public AfterTextChangedImpl2 setValue(SignupViewModel value) {
                                   this.value = value;
                                   return (value == null) ? null : this;
                    }
                    @Override
                    public void afterTextChanged(Editable arg0) {
                                  // Called after each edit of the password field, which is the
                                  // same view that carries the editor-action callback.
                                  this.value.afterPasswordChanged(arg0);
                    }

                }
}
