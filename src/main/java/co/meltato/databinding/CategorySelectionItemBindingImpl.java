/*
 * Binds a selectable category row: a TextView shows the category name, one ImageView is tinted
 * with the category colour, and a second ImageView shows only while the view model's isSelected is
 * true. A click on the row calls the view model's handleClick. In the dirty flags, 0x1 marks a
 * change in the observed isSelected, 0x2 a replaced view model and 0x4 a full invalidate.
 * executeBindings takes and clears the flags under the lock, reads the model and moves the
 * isSelected observer to the current value. It then writes only the views whose bits are set.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meltato.BR;
import co.meltato.feature.category.selection.CategorySelectionItemViewModel;
import co.meltato.feature.common.BindingAdapters;
import co.meltato.generated.callback.OnClickListener;
import co.meltato.model.category.Category;

public class CategorySelectionItemBindingImpl extends CategorySelectionItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No views are looked up by id; the root, the text and the two images are all found through
    // binding tags at slots 0 to 3.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final ImageView mboundView3;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback34;

  public CategorySelectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CategorySelectionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: slot 0 observes the view model's isSelected.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback34 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit that attaches the click listener, so it must stay part of a full
        // invalidate.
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
    // Returns false for any id other than BR.viewModel, telling the caller the variable does not
    // belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((CategorySelectionItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CategorySelectionItemViewModel ViewModel) {
    // The field is stored before the dirty bit is set, so the rebind that follows reads the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x2 makes the next pass re-read the category and isSelected.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the registration made with updateRegistration(0, ...) in executeBindings.
        return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsSelected(ObservableBoolean ViewModelIsSelected, int fieldId) {
    // ObservableBoolean reports its changes as BR._all, so only that id marks the selection dirty.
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
    int viewModelCategoryColor = 0;
    String viewModelCategoryName = null;
    boolean viewModelIsSelectedGet = false;
    int viewModelIsSelectedViewVISIBLEViewGONE = 0;
    ObservableBoolean viewModelIsSelected = null;

        synchronized (this) {
            // Taking and zeroing the flags inside the lock means any change during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    CategorySelectionItemViewModel viewModel = mViewModel;
      if ((dirtyFlags & 0x7L) != 0) {


            // The name and colour are read only for bits 0x2 or 0x4. An isSelected change alone
            // (0x1) leaves the text and tint alone.
            if ((dirtyFlags & 0x6L) != 0) {
                    // read viewModel.category
                    Category viewModelCategory = null;
                    if (viewModel != null) {
                            viewModelCategory = viewModel.category;
                    }
                    // With no model or no category, the name stays null and the colour 0, so the
                    // text is cleared and the tint gets 0.
                    if (viewModelCategory != null) {
                            // read viewModel.category.color
                            viewModelCategoryColor = viewModelCategory.color;
                            // read viewModel.category.name
                            viewModelCategoryName = viewModelCategory.name;
                    }
            }

                if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected;
                }

                // Moves slot 0's listener to the current isSelected, or to none when it is null,
                // so toggles on a replaced model stop reaching this row.
                updateRegistration(0, viewModelIsSelected);


                if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = viewModelIsSelected.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsSelectedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.isSelected.get() ? View.VISIBLE : View.GONE
                viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelectedGet) ? (View.VISIBLE) : (View.GONE));
        }
        // The listener does not depend on the model, since the callback reads mViewModel at click
        // time, so attaching it once on full invalidate is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback34);
        }
        // Example: after setViewModel only 0x2 is set, so this branch and the visibility branch
        // run. After isSelected flips, only 0x1 is set, so only the visibility is written.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelCategoryName);
            BindingAdapters.setTint(this.mboundView3, viewModelCategoryColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE when isSelected is false, null, or there is no model; VISIBLE only when it
            // holds true.
            this.mboundView2.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
        }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    CategorySelectionItemViewModel viewModel = mViewModel;



    // The model is read at click time; a click while no model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.handleClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
