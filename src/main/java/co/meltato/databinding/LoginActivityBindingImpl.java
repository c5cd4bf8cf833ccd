/*
 * Concrete login binding that keeps the two text fields, the keyboard action and the
 * forgot-password link pointed at the current LoginViewModel. setViewModel registers the model in
 * observed slot 0, stores it and raises bit 0x1, and an all-properties notification from the model
 * raises the same bit through onFieldChange. executeBindings takes and clears the bits under the
 * lock, retargets two reusable text-watcher adapters whenever 0x1 or 0x2 is set, and attaches the
 * editor-action and click listeners only on a full rebind. Those listeners call back into this
 * class, which reads mViewModel at the moment of the event.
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
import co.meltato.feature.authentication.login.LoginViewModel;
import co.meltato.generated.callback.OnClickListener;
import co.meltato.generated.callback.OnEditorActionListener;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Dirty bits: 0x1 means the view model was replaced or it notified, and 0x2 means a full rebind.
 * Callback source id 1 is the editor action on the password field, and 2 is the forgot-password
 * click.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding implements OnEditorActionListener.Listener, OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each slot here must match the cast in the constructor; for example, slot 8 is read as the
   * MaterialButton login.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 are the tagged email, password and forgot-password views; 4 to 9 are found by
    // id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collapsing_toolbar, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.email_layout, 6);
    sViewsWithIds.put(R.id.password_layout, 7);
    sViewsWithIds.put(R.id.login, 8);
    sViewsWithIds.put(R.id.loading_indicator, 9);
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * Slot 1, the email field; its watcher forwards to afterEmailChanged.
   */
  @NonNull
  private final EditText mboundView1;
  /**
   * Slot 2, the password field; it gets both a text watcher and the editor-action listener.
   */
  @NonNull
  private final EditText mboundView2;
  /**
   * Slot 3, the forgot-password text, which receives the click listener.
   */
  @NonNull
  private final TextView mboundView3;
  // listeners
  @Nullable
  private final TextView.OnEditorActionListener mCallback30;
  /**
   * Both callback fields are created once in the constructor and reused by every full rebind.
   */
  @Nullable
  private final View.OnClickListener mCallback31;
  /**
   * Created on the first pass that has a non-null model and reused afterwards; setValue retargets
   * the same instance at each new model, so swapping models creates no new adapter.
   */
  private AfterTextChangedImpl mViewModelAfterEmailChangedAfterTextChanged;
  private AfterTextChangedImpl1 mViewModelAfterPasswordChangedAfterTextChanged;

  public LoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot count 10 covers the root, three tagged views in slots 1 to 3 and six views found by id
    // in slots 4 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 observed field: slot 0 watches the view model itself.
    super(bindingComponent, root, 1
        , (CollapsingToolbarLayout) bindings[4]
        , (TextInputLayout) bindings[6]
        , (ProgressBar) bindings[9]
        , (MaterialButton) bindings[8]
        , (TextInputLayout) bindings[7]
        , (Toolbar) bindings[5]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // mapBindings used the tags on the root and the three tagged views to find them, and each tag
    // is cleared once its view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback30 = new OnEditorActionListener(this, 1);
    // Both generated listeners delegate back to this binding through the Listener interfaces it
    // implements; they are assigned before invalidateAll so the scheduled first pass has them to
    // attach.
    mCallback31 = new OnClickListener(this, 2);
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

  /**
   * True while any bit is set, including the all-ones starting value.
   */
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
      // The cast throws ClassCastException for a value that is not a LoginViewModel; null passes
      // through unchanged.
      setViewModel((LoginViewModel) variable);
    }
    else {
      // Any other id is ignored and reported as false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    // updateRegistration replaces what slot 0 observes: it stops listening to the previous model
    // and starts on this one, so a replaced model can no longer raise bit 0x1.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 falls inside the 0x3 mask, so the next pass retargets both text watchers, but it
        // is outside 0x2, so the listeners are not reattached.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Case 0 matches the slot used in updateRegistration; no other slot is registered.
        return onChangeViewModel((LoginViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
    // No bound property of the model is read, so only the all-properties change counts.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      // Returning true tells the base class that the binding is now dirty, and the base class then
      // requests a rebind.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    AfterTextChangedImpl viewModelAfterEmailChangedAfterTextChanged = null;
    AfterTextChangedImpl1 viewModelAfterPasswordChangedAfterTextChanged = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under one lock means a concurrent setViewModel is not
            // lost: its bit is raised again and picked up by a later pass.
            mDirtyFlags = 0;
        }
    // Read once after the snapshot, so the whole pass binds a single model.
    LoginViewModel viewModel = mViewModel;
      if ((dirtyFlags & 0x3L) != 0) {


                    // With a null model both watchers stay null and setTextWatcher attaches none.
                    if (viewModel != null) {
                            // read viewModel::afterEmailChanged
                            if (mViewModelAfterEmailChangedAfterTextChanged == null) {
                                mViewModelAfterEmailChangedAfterTextChanged = new AfterTextChangedImpl();
                            }
                            // For a non-null model setValue returns the adapter itself, so this
                            // local is the shared instance now pointing at viewModel.
                            viewModelAfterEmailChangedAfterTextChanged = mViewModelAfterEmailChangedAfterTextChanged.setValue(viewModel);
                            // read viewModel::afterPasswordChanged
                            if (mViewModelAfterPasswordChangedAfterTextChanged == null) {
                                mViewModelAfterPasswordChangedAfterTextChanged = new AfterTextChangedImpl1();
                            }
                            viewModelAfterPasswordChangedAfterTextChanged = mViewModelAfterPasswordChangedAfterTextChanged.setValue(viewModel);
                    }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: after setViewModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so both
            // fields get retargeted watchers while the 0x2 block below is skipped. setTextWatcher
            // replaces the watcher it installed before rather than adding another.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterEmailChangedAfterTextChanged, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterPasswordChangedAfterTextChanged, (InverseBindingListener)null);
        }
        // Only a full rebind reaches this block: invalidateAll sets 0x2, but neither setViewModel
        // nor a model notification does.
        if ((dirtyFlags & 0x2L) != 0) {

            // Both callbacks read mViewModel when they fire, so a model swap needs no new
            // listeners.
            this.mboundView2.setOnEditorActionListener(mCallback30);
            this.mboundView3.setOnClickListener(mCallback31);
        }
  }
  /**
   * Handles the keyboard action on the password field. The returned boolean tells the EditText
   * whether the action was consumed, so with no model it returns false and the default action
   * proceeds.
   */
  @Override
  public final boolean _internalCallbackOnEditorAction(int sourceId , TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
    // localize variables for thread safety
    // viewModel
    LoginViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.login()
    boolean viewModelLogin = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        // The result of login() becomes the consumed flag for the editor action.
        viewModelLogin = viewModel.login();
    }
    return viewModelLogin;
  }
  /**
   * Handles the forgot-password click; sourceId is not checked, and a click with no model does
   * nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    LoginViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.forgotPassword();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Forwards text changes to afterPasswordChanged. setValue returns null for a null model, so no
   * watcher is installed.
   */
  public static class AfterTextChangedImpl1 implements TextViewBindingAdapter.AfterTextChanged{
                    /**
                     * Set by setValue; afterTextChanged dereferences it, and executeBindings hands
                     * the adapter to setTextWatcher only after setting a non-null model.
                     */
                    private LoginViewModel value;

                    public AfterTextChangedImpl1 setValue(LoginViewModel value) {
                                   this.value = value;
                                   // Returning this lets executeBindings retarget the adapter and
                                   // obtain the watcher in one expression.
                                   return (value == null) ? null : this;
                    }
                    @Override
                    public void afterTextChanged(Editable arg0) {
                                  // Receives the Editable after each edit to the password field
                                  // and passes it to the model unchanged.
                                  this.value.afterPasswordChanged(arg0);
                    }

                }
  /**
   * Same as AfterTextChangedImpl1, but forwards to afterEmailChanged.
   */
  public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
                    /**
                     * Keeps the model between passes, so after a model swap, text changes still
                     * reach the previous model until the next pass calls setValue.
                     */
                    private LoginViewModel value;

                    public AfterTextChangedImpl setValue(LoginViewModel value) {
                                   this.value = value;
                                   return (value == null) ? null : this;
                    }
                    @Override
                    public void afterTextChanged(Editable arg0) {
                                  // Passes the email field's Editable to the model after each
                                  // edit.
                                  this.value.afterEmailChanged(arg0);
                    }

                }
}
