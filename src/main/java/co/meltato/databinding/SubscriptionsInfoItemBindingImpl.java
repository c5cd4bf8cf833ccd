/*
 * Pushes a Plan's name, colour and features onto the two text views of subscriptions_info_item.
 * setPlan, or setVariable with the plan id, stores the plan, sets dirty bit 0x1 and requests a
 * rebind. The deferred executeBindings takes and clears the flags under the lock, reads the three
 * fields once and writes them all when either bit is set. The plan is not observed, so later
 * changes to its fields appear only after another setPlan or invalidateAll.
 */
package co.meltato.databinding;

import co.meltato.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the plan's name (on the plan's colour) and features. Bit 0x1 means the plan changed and
 * 0x2 means rebind everything.
 */
public class SubscriptionsInfoItemBindingImpl extends SubscriptionsInfoItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SubscriptionsInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SubscriptionsInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Plan is not observable, so there is no observed field.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwriting instead of OR-ing loses nothing here, because both bits lead to the same full
      // write in executeBindings.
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
    // 42: plan
    if (BR.plan == variableId) {
      // A value of another type fails this cast with ClassCastException, and a null clears the
      // plan.
      setPlan((co.meltato.model.billing.Plan) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlan(@Nullable co.meltato.model.billing.Plan Plan) {
    this.mPlan = Plan;
    synchronized(this) {
      // OR keeps a 0x2 that is still pending from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    // Callbacks registered on this binding learn that plan changed, and requestRebind then
    // schedules executeBindings instead of running it now.
    notifyPropertyChanged(BR.plan);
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
      // Swapping the flags to zero inside the lock means a setPlan arriving during this pass sets
      // a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String planFeatures = null;
    int planColor = 0;
    java.lang.String planName = null;
    co.meltato.model.billing.Plan plan = mPlan;

    // The mask 0x3 covers both bits: after setPlan alone the flags are 0x1, and 0x1 & 0x3 is 1, so
    // the fields are read; with flags 0 nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {



      // A null plan leaves the defaults: no text in either view and colour 0.
      if (plan != null) {
        // read plan.features
        planFeatures = plan.features;
        // read plan.color
        planColor = plan.color;
        // read plan.name
        planName = plan.name;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // With colour 0 the background becomes a ColorDrawable of 0, which is fully transparent.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(planColor));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, planName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, planFeatures);
    }
  }

  /* flag mapping
      flag 0 (0x1L): plan
      flag 1 (0x2L): null
    flag mapping end*/
}
