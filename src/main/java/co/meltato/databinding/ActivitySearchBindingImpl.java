/*
 * Finds the search layout's views once, observes four LiveData<Boolean> flags on SearchViewModel
 * to switch view visibility, and wires the cancel button to the model's clear method. Changes are
 * tracked in the mDirtyFlags bit mask. Setters and LiveData change callbacks set bits and request
 * a rebind, and executeBindings later takes and clears the mask under the object lock, then reads
 * and applies only the parts whose bits are set. Bit 5 marks the first full pass, bit 4 a new view
 * model, and bits 0 to 3 each LiveData.
 */
package co.meltato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meltato.BR;
import co.meltato.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements co.meltato.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no sub-bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 10 of the bindings array so that mapBindings can find views
        // that are used only from code; slots 0 to 5 hold the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.query, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.description, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Its visibility follows initialStateVisible through isVisibleOrNot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Its visibility follows emptyStateVisible through a different adapter, isVisible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback9;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 11 slots, indexes 0 to 10, that
        // the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observer slot for each LiveData that executeBindings registers, with
        // local ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the
        // views' own tag slots are free again.
        this.cancelAction.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.progress.setTag(null);
        this.transactionRecycler.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback9 = new co.meltato.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback9 is created, because the first pass it schedules attaches that
        // listener to cancelAction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 5 alone is enough for a full pass, because every
                // mask tested in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x20) includes
                // 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel, so the caller knows that this binding did
        // not accept the variable.
        if (BR.viewModel == variableId) {
            setViewModel((co.meltato.feature.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.meltato.feature.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 is in each of the masks 0x31, 0x32, 0x34 and 0x38, so a new model makes
            // executeBindings re-read and re-register all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration, so 0
        // to 3 map to the four visibility flags.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInitialStateVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyStateVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelListVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisible, int fieldId) {
        // A LiveData value change is reported with BR._all. Returning true tells the base class to
        // schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitialStateVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInitialStateVisible, int fieldId) {
        // Same pattern as for progressVisible, marking bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyStateVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyStateVisible, int fieldId) {
        // Same pattern, marking bit 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelListVisible, int fieldId) {
        // Same pattern, marking bit 3 for listVisible, which is a plain LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and clears it under the lock, so changes that arrive during this pass
            // set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meltato.feature.search.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInitialStateVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInitialStateVisibleGet = false;
        java.lang.Boolean viewModelProgressVisibleGetValue = null;
        java.lang.Boolean viewModelInitialStateVisibleGetValue = null;
        java.lang.Boolean viewModelEmptyStateVisibleGetValue = null;
        java.lang.Boolean viewModelListVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelListVisibleGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateVisibleGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelListVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyStateVisible = null;

        // 0x3f covers bits 0 to 5, so these reads are skipped only when no flag is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after setViewModel the mask is 0x10, and 0x10 & 0x31 is 0x10, which is
            // nonzero, so progressVisible is re-read; a progressVisible change alone gives 0x01 &
            // 0x31, which is also nonzero.
            if ((dirtyFlags & 0x31L) != 0) {

                    // With no model the LiveData reference stays null.
                    if (viewModel != null) {
                        // read viewModel.progressVisible
                        viewModelProgressVisible = viewModel.getProgressVisible();
                    }
                    // Runs even when the LiveData is null, so the previous model's LiveData is
                    // unregistered and no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelProgressVisible);


                    if (viewModelProgressVisible != null) {
                        // read viewModel.progressVisible.getValue()
                        viewModelProgressVisibleGetValue = viewModelProgressVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibleGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.initialStateVisible
                        viewModelInitialStateVisible = viewModel.getInitialStateVisible();
                    }
                    updateLiveDataRegistration(1, viewModelInitialStateVisible);


                    if (viewModelInitialStateVisible != null) {
                        // read viewModel.initialStateVisible.getValue()
                        viewModelInitialStateVisibleGetValue = viewModelInitialStateVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.initialStateVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelInitialStateVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitialStateVisibleGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyStateVisible
                        viewModelEmptyStateVisible = viewModel.getEmptyStateVisible();
                    }
                    updateLiveDataRegistration(2, viewModelEmptyStateVisible);


                    if (viewModelEmptyStateVisible != null) {
                        // read viewModel.emptyStateVisible.getValue()
                        viewModelEmptyStateVisibleGetValue = viewModelEmptyStateVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyStateVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateVisibleGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listVisible
                        viewModelListVisible = viewModel.getListVisible();
                    }
                    updateLiveDataRegistration(3, viewModelListVisible);


                    if (viewModelListVisible != null) {
                        // read viewModel.listVisible.getValue()
                        viewModelListVisibleGetValue = viewModelListVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.listVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelListVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListVisibleGetValue);
            }
        }
        // The click listener is attached only on the full pass. It does not need to be attached
        // again for a new model, because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelAction.setOnClickListener(mCallback9);
        }
        // Each apply block uses the same mask as its read block, so a view changes only when its
        // value was computed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            co.meltato.feature.common.BindingAdapters.isVisibleOrNot(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelInitialStateVisibleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The empty-state container uses isVisible, while the other three views use
            // isVisibleOrNot.
            co.meltato.feature.common.BindingAdapters.isVisible(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateVisibleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            co.meltato.feature.common.BindingAdapters.isVisibleOrNot(this.progress, androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            co.meltato.feature.common.BindingAdapters.isVisibleOrNot(this.transactionRecycler, androidxDatabindingViewDataBindingSafeUnboxViewModelListVisibleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.meltato.feature.search.SearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel into a local first, so the null check and the call see the same object
        // even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A click while no model is set does nothing.
            viewModel.clear();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisible
        flag 1 (0x2L): viewModel.initialStateVisible
        flag 2 (0x4L): viewModel.emptyStateVisible
        flag 3 (0x8L): viewModel.listVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
