/*
 * Implements the app bar binding. It shows the view model's title and subtitle in two TextViews
 * and sets the floating action button's visibility and icon. Property changes on the HomeViewModel
 * and changes to its shouldBlockTransactions LiveData each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, reads only the properties
 * whose bits are set, and writes the matching views. The LiveData is registered again on each pass
 * that reads it, so the observer follows whatever LiveData the current view model holds.
 */
package co.meltato.databinding;

import co.meltato.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeAppBarBindingImpl extends HomeAppBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Views with ids fill slots 4 to 9. Slots 0 to 3 (root, title
        // TextView, subtitle TextView, fab) are located through their binding tags, which the
        // constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.meltato.R.id.bar, 4);
        sViewsWithIds.put(co.meltato.R.id.toolbar, 5);
        sViewsWithIds.put(co.meltato.R.id.month, 6);
        sViewsWithIds.put(co.meltato.R.id.week, 7);
        sViewsWithIds.put(co.meltato.R.id.progress, 8);
        sViewsWithIds.put(co.meltato.R.id.placeholder, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // Stale state flags for reuse
    private long mDirtyFlags = -1L;

    public HomeAppBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the indices 0 to 9 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is the shouldBlockTransactions LiveData and id 1 is the view
        // model.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (co.meltato.feature.home.calendar.CalendarView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (co.meltato.feature.home.calendar.CalendarView) bindings[7]
            );
        this.fab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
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
                // 0x20 is contained in every mask that executeBindings tests (0x32, 0x26, 0x23 and
                // 0x2a), so all view updates run on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because it has no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((co.meltato.feature.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.meltato.feature.home.HomeViewModel ViewModel) {
        // Observing the view model under local id 1 routes its property notifications into
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes every mask, so a new view model refreshes the title, the subtitle,
            // the fab's visibility and the fab's icon, and re-registers the LiveData observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldBlockTransactions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((co.meltato.feature.home.HomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 on a BR._all notification. Of the tested masks, only 0x23 contains 0x1, so this
     * change recomputes just the fab icon.
     */
    private boolean onChangeViewModelShouldBlockTransactions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShouldBlockTransactions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property has its own bit: 0x2 for BR._all, 0x4 for title, 0x8 for subtitle and 0x10 for
     * eventManagementAvailable. Any other id returns false.
     */
    private boolean onChangeViewModel(co.meltato.feature.home.HomeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.eventManagementAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside one lock lets changes that arrive during the
            // view updates set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShouldBlockTransactions = null;
        boolean viewModelShouldBlockTransactionsGetValue = false;
        boolean viewModelSubtitleNull = false;
        android.graphics.drawable.Drawable viewModelShouldBlockTransactionsMAppCompatDrawableIcAddViewModelShouldBlockTransactionsGetValueMAppCompatDrawableIcLock = null;
        java.lang.String viewModelTitle = null;
        int viewModelSubtitleNullViewGONEViewVISIBLE = 0;
        boolean viewModelEventManagementAvailable = false;
        co.meltato.feature.home.HomeViewModel viewModel = mViewModel;
        int viewModelEventManagementAvailableViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSubtitle = null;

        // Example: when isEventManagementAvailable() returns false, or the view model is null, the
        // flag stays false and the fab becomes GONE; true makes it VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEventManagementAvailable()
                    viewModelEventManagementAvailable = viewModel.isEventManagementAvailable();
                }
                // 0x80 and 0x40 only record the chosen branch in the local copy and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelEventManagementAvailable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.isEventManagementAvailable() ? View.VISIBLE : View.GONE
                viewModelEventManagementAvailableViewVISIBLEViewGONE = ((viewModelEventManagementAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null view model the title stays null, so the title TextView is cleared.
        if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Registering on every pass that enters this block moves the observer to the current view
        // model's LiveData, or drops it when the view model or the field is null. safeUnbox turns
        // a null LiveData or a null value into false.
        if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldBlockTransactions
                    viewModelShouldBlockTransactions = viewModel.shouldBlockTransactions;
                }
                updateLiveDataRegistration(0, viewModelShouldBlockTransactions);

                // read viewModel.shouldBlockTransactions.getValue()
                viewModelShouldBlockTransactionsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldBlockTransactions != null ? viewModelShouldBlockTransactions.getValue() : null);
            if((dirtyFlags & 0x23L) != 0) {
                if(viewModelShouldBlockTransactionsGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Example: when getSubtitle() returns null, the subtitle TextView gets null text and is
        // set to GONE. Any non-null string, even an empty one, makes it VISIBLE.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getSubtitle();
                }

                // read viewModel.getSubtitle() == null
                viewModelSubtitleNull = (viewModelSubtitle) == (null);
            if((dirtyFlags & 0x2aL) != 0) {
                if(viewModelSubtitleNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read viewModel.getSubtitle() == null ? View.GONE : View.VISIBLE
                viewModelSubtitleNullViewGONEViewVISIBLE = ((viewModelSubtitleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // true selects ic_lock and false, including a missing value, selects ic_add. Both
        // drawables are loaded through AppCompatResources with the fab's context.
        if ((dirtyFlags & 0x23L) != 0) {

                // read viewModel.shouldBlockTransactions.getValue() ? @drawable/ic_lock : @drawable/ic_add
                viewModelShouldBlockTransactionsMAppCompatDrawableIcAddViewModelShouldBlockTransactionsGetValueMAppCompatDrawableIcLock = ((viewModelShouldBlockTransactionsGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.fab.getContext(), co.meltato.R.drawable.ic_lock)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.fab.getContext(), co.meltato.R.drawable.ic_add)));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.fab.setVisibility(viewModelEventManagementAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Icon and visibility are applied independently, so a hidden fab still has its icon
            // updated when a 0x23 bit is set.
            co.meltato.feature.common.BindingAdapters.bindSrcCompat(this.fab, viewModelShouldBlockTransactionsMAppCompatDrawableIcAddViewModelShouldBlockTransactionsGetValueMAppCompatDrawableIcLock);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        // Text and visibility share the 0x2a mask, so they always change together from the same
        // subtitle reading.
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSubtitle);
            this.mboundView2.setVisibility(viewModelSubtitleNullViewGONEViewVISIBLE);
        }
    }
}
