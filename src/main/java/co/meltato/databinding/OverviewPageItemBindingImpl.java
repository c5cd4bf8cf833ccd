/*
 * Keeps the title, value, multipart progress bar, loading bar and empty-state container of an
 * overview page item in step with an OverviewViewModel. Changes are tracked as bits in
 * mDirtyFlags. setViewModel, invalidateAll and the change listeners behind onFieldChange set those
 * bits and request a rebind. executeBindings then takes and clears the bits and recomputes only
 * the expressions whose masks they touch. The view model is watched in registration slot 2, and
 * its showPlaceholder, isLoading and parts observables in slots 0, 1 and 3; those three are
 * re-registered on each pass that reads them.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meltato.BR;
import co.meltato.R;

public class OverviewPageItemBindingImpl extends OverviewPageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the stats list and the two empty-state texts fixed slots 6, 7 and 8 in the
        // bindings array. Slots 0 to 5 hold the root and the views that binding expressions write
        // to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stats, 6);
        sViewsWithIds.put(R.id.empty_state_title, 7);
        sViewsWithIds.put(R.id.empty_state_description, 8);
    }
    /**
     * Root ConstraintLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OverviewPageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 9-element array, one entry per slot 0
        // to 8, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OverviewPageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observable slot for each id used by updateRegistration and
        // onFieldChange (0 to 3). The casts fix which slot feeds which base field: for example,
        // slot 1 becomes progress and slot 6 the RecyclerView.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (co.meltato.feature.overview.MultipartProgressbar) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the tag of each bound view to null, so the marker mapBindings used to locate the
        // view no longer occupies it.
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.progressHorizontal.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last so the first pass finds every view field assigned; it replaces the all-ones
        // starting flags with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
            setViewModel((co.meltato.feature.overview.OverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.meltato.feature.overview.OverviewViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPlaceholder(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeViewModelIsLoading(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeViewModel((co.meltato.feature.overview.OverviewViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelParts(((androidx.databinding.ObservableField<java.util.List<co.meltato.feature.overview.MultipartProgressbar.Part>>) object), fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean reports set() as BR._all, so this is how a new value arrives. Bit 0x1
     * reruns placeholder visibility under masks 0x87 and 0x85.
     */
    private boolean onChangeViewModelShowPlaceholder(androidx.databinding.ObservableBoolean ViewModelShowPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the loading bar (mask 0x86) and empty-state visibility (mask 0x87).
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property gets its own bit so only dependent expressions rerun. For example, a BR.value
     * notification sets 0x40, which only mask 0xc4 contains, so only the value text is reset.
     * BR._all sets 0x4 and reruns everything; any other property id changes nothing and returns
     * false.
     */
    private boolean onChangeViewModel(co.meltato.feature.overview.OverviewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.expense) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.date) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears only in mask 0x8c, so a new parts list reruns addParts alone.
     */
    private boolean onChangeViewModelParts(androidx.databinding.ObservableField<java.util.List<co.meltato.feature.overview.MultipartProgressbar.Part>> ViewModelParts, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when there is no view model: null strings, false flags and a null
        // parts list.
        java.lang.String viewModelDate = null;
        boolean viewModelExpense = false;
        java.lang.String viewModelTitle = null;
        java.util.List<co.meltato.feature.overview.MultipartProgressbar.Part> viewModelParts = null;
        androidx.databinding.ObservableField<java.util.List<co.meltato.feature.overview.MultipartProgressbar.Part>> viewModelParts1 = null;
        boolean viewModelIsLoading = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading1 = null;
        boolean viewModelShowPlaceholder = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        co.meltato.feature.overview.OverviewViewModel viewModel = mViewModel;
        java.lang.String viewModelValue = null;
        androidx.databinding.ObservableBoolean viewModelShowPlaceholder1 = null;
        boolean viewModelShowPlaceholderNot = false;

        // 0xff spans bits 0x1 to 0x80; each read block below runs only when one of its sources
        // changed.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                    }
            }
            // Title depends on the model, expense, date and full invalidation. For example, with
            // expense true the text is the total_expenses string followed directly by the date,
            // with no separator added.
            if ((dirtyFlags & 0xb4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.expense
                        viewModelExpense = viewModel.expense;
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                if((dirtyFlags & 0xb4L) != 0) {
                    if(viewModelExpense) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read (viewModel.expense ? @string/total_expenses : @string/total_income) + viewModel.date
                    viewModelTitle = ((viewModelExpense) ? (title.getResources().getString(R.string.total_expenses)) : (title.getResources().getString(R.string.total_income))) + (viewModelDate);
            }
            // Re-points slot 0 at the current showPlaceholder. With no view model, null is
            // registered, which removes the old listener, and the flag reads as false.
            if ((dirtyFlags & 0x87L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPlaceholder
                        viewModelShowPlaceholder1 = viewModel.showPlaceholder;
                    }
                    updateRegistration(0, viewModelShowPlaceholder1);


                    // read viewModel.showPlaceholder.get()
                    viewModelShowPlaceholder = viewModelShowPlaceholder1 == null ? false : viewModelShowPlaceholder1.get();
                // 0x200 marks showPlaceholder true in this pass and alone triggers the isLoading
                // read further down; 0x100 marks it false.
                if((dirtyFlags & 0x87L) != 0) {
                    if(viewModelShowPlaceholder) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The negated flag serves progress, title and value under mask 0x85.
                if((dirtyFlags & 0x85L) != 0) {

                        // read !viewModel.showPlaceholder.get()
                        viewModelShowPlaceholderNot = !viewModelShowPlaceholder;
                }
            }
            // Slot 1 follows isLoading; a missing model or field gives false.
            if ((dirtyFlags & 0x86L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading1 = viewModel.isLoading;
                    }
                    updateRegistration(1, viewModelIsLoading1);


                    // read viewModel.isLoading.get()
                    viewModelIsLoading = viewModelIsLoading1 == null ? false : viewModelIsLoading1.get();
            }
            // Slot 3 follows parts; a missing model or field gives a null list.
            if ((dirtyFlags & 0x8cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.parts
                        viewModelParts1 = viewModel.parts;
                    }
                    updateRegistration(3, viewModelParts1);


                    // read viewModel.parts.get()
                    viewModelParts = viewModelParts1 == null ? null : viewModelParts1.get();
            }
        }
        // The 0x87 block can run without 0x86, for example when only showPlaceholder flips (0x1).
        // In that case isLoading would still be unread, so it is read here whenever the
        // placeholder is on.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading1 = viewModel.isLoading;
                }
                updateRegistration(1, viewModelIsLoading1);


                // read viewModel.isLoading.get()
                viewModelIsLoading = viewModelIsLoading1 == null ? false : viewModelIsLoading1.get();


                // read !viewModel.isLoading.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = !viewModelIsLoading;
        }
        // The container shows only when the placeholder is on and nothing is loading. For example,
        // showPlaceholder true and isLoading true gives !true, so it is hidden; showPlaceholder
        // false gives false directly.
        if ((dirtyFlags & 0x87L) != 0) {

            co.meltato.feature.common.BindingAdapters.isVisible(this.constraintLayout, viewModelShowPlaceholder ? androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading : false);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // addParts receives the list as read, which may be null.
            this.progress.addParts(viewModelParts);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // These three views are shown exactly when the placeholder is hidden.
            co.meltato.feature.common.BindingAdapters.isVisible(this.progress, viewModelShowPlaceholderNot);
            co.meltato.feature.common.BindingAdapters.isVisible(this.title, viewModelShowPlaceholderNot);
            co.meltato.feature.common.BindingAdapters.isVisible(this.value, viewModelShowPlaceholderNot);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // The horizontal bar follows isLoading directly.
            co.meltato.feature.common.BindingAdapters.isVisible(this.progressHorizontal, viewModelIsLoading);
        }
        if ((dirtyFlags & 0xb4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewModelValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
