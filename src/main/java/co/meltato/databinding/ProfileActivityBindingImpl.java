/*
 * Keeps the profile screen in step with a ProfileViewModel. Nine observable fields drive the name,
 * subscription type, collaborator limit, purchase source, renewal text and date, and the
 * visibility of several views, and a click on one view calls the view model's logout. setViewModel
 * and change events on those fields each set their own bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, rereads only the fields whose bit (or the view-model
 * or full-invalidation bit) is set, moves each field's listener to its current object, and writes
 * only the matching views.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.feature.common.BindingAdapters;

/**
 * Receives clicks from mCallback39 through _internalCallbackOnClick.
 */
public class ProfileActivityBindingImpl extends ProfileActivityBinding implements co.meltato.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Five views with ids but no bound values get slots 12 to 16 of the bindings array, which the
    // constructor passes as header, name, subscriptionHeader, subscriptionType and
    // maxCollaborators.
    sViewsWithIds.put(R.id.header, 12);
    sViewsWithIds.put(R.id.name, 13);
    sViewsWithIds.put(R.id.subscription_header, 14);
    sViewsWithIds.put(R.id.subscription_type, 15);
    sViewsWithIds.put(R.id.max_collaborators, 16);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView4;

  /**
   * Built once in the constructor with source id 1, and attached to mboundView4 during a
   * full-invalidation pass.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback39;

  /**
   * Bits 0x1 through 0x100 are the nine observable fields in onFieldChange slot order; 0x200 is
   * the view model itself and 0x400 a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public ProfileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots, 0 to 16, the highest index the constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Ten observable slots: 0 to 8 for the view model's fields and 9 for the view model.
    super(bindingComponent, root, 10
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        );
    this.cancelSubscription.setTag(null);
    this.email.setTag(null);
    this.maxCollaboratorsValue.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.password.setTag(null);
    this.purchasedFrom.setTag(null);
    this.purchasedFromValue.setTag(null);
    this.renew.setTag(null);
    this.renewValue.setTag(null);
    this.subscriptionTypeValue.setTag(null);
    setRootTag(root);
    // listeners
    mCallback39 = new co.meltato.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x400, but every mask in executeBindings includes it, so a full invalidation
      // rereads and rewrites everything; for example, 0x400 & 0x601 is nonzero.
      mDirtyFlags = 0x400L;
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
      setViewModel((co.meltato.feature.settings.profile.ProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable co.meltato.feature.settings.profile.ProfileViewModel ViewModel) {
    // Slot 9 follows the view model object itself; the nine fields are registered separately in
    // executeBindings.
    updateRegistration(9, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x200 is in every read mask (0x601 to 0x700), so a new view model rereads all nine
      // fields and re-registers each one, but skips the block that needs 0x400.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 to 8 are the fields as registered in
    // executeBindings, and 9 is the view model.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelExpiredText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsEndDateVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelIsPurchasedFromVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelIsPurchasedFromValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelIsCancelSubscriptionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelMaxNumberOfCollaborators((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelSubscriptionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 9 :
        return onChangeViewModel((co.meltato.feature.settings.profile.ProfileViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelExpiredText(androidx.databinding.ObservableField<java.lang.String> ViewModelExpiredText, int fieldId) {
    // ObservableField and ObservableBoolean report set() with BR._all, so a new expiredText value
    // marks bit 0x1 and the next pass rewrites the renew text; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 drives the visibility of both renew and renewValue.
   */
  private boolean onChangeViewModelIsEndDateVisible(androidx.databinding.ObservableBoolean ViewModelIsEndDateVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 drives the visibility of purchasedFrom and purchasedFromValue.
   */
  private boolean onChangeViewModelIsPurchasedFromVisible(androidx.databinding.ObservableBoolean ViewModelIsPurchasedFromVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 drives the text of purchasedFromValue.
   */
  private boolean onChangeViewModelIsPurchasedFromValue(androidx.databinding.ObservableField<java.lang.String> ViewModelIsPurchasedFromValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 drives the visibility of cancelSubscription.
   */
  private boolean onChangeViewModelIsCancelSubscriptionVisible(androidx.databinding.ObservableBoolean ViewModelIsCancelSubscriptionVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 drives the text of maxCollaboratorsValue.
   */
  private boolean onChangeViewModelMaxNumberOfCollaborators(androidx.databinding.ObservableField<java.lang.String> ViewModelMaxNumberOfCollaborators, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 drives the text of subscriptionTypeValue.
   */
  private boolean onChangeViewModelSubscriptionName(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscriptionName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80 drives the text of renewValue.
   */
  private boolean onChangeViewModelExpireDate(androidx.databinding.ObservableField<java.lang.String> ViewModelExpireDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100 drives the text of mboundView1.
   */
  private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Only a whole-object change marks bit 0x200, which makes the next pass reread every field.
   */
  private boolean onChangeViewModel(co.meltato.feature.settings.profile.ProfileViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one lock keeps bits set during this pass for the next one instead
      // of dropping them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults used when the view model or a field is null: null text and false visibility.
    boolean viewModelIsEndDateVisibleGet = false;
    java.lang.String viewModelIsPurchasedFromValueGet = null;
    java.lang.String viewModelMaxNumberOfCollaboratorsGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSubscriptionName = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelExpiredText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelExpireDate = null;
    boolean viewModelIsCancelSubscriptionVisibleGet = false;
    boolean viewModelIsPurchasedFromVisibleGet = false;
    androidx.databinding.ObservableBoolean viewModelIsCancelSubscriptionVisible = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelIsPurchasedFromValue = null;
    java.lang.String viewModelSubscriptionNameGet = null;
    java.lang.String viewModelExpiredTextGet = null;
    java.lang.String viewModelExpireDateGet = null;
    java.lang.String viewModelNameGet = null;
    androidx.databinding.ObservableBoolean viewModelIsEndDateVisible = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMaxNumberOfCollaborators = null;
    androidx.databinding.ObservableBoolean viewModelIsPurchasedFromVisible = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
    co.meltato.feature.settings.profile.ProfileViewModel viewModel = mViewModel;

    // 0x7ff covers all eleven bits; with none set, no block below runs.
    if ((dirtyFlags & 0x7ffL) != 0) {


      // 0x601 is bit 0x1 plus the view-model and full-invalidation bits, so expiredText is reread
      // when it changed, when the view model was replaced, or when everything was invalidated.
      if ((dirtyFlags & 0x601L) != 0) {
            if (viewModel != null) {
              // read viewModel.expiredText
              viewModelExpiredText = viewModel.getExpiredText();
            }
        // Re-registering on each pass moves slot 0's listener to whatever field object the view
        // model now returns, and clears it when that object is null.
        updateRegistration(0, viewModelExpiredText);


        if (viewModelExpiredText != null) {
          // read viewModel.expiredText.get()
          viewModelExpiredTextGet = viewModelExpiredText.get();
        }
      }
      // Each field below follows the same pattern: its mask is the field bit | 0x600, then it is
      // read, registered in the field's slot, and read with get() when not null.
      if ((dirtyFlags & 0x602L) != 0) {

            if (viewModel != null) {
              // read viewModel.isEndDateVisible
              viewModelIsEndDateVisible = viewModel.isEndDateVisible();
            }
        updateRegistration(1, viewModelIsEndDateVisible);


        // A null ObservableBoolean leaves the flag false.
        if (viewModelIsEndDateVisible != null) {
          // read viewModel.isEndDateVisible.get()
          viewModelIsEndDateVisibleGet = viewModelIsEndDateVisible.get();
        }
      }
      if ((dirtyFlags & 0x604L) != 0) {

            if (viewModel != null) {
              // read viewModel.isPurchasedFromVisible
              viewModelIsPurchasedFromVisible = viewModel.isPurchasedFromVisible();
            }
        updateRegistration(2, viewModelIsPurchasedFromVisible);


        if (viewModelIsPurchasedFromVisible != null) {
          // read viewModel.isPurchasedFromVisible.get()
          viewModelIsPurchasedFromVisibleGet = viewModelIsPurchasedFromVisible.get();
        }
      }
      if ((dirtyFlags & 0x608L) != 0) {

            if (viewModel != null) {
              // read viewModel.isPurchasedFromValue
              viewModelIsPurchasedFromValue = viewModel.isPurchasedFromValue();
            }
        updateRegistration(3, viewModelIsPurchasedFromValue);


        if (viewModelIsPurchasedFromValue != null) {
          // read viewModel.isPurchasedFromValue.get()
          viewModelIsPurchasedFromValueGet = viewModelIsPurchasedFromValue.get();
        }
      }
      if ((dirtyFlags & 0x610L) != 0) {

            if (viewModel != null) {
              // read viewModel.isCancelSubscriptionVisible
              viewModelIsCancelSubscriptionVisible = viewModel.isCancelSubscriptionVisible();
            }
        updateRegistration(4, viewModelIsCancelSubscriptionVisible);


        if (viewModelIsCancelSubscriptionVisible != null) {
          // read viewModel.isCancelSubscriptionVisible.get()
          viewModelIsCancelSubscriptionVisibleGet = viewModelIsCancelSubscriptionVisible.get();
        }
      }
      if ((dirtyFlags & 0x620L) != 0) {

            if (viewModel != null) {
              // read viewModel.maxNumberOfCollaborators
              viewModelMaxNumberOfCollaborators = viewModel.getMaxNumberOfCollaborators();
            }
        updateRegistration(5, viewModelMaxNumberOfCollaborators);


        if (viewModelMaxNumberOfCollaborators != null) {
          // read viewModel.maxNumberOfCollaborators.get()
          viewModelMaxNumberOfCollaboratorsGet = viewModelMaxNumberOfCollaborators.get();
        }
      }
      if ((dirtyFlags & 0x640L) != 0) {

            if (viewModel != null) {
              // read viewModel.subscriptionName
              viewModelSubscriptionName = viewModel.getSubscriptionName();
            }
        updateRegistration(6, viewModelSubscriptionName);


        if (viewModelSubscriptionName != null) {
          // read viewModel.subscriptionName.get()
          viewModelSubscriptionNameGet = viewModelSubscriptionName.get();
        }
      }
      if ((dirtyFlags & 0x680L) != 0) {

            if (viewModel != null) {
              // read viewModel.expireDate
              viewModelExpireDate = viewModel.getExpireDate();
            }
        updateRegistration(7, viewModelExpireDate);


        if (viewModelExpireDate != null) {
          // read viewModel.expireDate.get()
          viewModelExpireDateGet = viewModelExpireDate.get();
        }
      }
      if ((dirtyFlags & 0x700L) != 0) {

            if (viewModel != null) {
              // read viewModel.name
              viewModelName = viewModel.getName();
            }
        updateRegistration(8, viewModelName);


        if (viewModelName != null) {
          // read viewModel.name.get()
          viewModelNameGet = viewModelName.get();
        }
      }
    }
    // Each write block repeats the mask of the read block that filled its value, so a view is
    // touched only when its source may have changed.
    if ((dirtyFlags & 0x610L) != 0) {

      BindingAdapters.isVisible(this.cancelSubscription, viewModelIsCancelSubscriptionVisibleGet);
    }
    // Only a full invalidation, such as the constructor's, sets bit 0x400, so the start icons and
    // the click listener are set then and not on view-model or field changes.
    if ((dirtyFlags & 0x400L) != 0) {

      BindingAdapters.setVectorDrawableStart(this.email, R.drawable.ic_email_grey_24);
      this.mboundView4.setOnClickListener(mCallback39);
      BindingAdapters.setVectorDrawableStart(this.mboundView4, R.drawable.ic_remove_circle_grey_24);
      BindingAdapters.setVectorDrawableStart(this.password, R.drawable.ic_lock_grey_24);
    }
    if ((dirtyFlags & 0x620L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxCollaboratorsValue, viewModelMaxNumberOfCollaboratorsGet);
    }
    if ((dirtyFlags & 0x700L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
    }
    // The label and its value share the isPurchasedFromVisible flag.
    if ((dirtyFlags & 0x604L) != 0) {

      BindingAdapters.isVisible(this.purchasedFrom, viewModelIsPurchasedFromVisibleGet);
      BindingAdapters.isVisible(this.purchasedFromValue, viewModelIsPurchasedFromVisibleGet);
    }
    if ((dirtyFlags & 0x608L) != 0) {

      // The purchase source text comes from the isPurchasedFromValue field.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchasedFromValue, viewModelIsPurchasedFromValueGet);
    }
    if ((dirtyFlags & 0x601L) != 0) {

      // renew shows expiredText, while renewValue below shows expireDate.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.renew, viewModelExpiredTextGet);
    }
    if ((dirtyFlags & 0x602L) != 0) {

      // Both renewal views follow isEndDateVisible.
      BindingAdapters.isVisible(this.renew, viewModelIsEndDateVisibleGet);
      BindingAdapters.isVisible(this.renewValue, viewModelIsEndDateVisibleGet);
    }
    if ((dirtyFlags & 0x680L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.renewValue, viewModelExpireDateGet);
    }
    if ((dirtyFlags & 0x640L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionTypeValue, viewModelSubscriptionNameGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    co.meltato.feature.settings.profile.ProfileViewModel viewModel = mViewModel;



    // sourceId is not checked; the only listener built here uses id 1. mViewModel is read once
    // into a local so the null check and the logout call see the same object, and a click with no
    // view model does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.logout();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.expiredText
      flag 1 (0x2L): viewModel.isEndDateVisible
      flag 2 (0x4L): viewModel.isPurchasedFromVisible
      flag 3 (0x8L): viewModel.isPurchasedFromValue
      flag 4 (0x10L): viewModel.isCancelSubscriptionVisible
      flag 5 (0x20L): viewModel.maxNumberOfCollaborators
      flag 6 (0x40L): viewModel.subscriptionName
      flag 7 (0x80L): viewModel.expireDate
      flag 8 (0x100L): viewModel.name
      flag 9 (0x200L): viewModel
      flag 10 (0x400L): null
    flag mapping end*/
}
