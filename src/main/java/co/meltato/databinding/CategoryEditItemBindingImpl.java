/*
 * Keeps an editable category row in step with its CategoryEditItemViewModel. The circle tint, the
 * icon and the name come from the model's category, and a click on the root ConstraintLayout calls
 * handleClick. Only setViewModel (bit 0x1) and invalidateAll (bit 0x2) set dirty bits, and nothing
 * inside the model is observed, so a changed category shows only after setViewModel is called
 * again. executeBindings clears the bits under the lock, writes the three category values whenever
 * either bit is set, and attaches the listener only for bit 0x2.
 */
package co.meltato.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meltato.BR;
import co.meltato.R;

public class CategoryEditItemBindingImpl extends CategoryEditItemBinding implements co.meltato.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // move_icon is located by its id and placed in slot 4 of the bindings array, which is why
    // mapBindings is given 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.move_icon, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback12;

  public CategoryEditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @SuppressLint("RestrictedApi")
  private CategoryEditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // No observable slots are registered, which matches onFieldChange returning false for every
    // call.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        );
    this.circle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new co.meltato.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 hits both mask 0x3 (the category values) and the listener check.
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
    // 66: viewModel
    if (BR.viewModel == variableId) {
      setViewModel((co.meltato.feature.category.edit.CategoryEditItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.meltato.feature.category.edit.CategoryEditItemViewModel ViewModel) {
    // No updateRegistration here: the model is stored but not observed, so changes inside it reach
    // the row only when this is called again.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    co.meltato.feature.category.edit.CategoryEditItemViewModel viewModel = mViewModel;
    java.lang.String viewModelCategoryName = null;
    int viewModelCategoryIcon = 0;
    int viewModelCategoryColor = 0;
    co.meltato.model.category.Category viewModelCategory = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.category;
                }


                // A null model or null category leaves colour 0, icon 0 and name null, and those
                // defaults are still passed to the adapters below.
                if (viewModelCategory != null) {
                    // read viewModel.category.icon
                    viewModelCategoryIcon = viewModelCategory.icon;
                    // read viewModel.category.color
                    viewModelCategoryColor = viewModelCategory.color;
                    // read viewModel.category.name
                    viewModelCategoryName = viewModelCategory.name;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: a category with colour c, icon i and name Food tints the circle with c, gives
        // mboundView2 icon i through setVectorSrcCompat and sets mboundView3 to Food.
        co.meltato.feature.common.BindingAdapters.setTint(this.circle, viewModelCategoryColor);
        co.meltato.feature.common.BindingAdapters.setVectorSrcCompat(this.mboundView2, viewModelCategoryIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCategoryName);
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.mboundView0.setOnClickListener(mCallback12);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    co.meltato.feature.category.edit.CategoryEditItemViewModel viewModel = mViewModel;



    // Uses a local copy of mViewModel and ignores the click when no model is set.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.handleClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
