/*
 * Keeps a colour-choice item view in step with its ColorItemViewModel. The circle is tinted with
 * the model's colour, two images are shown or hidden from isSelected and isUsedCircleShown, and a
 * click on the root FrameLayout calls handleClick. Changes arrive through setViewModel, through
 * the model's property notifications and through its isSelected ObservableBoolean; each one sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose masks they hit. The bits are 0x1 for isSelected,
 * 0x2 for the view model, 0x4 for usedCircleShown and 0x8 for full invalidation.
 */
package co.meltato.databinding;

import co.meltato.BR;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CategoryCreationItemBindingImpl extends CategoryCreationItemBinding implements co.meltato.generated.callback.OnClickListener.Listener {

  /**
   * No included layouts and no id-only views are declared for this layout, so both lookup tables
   * are null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback43;

  public CategoryCreationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills four slots: 0 is the root FrameLayout, 1 is the circle, and 2 and 3 are
    // the two ImageViews shown or hidden by visibility.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @SuppressLint("RestrictedApi")
  private CategoryCreationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Two observable slots: slot 0 is the model's isSelected ObservableBoolean and slot 1 is the
    // model itself, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        );
    this.circle.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback43 = new co.meltato.generated.callback.OnClickListener(this, 1);
    // Marks everything pending, so the first executeBindings fills every view and attaches the
    // click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x8 lies inside every mask in executeBindings (0xb, 0xa, 0xe),
        // so this bit alone forces every view update, including the listener.
        mDirtyFlags = 0x8L;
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
    // Returns false for any id other than BR.viewModel, and a value of the wrong type fails at the
    // cast.
    boolean variableSet = true;
    // 66: viewModel
    if (BR.viewModel == variableId) {
      setViewModel((co.meltato.feature.category.add.ColorItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.meltato.feature.category.add.ColorItemViewModel ViewModel) {
    // Moves the slot 1 observer to the new model, or clears it for null, so that model's property
    // changes come back through onFieldChange case 1.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 falls in all three masks, so a new model refreshes the tint and both visibilities
      // but leaves the listener alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModel((co.meltato.feature.category.add.ColorItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
    // Any change of the ObservableBoolean arrives as BR._all; only the isSelected image depends on
    // it (mask 0xb).
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(co.meltato.feature.category.add.ColorItemViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // 63: isUsedCircleShown
    else if (fieldId == BR.usedCircleShown) {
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
      // Reads and clears the bits in one locked step, so a change arriving during the update sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    co.meltato.feature.category.add.ColorItemViewModel viewModel = mViewModel;
    int viewModelColorColor = 0;
    androidx.databinding.ObservableBoolean viewModelIsSelected = null;
    int viewModelIsSelectedViewVISIBLEViewGONE = 0;
    int viewModelIsUsedCircleShownViewVISIBLEViewGONE = 0;
    co.meltato.model.category.CategoryColor viewModelColor = null;
    boolean viewModelIsUsedCircleShown = false;

    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                }
                // Registers slot 0 on the current model's isSelected each time it is read, so
                // swapping models moves the listener to the new ObservableBoolean; a null model
                // registers null.
                updateRegistration(0, viewModelIsSelected);
                boolean viewModelIsSelectedGet = false;
                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelIsSelectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isSelected.get() ? View.VISIBLE : View.GONE
                viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {


                if (viewModel != null) {
                    // read viewModel.color
                    viewModelColor = viewModel.color;
                }


                // With a null model or null colour, the tint value passed to setTint stays 0.
                if (viewModelColor != null) {
                    // read viewModel.color.color
                    viewModelColorColor = viewModelColor.color;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isUsedCircleShown
                    viewModelIsUsedCircleShown = viewModel.isUsedCircleShown();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsUsedCircleShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isUsedCircleShown ? View.VISIBLE : View.GONE
                viewModelIsUsedCircleShownViewVISIBLEViewGONE = ((viewModelIsUsedCircleShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

        co.meltato.feature.common.BindingAdapters.setTint(this.circle, viewModelColorColor);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        this.mboundView0.setOnClickListener(mCallback43);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.mboundView2.setVisibility(viewModelIsUsedCircleShownViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        this.mboundView3.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    co.meltato.feature.category.add.ColorItemViewModel viewModel = mViewModel;



    // Works on a local copy of mViewModel and drops the click when no model is set; sourceId is
    // not checked because this class creates only callback 1.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.handleClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
