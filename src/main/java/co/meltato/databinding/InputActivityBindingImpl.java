/*
 * Connects an InputViewModel to the input screen. setViewModel observes the model in local field 0
 * and marks bit 0x1, a model notification for all properties marks the same bit, and invalidateAll
 * marks 0x2. executeBindings snapshots and clears the flags under the lock; for either bit it
 * reads the title, description, hint, icons and action text, pushes them to the views and attaches
 * a text watcher. Only on 0x2 does it attach the click and editor-action listeners, which call
 * back into the two _internalCallback methods that forward to the model's onAction when a model is
 * set.
 */
package co.meltato.databinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meltato.BR;
import co.meltato.feature.authentication.TextInputIconLayout;
import co.meltato.feature.authentication.common.InputViewModel;
import co.meltato.generated.callback.OnClickListener;
import co.meltato.generated.callback.OnEditorActionListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Dirty bits: 0x1 means the view model was replaced or it notified, and 0x2 means a full rebind.
 * Callback source id 1 is the editor action on the input, and 2 is the action click.
 */
public class InputActivityBindingImpl extends InputActivityBinding implements OnEditorActionListener.Listener, OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Shows the model's title.
   */
  @NonNull
  private final TextView mboundView2;
  /**
   * Shows the model's description.
   */
  @NonNull
  private final TextView mboundView3;
  /**
   * Receives the model's input icon through setIconDrawable.
   */
  @NonNull
  private final TextInputIconLayout mboundView4;
  // listeners
  @Nullable
  private final TextView.OnEditorActionListener mCallback46;
  @Nullable
  private final View.OnClickListener mCallback47;
  /**
   * Reused across passes; each pass points it at the current model instead of allocating a new
   * watcher.
   */
  private AfterTextChangedImpl mViewModelAfterInputChangedAfterTextChanged;

  public InputActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight views are tagged, in slots 0 to 7; none is found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private InputActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 observed field: slot 0 watches the view model itself.
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[7]
        , (EditText) bindings[6]
        , (TextInputLayout) bindings[5]
        , (Toolbar) bindings[1]
        );
    // The tags were needed only to locate views during mapping, so each bound view's tag is
    // cleared.
    this.action.setTag(null);
    this.input.setTag(null);
    this.inputLayout.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextInputIconLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback46 = new OnEditorActionListener(this, 1);
    mCallback47 = new OnClickListener(this, 2);
    // Runs after both callbacks exist, because the first pass, with bit 0x2, installs them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR-ed. 0x2 alone still passes the 0x3 checks, so a full rebind
        // reads every value and also installs the listeners.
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
    // Any other variable id is rejected and reported as false.
    if (BR.viewModel == variableId) {
      setViewModel((InputViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InputViewModel ViewModel) {
    // Moves observation from any previous model to this one in slot 0; a null model only stops
    // observing.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Only 0x1 is set, so the next pass refreshes values but leaves listeners alone: with
        // dirty 0x1, 0x1 & 0x3 is nonzero and 0x1 & 0x2 is zero.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((InputViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(InputViewModel ViewModel, int fieldId) {
    // No property of the model is bindable, so only the all-properties change counts.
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
    synchronized (this) {
        // The snapshot and reset happen under the lock, so a change arriving during the pass sets
        // fresh bits and gets its own pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
    InputViewModel viewModel = mViewModel;
    Drawable viewModelNavigationIcon = null;
    String viewModelTitle = null;
    String viewModelDescription = null;
    Drawable viewModelInputIcon = null;
    String viewModelHint = null;
    AfterTextChangedImpl viewModelAfterInputChangedAfterTextChanged = null;
    String viewModelAction = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every value stays null and no watcher is attached.
            if (viewModel != null) {
                // read viewModel.navigationIcon
                viewModelNavigationIcon = viewModel.getNavigationIcon();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
                // read viewModel.inputIcon
                viewModelInputIcon = viewModel.getInputIcon();
                // read viewModel.hint
                viewModelHint = viewModel.getHint();
                // read viewModel::afterInputChanged
                if (mViewModelAfterInputChangedAfterTextChanged == null) {
                    mViewModelAfterInputChangedAfterTextChanged = new AfterTextChangedImpl();
                }
                // The model is non-null here, so setValue returns the shared watcher, now pointing
                // at this model.
                viewModelAfterInputChangedAfterTextChanged = mViewModelAfterInputChangedAfterTextChanged.setValue(viewModel);
                // read viewModel.action
                viewModelAction = viewModel.getAction();
            }
    }
    // Either a model change or a full rebind reapplies all seven values, including nulls when
    // there is no model.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.action, viewModelAction);
        // A null watcher removes any previous one, so clearing the model stops forwarding text
        // changes.
        TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterInputChangedAfterTextChanged, (InverseBindingListener)null);
        this.inputLayout.setHint(viewModelHint);
        TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        TextViewBindingAdapter.setText(this.mboundView3, viewModelDescription);
        this.mboundView4.setIconDrawable(viewModelInputIcon);
        this.toolbar.setNavigationIcon(viewModelNavigationIcon);
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // Both callbacks read mViewModel when they fire, so a model swap needs no new listeners.
        this.action.setOnClickListener(mCallback47);
        this.input.setOnEditorActionListener(mCallback46);
    }
  }
  @Override
  public final boolean _internalCallbackOnEditorAction(int sourceId , TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
    // localize variables for thread safety
    // viewModel
    InputViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.onAction()
    boolean viewModelOnAction = false;



    // Without a model the editor action returns false, so the event is reported as not handled.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        // sourceId is not checked; this binding creates only one editor-action callback.
        viewModelOnAction = viewModel.onAction();
    }
    return viewModelOnAction;
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    InputViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // With no model the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        // The click path discards onAction()'s result.
        viewModel.onAction();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Forwards text changes to afterInputChanged. setValue returns null for a null model, so no
   * watcher is installed.
   */
  public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
                    private InputViewModel value;

                    /**
                     * Stores the value even when it is null; the return tells the caller whether
                     * to install this watcher.
                     */
                    public AfterTextChangedImpl setValue(InputViewModel value) {
                                   this.value = value;
                                   return (value == null) ? null : this;
                    }
                    @Override
                    public void afterTextChanged(Editable arg0) {
                                  // Forwards to the model from the most recent setValue;
                                  // executeBindings calls setValue only with a non-null model.
                                  this.value.afterInputChanged(arg0);
                    }

                }
}
