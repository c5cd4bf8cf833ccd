/*
 * Drives the category list screen from a CategoryListViewModel. The toolbar title switches between
 * two strings on isEditingCategories, and the included banner dialog receives the model's
 * ftuxDialogModel and the value of its isFtuxDialogVisible LiveData. Three observable slots feed
 * onFieldChange: 0 is the model, 1 is the included binding and 2 is the visibility LiveData, with
 * bits 0x1, 0x2 and 0x4 and 0x8 for full invalidation. executeBindings clears the bits under the
 * lock, recomputes only what masks 0x9 and 0xd select, pushes the results into ftuxDialog and then
 * runs ftuxDialog's own pending bindings. Invalidation, pending checks and the lifecycle owner are
 * all forwarded to the included binding.
 */
package co.meltato.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.meltato.BR;
import co.meltato.R;

public class CategoryListActivityBindingImpl extends CategoryListActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four binding slots; the root in slot 0 includes banner_dialog_layout, whose binding lands in
    // slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"banner_dialog_layout"},
            new int[] {2},
            new int[] {R.layout.banner_dialog_layout});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is located by its id into slot 3; the toolbar sits in slot 1.
    sViewsWithIds.put(R.id.list, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CategoryListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @SuppressLint("RestrictedApi")
  private CategoryListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (co.meltato.databinding.BannerDialogLayoutBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    setContainedBinding(this.ftuxDialog);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated as well, so any full rebind also refreshes the banner.
    ftuxDialog.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here.
    if (ftuxDialog.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 66: viewModel
    if (BR.viewModel == variableId) {
      setViewModel((co.meltato.feature.category.CategoryListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.meltato.feature.category.CategoryListViewModel ViewModel) {
    // Slot 0 now follows the new model, so a BR._all notification from it sets 0x1.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 lies in both 0x9 and 0xd, so a new model refreshes the title, the dialog model and the
      // dialog visibility.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData bindings observe only while a lifecycle owner is set, so the included binding
    // receives the same owner.
    ftuxDialog.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((co.meltato.feature.category.CategoryListViewModel) object, fieldId);
      case 1 :
        return onChangeFtuxDialog((co.meltato.databinding.BannerDialogLayoutBinding) object, fieldId);
      case 2 :
        return onChangeViewModelIsFtuxDialogVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(co.meltato.feature.category.CategoryListViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFtuxDialog(co.meltato.databinding.BannerDialogLayoutBinding FtuxDialog, int fieldId) {
    // Bit 0x2 is in neither mask of executeBindings, so such a change only leads to
    // executeBindingsOn(ftuxDialog) at the end.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsFtuxDialogVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFtuxDialogVisible, int fieldId) {
    // Any LiveData change arrives as BR._all and sets 0x4, which only mask 0xd contains, so only
    // the dialog visibility is recomputed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
      mDirtyFlags = 0;
    }
    co.meltato.feature.category.CategoryListViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFtuxDialogVisible = null;
    java.lang.String viewModelIsEditingCategoriesViewToolbarResourcesGetStringToolbarResourcesGetStringToolbarResourcesGetStringR_string_select_category = null;
    co.meltato.feature.home.calendar.FtuxDialogModel viewModelFtuxDialogModel = null;
    boolean viewModelIsEditingCategories = false;
    java.lang.Boolean viewModelIsFtuxDialogVisibleBoolean = null;

    if ((dirtyFlags & 0xdL) != 0) {



            if ((dirtyFlags & 0x9L) != 0) {

                        // isEditingCategories is read as a plain value, not observed; a change
                        // shows only after the model is set again or notifies BR._all.
                        if (viewModel != null) {
                            // read viewModel.ftuxDialogModel
                            viewModelFtuxDialogModel = viewModel.ftuxDialogModel;
                            // read viewModel.isEditingCategories
                            viewModelIsEditingCategories = viewModel.isEditingCategories();
                        }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(viewModelIsEditingCategories) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.isEditingCategories ? @string/manage_categories : @string/select_category
                        viewModelIsEditingCategoriesViewToolbarResourcesGetStringToolbarResourcesGetStringToolbarResourcesGetStringR_string_select_category = ((viewModelIsEditingCategories) ? (toolbar.getResources().getString(R.string.manage_categories)) : (toolbar.getResources().getString(R.string.select_category)));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFtuxDialogVisible
                        viewModelIsFtuxDialogVisible = viewModel.isFtuxDialogVisible;
                    }
                    // Registers slot 2 on the current model's LiveData at every read, so a new
                    // model's LiveData replaces the old one; a null model registers null.
                    updateLiveDataRegistration(2, viewModelIsFtuxDialogVisible);


                    // getValue is null while the LiveData holds no value, and that null is passed
                    // to setIsLayoutVisible unchanged.
                    if (viewModelIsFtuxDialogVisible != null) {
                        // read viewModel.isFtuxDialogVisible.getValue()
                        viewModelIsFtuxDialogVisibleBoolean = viewModelIsFtuxDialogVisible.getValue();
                    }
            }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The included binding's variables are set before executeBindingsOn below, so it binds
        // with these values in the same pass.
        this.ftuxDialog.setIsLayoutVisible(viewModelIsFtuxDialogVisibleBoolean);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        this.ftuxDialog.setModel(viewModelFtuxDialogModel);
        this.toolbar.setTitle(viewModelIsEditingCategoriesViewToolbarResourcesGetStringToolbarResourcesGetStringToolbarResourcesGetStringR_string_select_category);
    }
    // Runs the included binding's pending updates only after its variables have been set above.
    executeBindingsOn(ftuxDialog);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
