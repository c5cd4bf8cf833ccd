/*
 * Shows one PlanItemViewModel in a card: plan features, price, plan name, and the plan color as
 * the name's background. setViewModel and change events from the registered view model set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under a lock
 * and, if any bit is set, rereads every value and writes all four views. The constructor takes the
 * views from a five-slot array built by mapBindings.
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

public class PlansListItemBindingImpl extends PlansListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Puts the image view, found by its id, in slot 4 of the bindings array that the constructor
    // casts to ImageView.
    sViewsWithIds.put(R.id.image, 4);
  }

  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  /**
   * Bit 0x1 means the view model changed and 0x2 means a full invalidation; the constructor's
   * invalidateAll replaces the initial -1 with 0x2.
   */
  private long mDirtyFlags = -1L;

  public PlansListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PlansListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, id 0, in which setViewModel registers the view model.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.name.setTag(null);
    // Tags the root with this binding so it can be found from the view later.
    setRootTag(root);
    // Queues a first pass so the views are written even before any view model is set, with null
    // text and color 0.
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
      setViewModel((co.meltato.feature.billing.plans.PlanItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable co.meltato.feature.billing.plans.PlanItemViewModel ViewModel) {
    // Moves the slot 0 listener to the new view model so its change events reach onFieldChange; a
    // null view model leaves the slot empty.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((co.meltato.feature.billing.plans.PlanItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(co.meltato.feature.billing.plans.PlanItemViewModel ViewModel, int fieldId) {
    // Only a whole-object notification (BR._all) marks bit 0x1 and asks for a rebind; a change
    // reported for a single property id returns false and leaves the views as they are.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the same lock means bits set while this pass runs trigger a later pass
      // instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPlanFeatures = null;
    int viewModelPlanColor = 0;
    java.lang.String viewModelPrice = null;
    java.lang.String viewModelPlanName = null;
    co.meltato.model.billing.Plan viewModelPlan = null;
    co.meltato.feature.billing.plans.PlanItemViewModel viewModel = mViewModel;

    // Mask 0x3 covers both bits, so either a new view model or a full invalidation rewrites all
    // four views.
    if ((dirtyFlags & 0x3L) != 0) {



      if (viewModel != null) {
        // read viewModel.plan
        viewModelPlan = viewModel.getPlan();
        // read viewModel.price
        viewModelPrice = viewModel.getPrice();
      }


      // A null view model or plan leaves features and name null and color 0.
      if (viewModelPlan != null) {
        // read viewModel.plan.features
        viewModelPlanFeatures = viewModelPlan.features;
        // read viewModel.plan.color
        viewModelPlanColor = viewModelPlan.color;
        // read viewModel.plan.name
        viewModelPlanName = viewModelPlan.name;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPlanFeatures);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPrice);
      // With color 0, as when the plan is null, the name background becomes a fully transparent
      // ColorDrawable.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.name, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelPlanColor));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelPlanName);
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
