/*
 * Keeps the repeat settings screen and a RepeatViewModel in sync in both directions. Changes in
 * the view model set bits in mDirtyFlags through setViewModel or onChangeViewModel.
 * executeBindings then reads the matching getters and pushes the values into the frequency and
 * ending fields, the two spinners, the date text and the visibility of the ending rows. The
 * reverse path runs through the four InverseBindingListener fields, which read a widget after user
 * input and call the matching setter. A click on the date text goes through mCallback35 to
 * _internalCallbackOnClick and then to onDatePressed.
 */
package co.meltato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.feature.common.BindingAdapters;
import co.meltato.feature.common.SpinnerBindings;
import co.meltato.feature.operation.repeat.RepeatViewModel;

public class RepeatDetailActivityBindingImpl extends RepeatDetailActivityBinding implements co.meltato.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions, so they take indices 7 and 8 of the bindings
        // array, after the tagged views at 0 to 6.
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Created once in the constructor with source id 1, and attached to the date text only during
     * a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // Inverse Binding Event Handlers
    private InverseBindingListener endingCountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = TextViewBindingAdapter.getTextString(endingCount);
            RepeatViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setOccurrence(parse(textString, viewModel.getOccurrence()));
            }
        }
    };
    /**
     * Copies the ending spinner's position, as read by SpinnerBindings.getSelectedPosition, into
     * setEndType.
     */
    private InverseBindingListener endingTypeselectedPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedPosition = SpinnerBindings.getSelectedPosition(endingType);
            RepeatViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEndType(selectedPosition);
            }
        }
    };
    /**
     * Follows the same path as the occurrence handler, for the frequency field and setFrequency.
     */
    private InverseBindingListener frequencyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = TextViewBindingAdapter.getTextString(frequency);
            RepeatViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setFrequency(parse(textString, viewModel.getFrequency()));
            }
        }
    };
    /**
     * Copies the frequency spinner's position into setFrequencyType.
     */
    private InverseBindingListener frequencyTypeselectedPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedPosition = SpinnerBindings.getSelectedPosition(frequencyType);
            RepeatViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setFrequencyType(selectedPosition);
            }
        }
    };

    public RepeatDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RepeatDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers one observable slot, index 0, for the view model. The casts follow the base
        // constructor's order: appBar 7, endingCount 5, endingType 3, frequency 1, frequencyType
        // 2, root 0, toolbar 8.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views.
        this.endingCount.setTag(null);
        this.endingType.setTag(null);
        this.frequency.setTag(null);
        this.frequencyType.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new co.meltato.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones start value with 0x40, so the first executeBindings runs every
        // branch, including the listener setup tied to bit 0x40 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModel((co.meltato.feature.operation.repeat.RepeatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.meltato.feature.operation.repeat.RepeatViewModel ViewModel) {
        // Moves the property-change registration from any previous view model to this one, so
        // onChangeViewModel hears only the current one.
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
                // Slot 0 is the only registration, and setViewModel makes it.
                return onChangeViewModel((co.meltato.feature.operation.repeat.RepeatViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed property id to its own dirty bit and returns true, which tells the base
     * class to schedule a rebind.
     */
    private boolean onChangeViewModel(co.meltato.feature.operation.repeat.RepeatViewModel ViewModel, int fieldId) {
        // BR._all sets the view-model bit 0x1, and every mask in executeBindings includes that
        // bit, so all properties are read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.frequency) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.frequencyType) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.endType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.date) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.occurrence) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property is reported as unhandled and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        co.meltato.feature.operation.repeat.RepeatViewModel viewModel = mViewModel;
        int viewModelFrequencyType = 0;
        int viewModelEndTypeInt2ViewVISIBLEViewGONE = 0;
        int viewModelEndTypeInt1ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelOccurrenceJavaLangObjectNull = null;
        java.lang.String viewModelFrequencyJavaLangObjectNull = null;
        java.lang.String viewModelDate = null;
        int viewModelEndType = 0;
        boolean viewModelEndTypeViewVISIBLEViewGONEViewModelEndType1 = false;
        boolean viewModelEndTypeViewVISIBLEViewGONEViewModelEndType2 = false;

        // 0x7f covers bits 0 to 6, so the getters are read only when at least one of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x45 covers frequencyType, the view model and a full invalidation; a null view
            // model gives position 0.
            if ((dirtyFlags & 0x45L) != 0) {
                    // read viewModel != null ? viewModel.getFrequencyType() : 0
                viewModelFrequencyType = ((viewModel) != null) ? viewModel.getFrequencyType() : 0;
            }
            // Mask 0x61 covers occurrence, the view model and a full invalidation; a null view
            // model becomes the text "0" through string concatenation.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read String.valueOf(viewModel.getOccurrence())
                viewModelOccurrenceJavaLangObjectNull = (""+ ((viewModel != null) ? viewModel.getOccurrence() : 0));
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    // read String.valueOf(viewModel.getFrequency())
                viewModelFrequencyJavaLangObjectNull = (""+ ((viewModel != null) ? viewModel.getFrequency() : 0));
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    // read viewModel != null ? viewModel.getDate() : null
                viewModelDate = ((viewModel) != null) ? viewModel.getDate() : null;
            }
            // Example: endType 1 makes endingCount and mboundView6 VISIBLE and mboundView4 GONE.
            // endType 2 reverses that. Any other value, including 0 from a null view model, hides
            // all three.
            if ((dirtyFlags & 0x49L) != 0) {
                    // read viewModel.getEndType()
                viewModelEndType = ((viewModel != null) ? viewModel.getEndType() : 0);
                    // read (viewModel.getEndType()) == (2)
                viewModelEndTypeViewVISIBLEViewGONEViewModelEndType1 = viewModelEndType == (2);
                    // read (viewModel.getEndType()) == (1)
                viewModelEndTypeViewVISIBLEViewGONEViewModelEndType2 = viewModelEndType == (1);
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelEndTypeViewVISIBLEViewGONEViewModelEndType1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelEndTypeViewVISIBLEViewGONEViewModelEndType2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read (viewModel.getEndType()) == (2) ? View.VISIBLE : View.GONE
                viewModelEndTypeInt2ViewVISIBLEViewGONE = viewModelEndTypeViewVISIBLEViewGONEViewModelEndType1 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (viewModel.getEndType()) == (1) ? View.VISIBLE : View.GONE
                viewModelEndTypeInt1ViewVISIBLEViewGONE = viewModelEndTypeViewVISIBLEViewGONEViewModelEndType2 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Each computed string is pushed only when its own bits are set, so a change to another
        // property does not rewrite this field.
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.bindIntegerInText(this.endingCount, viewModelOccurrenceJavaLangObjectNull);
        }
        // The spinner receives the listener along with the position, so a user selection flows
        // back through endingTypeselectedPositionAttrChanged.
        if ((dirtyFlags & 0x49L) != 0) {
            this.endingCount.setVisibility(viewModelEndTypeInt1ViewVISIBLEViewGONE);
            SpinnerBindings.setSelectedItemPositionListener(this.endingType, viewModelEndType, endingTypeselectedPositionAttrChanged);
            this.mboundView4.setVisibility(viewModelEndTypeInt2ViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelEndTypeInt1ViewVISIBLEViewGONE);
        }
        // The text watchers and the click listener are attached only when 0x40 is set, which after
        // construction happens only through invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.endingCount, null, null, null, endingCountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.frequency, null, null, null, frequencyandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            BindingAdapters.bindIntegerInText(this.frequency, viewModelFrequencyJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            SpinnerBindings.setSelectedItemPositionListener(this.frequencyType, viewModelFrequencyType, frequencyTypeselectedPositionAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // With no view model, the date text is set to null.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDate);
        }
    }
    /**
     * sourceId is not consulted, because mCallback35 is the only callback this class creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.meltato.feature.operation.repeat.RepeatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reading mViewModel once into a local keeps the null check and the call on the same
        // object even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {




            viewModel.onDatePressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.frequency
        flag 2 (0x4L): viewModel.frequencyType
        flag 3 (0x8L): viewModel.endType
        flag 4 (0x10L): viewModel.date
        flag 5 (0x20L): viewModel.occurrence
        flag 6 (0x40L): null (invalidate all)
        flag 7 (0x80L): viewModel.endType==2 ? View.VISIBLE : View.GONE, false branch
        flag 8 (0x100L): viewModel.endType==2 ? View.VISIBLE : View.GONE, true branch
        flag 9 (0x200L): viewModel.endType==1 ? View.VISIBLE : View.GONE, false branch
        flag 10 (0x400L): viewModel.endType==1 ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
