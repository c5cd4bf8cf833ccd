/*
 * Binds the views of an operation editing screen to an OperationViewModel and keeps them in sync
 * with it. Observable view-model properties, an ObservableField, an ObservableBoolean and a
 * LiveData report changes through onFieldChange, which ORs a bit per source into mDirtyFlags.
 * executeBindings later takes and clears those bits and recomputes only the texts, visibilities
 * and enabled states whose inputs changed. The checkbox writes its state back through an inverse
 * listener, and two clicks are routed back to the view model by source id. Two included transfer
 * layouts, one for add mode and one for edit mode, are invalidated, given a lifecycle owner and
 * executed together with this binding, and at most one of them is shown.
 */
package co.meltato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meltato.BR;
import co.meltato.R;

public class OperationContentBindingImpl extends OperationContentBinding implements co.meltato.generated.callback.OnClickListener.Listener {

    /**
     * The table has 19 binding slots. Slot 1, the content LinearLayout, hosts the two included
     * transfer layouts in slots 17 and 18, which the constructor casts to the add-mode and
     * edit-mode bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"operation_transfer_in_add_mode", "operation_transfer_in_edit_mode"},
                new int[]{17, 18},
                new int[]{co.meltato.R.layout.operation_transfer_in_add_mode,
                co.meltato.R.layout.operation_transfer_in_edit_mode
                });
        // No separate id-to-slot table is passed, so mapBindings resolves all 19 slots using only
        // the include table.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * These views are held only by this class and are not passed to the base constructor. They
     * come from slots 13, 14, 15 and 5.
     */
    private final android.widget.TextView receiptLabel;
    private final android.widget.ImageView receiptImage;
    private final android.widget.ImageView receiptFullscreenButton;
    private final android.widget.TextView categoryName;

    // listeners
    private final android.view.View.OnClickListener moreOptionsClickListener;
    /**
     * Both listeners are callback objects created with source ids 1 and 2, which
     * _internalCallbackOnClick switches on. They are attached only in the full-invalidate block of
     * executeBindings.
     */
    private final android.view.View.OnClickListener receiptFullscreenClickListener;

    /**
     * Slot 0 is the root of the layout.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    // inverse binding: writes the checkbox state back to viewModel.confirmed
    private androidx.databinding.InverseBindingListener confirmedCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // If there is no view model or its confirmed field is null, the user's tick is
            // dropped. Otherwise the set() raises a change on observed field 2, which sets bit 0x4
            // and rebinds the checkbox to the same value.
            boolean isChecked = OperationContentBindingImpl.this.confirmed.isChecked();
            co.meltato.feature.operation.OperationViewModel viewModel = OperationContentBindingImpl.this.mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean viewModelConfirmed = viewModel.confirmed;
                if (viewModelConfirmed != null) {
                    viewModelConfirmed.set(isChecked);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the 19 slots out of the root view first, then hands the array to the private
     * constructor.
     */
    public OperationContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * The 6 passed to the base class is the number of observed local field ids, 0 to 5, that
     * onFieldChange dispatches on. The cast indices must match the slot layout described by
     * sIncludes.
     */
    private OperationContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (co.meltato.feature.operation.ReselectableSpinner) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ViewSwitcher) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (co.meltato.feature.operation.ReselectableSpinner) bindings[10]
                , (android.widget.LinearLayout) bindings[7]
                , (co.meltato.databinding.OperationTransferInAddModeBinding) bindings[17]
                , (co.meltato.databinding.OperationTransferInEditModeBinding) bindings[18]
                , (android.widget.TextView) bindings[2]
                );
        // Each bound view's tag is cleared once its slot has been mapped.
        this.calendarSpinner.setTag(null);
        this.categoryIcon.setTag(null);
        this.confirmed.setTag(null);
        this.date.setTag(null);
        this.details.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.receiptLabel = (android.widget.TextView) bindings[13];
        this.receiptLabel.setTag(null);
        this.receiptImage = (android.widget.ImageView) bindings[14];
        this.receiptImage.setTag(null);
        this.receiptFullscreenButton = (android.widget.ImageView) bindings[15];
        this.receiptFullscreenButton.setTag(null);
        this.categoryName = (android.widget.TextView) bindings[5];
        this.categoryName.setTag(null);
        this.moreOptions.setTag(null);
        this.receiptPreview.setTag(null);
        this.repeat.setTag(null);
        this.repeatTemplates.setTag(null);
        this.selectCalendar.setTag(null);
        // Registers both included bindings as children of this one. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also reach into them directly.
        setContainedBinding(this.transfer);
        setContainedBinding(this.transferEdit);
        this.unsynced.setTag(null);
        setRootTag(root);
        // listeners
        moreOptionsClickListener = new co.meltato.generated.callback.OnClickListener(this, 1);
        receiptFullscreenClickListener = new co.meltato.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of the flags with the single full-rebind bit 0x4000
        // and schedules the first pass.
        invalidateAll();
    }

    /**
     * Plain assignment is enough here, because every mask tested in executeBindings includes
     * 0x4000. One bit therefore reruns every block, including the one-time listener setup that
     * checks 0x4000 alone. The includes are invalidated outside the lock, before the rebind
     * request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        transfer.invalidateAll();
        transferEdit.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has unapplied bits or either include reports pending work.
     * Only the read of this binding's own flags is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (transfer.hasPendingBindings()) {
            return true;
        }
        if (transferEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel variable id is accepted; any other id returns false and changes nothing.
     * A value of another type fails at the cast with a ClassCastException, while null is passed
     * through to setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((co.meltato.feature.operation.OperationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observer slot 5 onto the new model, so its property notifications
     * arrive at onFieldChange case 5. Bit 0x20 is part of every view-model mask in
     * executeBindings, so a new model refreshes every derived value.
     */
    @Override
    public void setViewModel(@Nullable co.meltato.feature.operation.OperationViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both includes as well. The isRepeatVisible LiveData observed in slot 3
     * relies on a lifecycle owner to deliver updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        transfer.setLifecycleOwner(lifecycleOwner);
        transferEdit.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observed local field id to its handler. A true result means a bit was set and a
     * rebind is wanted; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReceiptImagePreview((androidx.databinding.ObservableField<co.meltato.feature.operation.ReceiptPreviewSource>) object, fieldId);
            case 1 :
                return onChangeTransferEdit((co.meltato.databinding.OperationTransferInEditModeBinding) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsRepeatVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTransfer((co.meltato.databinding.OperationTransferInAddModeBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((co.meltato.feature.operation.OperationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the receipt preview dirty. Other field ids return
     * false and trigger nothing.
     */
    private boolean onChangeViewModelReceiptImagePreview(androidx.databinding.ObservableField<co.meltato.feature.operation.ReceiptPreviewSource> ViewModelReceiptImagePreview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies outside the 0x7fed mask in executeBindings, so a change inside the edit-mode
     * include only leads to a pass that ends in executeBindingsOn.
     */
    private boolean onChangeTransferEdit(co.meltato.databinding.OperationTransferInEditModeBinding TransferEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both the checked state and, through mask 0x4024, the re-registration of
     * observer slot 2.
     */
    private boolean onChangeViewModelConfirmed(androidx.databinding.ObservableBoolean ViewModelConfirmed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the repeat visibility block (mask 0x4028).
     */
    private boolean onChangeViewModelIsRepeatVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRepeatVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like 0x2, bit 0x10 is not part of the 0x7fed mask, so only the include's own bindings are
     * rerun.
     */
    private boolean onChangeTransfer(co.meltato.databinding.OperationTransferInAddModeBinding Transfer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each named property sets its own bit, so a change reruns only the blocks whose mask holds
     * that bit. For example, notifying BR.date sets 0x400, and only the date text (mask 0x4420) is
     * recomputed. Unknown ids return false.
     */
    private boolean onChangeViewModel(co.meltato.feature.operation.OperationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.ofTypeBalanceUpdate) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.ofTypeTransfer) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.categoryIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.categoryName) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.date) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.moreOptionsVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.addReceiptVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: it reads view-model values for the dirty inputs, derives visibilities
     * and flags, then pushes them to views. Bits above 0x4000 are added only to the local copy.
     * They record branch outcomes so that later steps compute only the derived values they will
     * use.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a notification arriving mid-pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCalendarName = null;
        java.lang.String viewModelGetDescription = null;
        androidx.databinding.ObservableField<co.meltato.feature.operation.ReceiptPreviewSource> viewModelReceiptImagePreview = null;
        co.meltato.feature.operation.ReceiptPreviewSource viewModelReceiptImagePreviewGet = null;
        boolean viewModelEventManagementAvailable = false;
        java.lang.String viewModelCategoryName = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelDestinationCalendarName = null;
        // The view model is read once, so the whole pass uses one instance even if setViewModel
        // runs meanwhile.
        co.meltato.feature.operation.OperationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelConfirmed = null;
        boolean viewModelConfirmedGet = false;
        int viewModelCategoryIcon = 0;
        java.lang.String viewModelUnsyncedUnsyncedStringTapToSynchronizeUnsyncedStringSnycedButCannotEdit = null;
        int viewModelUnsyncedIcon = 0;
        boolean viewModelIsOfTypeBalanceUpdate = false;
        boolean viewModelUnsynced = false;
        boolean viewModelIsNewlyCreated = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRepeatVisible = null;
        int viewModelMoreOptionsVisibleViewGoneViewVisible = 0;
        int viewModelMoreOptionsVisibleViewVisibleViewGone = 0;
        java.lang.String viewModelSourceCalendarName = null;
        boolean viewModelIsOfTypeTransfer = false;
        boolean viewModelIsSynchronizationStatusVisible = false;
        int viewModelUnsyncedViewVisibleViewGone = 0;
        boolean viewModelMoreOptionsVisible = false;
        boolean viewModelIsNotOfTypeBalanceUpdate = false;
        int viewModelIsOfTypeBalanceUpdateViewGoneViewVisible = 0;
        boolean viewModelIsAddReceiptVisible = false;
        int viewModelIsAddReceiptVisibleViewVisibleViewGone = 0;
        int viewModelIsRepeatVisibleViewVisibleViewGone = 0;
        boolean viewModelIsRepeatVisibleGet = false;
        int viewModelIsOfTypeTransferViewVisibleViewGone = 0;
        boolean viewModelIsOfTypeTransferViewModelIsNewlyCreated = false;
        int viewModelIsOfTypeTransferViewModelIsNewlyCreatedViewVisibleViewGone = 0;
        int viewModelIsNewlyCreatedViewGoneViewModelIsOfTypeTransferViewVisibleViewGone = 0;
        boolean viewModelIsNotOfTypeBalanceUpdateViewModelEventManagementAvailable = false;
        int viewModelIsTransferOrBalanceUpdateViewGoneViewVisible = 0;

        // 0x7fed covers every own bit except 0x2 and 0x10, the include changes, which need no
        // view-model reads.
        if ((dirtyFlags & 0x7fedL) != 0) {


            // The details row and the more-options button get opposite visibilities. For example,
            // moreOptionsVisible true gives details GONE and moreOptions VISIBLE; a null model
            // gives false, so details show and the button hides.
            if ((dirtyFlags & 0x4820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreOptionsVisible
                        viewModelMoreOptionsVisible = viewModel.isMoreOptionsVisible();
                    }
                if((dirtyFlags & 0x4820L) != 0) {
                    if(viewModelMoreOptionsVisible) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    // read viewModel.moreOptionsVisible ? View.GONE : View.VISIBLE
                    viewModelMoreOptionsVisibleViewGoneViewVisible = ((viewModelMoreOptionsVisible) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.moreOptionsVisible ? View.VISIBLE : View.GONE
                    viewModelMoreOptionsVisibleViewVisibleViewGone = ((viewModelMoreOptionsVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // The transfer type is read on its own bit, on the balance-update bit, on a new model
            // or on full invalidation. Mask 0x40e0 includes 0x40 because the combined
            // transfer-or-balance value depends on both. Flag 0x20000000000 marks the
            // not-a-transfer case for the read below at 572.
            if ((dirtyFlags & 0x40e0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOfTypeTransfer
                        viewModelIsOfTypeTransfer = viewModel.isOfTypeTransfer();
                    }
                if((dirtyFlags & 0x800000L) != 0) {
                    if(viewModelIsOfTypeTransfer) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x40a0L) != 0) {
                    if(viewModelIsOfTypeTransfer) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x40e0L) != 0) {
                    if(viewModelIsOfTypeTransfer) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            // These properties have no bit of their own in onChangeViewModel, so they refresh only
            // when the view model is replaced or everything is invalidated. With a null model the
            // names stay null and the booleans false, giving the cloud icon, the
            // snyced_but_cannot_edit string and a GONE status.
            if ((dirtyFlags & 0x4020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calendarName
                        viewModelCalendarName = viewModel.getCalendarName();
                        // read viewModel.sourceCalendarName
                        viewModelSourceCalendarName = viewModel.getSourceCalendarName();
                        // read viewModel.unsynced
                        viewModelUnsynced = viewModel.isUnsynchronized();
                        // read viewModel.destinationCalendarName
                        viewModelDestinationCalendarName = viewModel.getDestinationCalendarName();
                        // read viewModel.eventManagementAvailable
                        viewModelEventManagementAvailable = viewModel.isEventManagementAvailable();
                        // read viewModel.synchronizationStatusVisible
                        viewModelIsSynchronizationStatusVisible = viewModel.isSynchronizationStatusVisible();
                    }
                if((dirtyFlags & 0x4020L) != 0) {
                    if(viewModelUnsynced) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x4020L) != 0) {
                    if(viewModelIsSynchronizationStatusVisible) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.unsynced ? @drawable/ic_cloud_off_grey_24 : @drawable/ic_cloud_grey_24
                    viewModelUnsyncedIcon = ((viewModelUnsynced) ? (R.drawable.ic_cloud_off_grey_24) : (R.drawable.ic_cloud_grey_24));


                    // read viewModel.unsynced ? @string/tap_to_synchronize : @string/snyced_but_cannot_edit
                    viewModelUnsyncedUnsyncedStringTapToSynchronizeUnsyncedStringSnycedButCannotEdit = ((viewModelUnsynced) ? (unsynced.getResources().getString(R.string.tap_to_synchronize)) : (unsynced.getResources().getString(R.string.snyced_but_cannot_edit)));
                    // read viewModel.synchronizationStatusVisible ? View.VISIBLE : View.GONE
                    viewModelUnsyncedViewVisibleViewGone = ((viewModelIsSynchronizationStatusVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Observer slot 0 is pointed at whichever receipt preview field the current model
            // holds, so replacing the model moves the observation. A null field leaves the preview
            // value null.
            if ((dirtyFlags & 0x4021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiptImagePreview
                        viewModelReceiptImagePreview = viewModel.receiptImagePreview;
                    }
                    updateRegistration(0, viewModelReceiptImagePreview);

                    if (viewModelReceiptImagePreview != null) {
                        // read viewModel.receiptImagePreview.get()
                        viewModelReceiptImagePreviewGet = viewModelReceiptImagePreview.get();
                    }
            }
            if ((dirtyFlags & 0x4220L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryName
                        viewModelCategoryName = viewModel.getCategoryName();
                    }
            }
            // When the operation is not a balance update, flag 0x10000 is set. That flag triggers
            // the re-read of event-management availability at 614, which the date enabling needs.
            if ((dirtyFlags & 0x4060L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOfTypeBalanceUpdate
                        viewModelIsOfTypeBalanceUpdate = viewModel.isOfTypeBalanceUpdate();
                    }
                if((dirtyFlags & 0x4060L) != 0) {
                    if(viewModelIsOfTypeBalanceUpdate) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read !viewModel.isOfTypeBalanceUpdate
                    viewModelIsNotOfTypeBalanceUpdate = !viewModelIsOfTypeBalanceUpdate;
                    // read viewModel.isOfTypeBalanceUpdate ? View.GONE : View.VISIBLE
                    viewModelIsOfTypeBalanceUpdateViewGoneViewVisible = ((viewModelIsOfTypeBalanceUpdate) ? (View.GONE) : (View.VISIBLE));
                if((dirtyFlags & 0x4060L) != 0) {
                    if(viewModelIsNotOfTypeBalanceUpdate) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // Observer slot 2 follows the model's confirmed field; if it is null, the checkbox is
            // bound to false.
            if ((dirtyFlags & 0x4024L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmed
                        viewModelConfirmed = viewModel.confirmed;
                    }
                    updateRegistration(2, viewModelConfirmed);

                    if (viewModelConfirmed != null) {
                        // read viewModel.confirmed.get()
                        viewModelConfirmedGet = viewModelConfirmed.get();
                    }
            }
            if ((dirtyFlags & 0x4420L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
            }
            // The description has its own bit, 0x2000, so its mask differs from the other text
            // blocks.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelGetDescription = viewModel.getDescription();
                    }
            }
            // A LiveData registration is used for slot 3. A null LiveData, or a null value after
            // safeUnbox, counts as false and hides the repeat row.
            if ((dirtyFlags & 0x4028L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRepeatVisible
                        viewModelIsRepeatVisible = viewModel.isRepeatVisible;
                    }
                    updateLiveDataRegistration(3, viewModelIsRepeatVisible);

                    if (viewModelIsRepeatVisible != null) {
                        // read viewModel.isRepeatVisible.getValue()
                        viewModelIsRepeatVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRepeatVisible.getValue());
                    }
                if((dirtyFlags & 0x4028L) != 0) {
                    if(viewModelIsRepeatVisibleGet) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                    // read viewModel.isRepeatVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsRepeatVisibleViewVisibleViewGone = ((viewModelIsRepeatVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4120L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryIcon
                        viewModelCategoryIcon = viewModel.getCategoryIcon();
                    }
            }
            // Flag 0x800000 means the operation is not newly created. Only in that case is the
            // transfer visibility at 587 needed, for the edit-mode include.
            if ((dirtyFlags & 0x40a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newlyCreated
                        viewModelIsNewlyCreated = viewModel.isNewlyCreated();
                    }
                if((dirtyFlags & 0x40a0L) != 0) {
                    if(viewModelIsNewlyCreated) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // Bit 0x1000 reruns only the add-receipt visibility, together with the usual 0x4000
            // and 0x20.
            if ((dirtyFlags & 0x5020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addReceiptVisible
                        viewModelIsAddReceiptVisible = viewModel.isAddReceiptVisible();
                    }
                if((dirtyFlags & 0x5020L) != 0) {
                    if(viewModelIsAddReceiptVisible) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read viewModel.addReceiptVisible ? View.VISIBLE : View.GONE
                    viewModelIsAddReceiptVisibleViewVisibleViewGone = ((viewModelIsAddReceiptVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // The balance-update type is read here when the operation is not a transfer, even if its
        // own bit was clean. For example, if only BR.ofTypeTransfer fired (0x80) and the answer is
        // now false, the 454 block was skipped; this read gives the combined check at 634 a real
        // value.
        if ((dirtyFlags & 0x20000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isOfTypeBalanceUpdate
                    viewModelIsOfTypeBalanceUpdate = viewModel.isOfTypeBalanceUpdate();
                }
            if((dirtyFlags & 0x4060L) != 0) {
                if(viewModelIsOfTypeBalanceUpdate) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }

            // Only computed when the operation is not newly created, which is the only case the
            // edit-mode choice at 631 uses it.
            if ((dirtyFlags & 0x800000L) != 0) {
                if (viewModelIsOfTypeTransfer) {
                    viewModelIsOfTypeTransferViewVisibleViewGone = View.VISIBLE;
                } else {
                    viewModelIsOfTypeTransferViewVisibleViewGone = View.GONE;
                }
            }

        // The add-mode include is visible only for a transfer that is newly created. A new
        // transfer gives VISIBLE; an existing transfer, or any non-transfer, gives GONE.
        if ((dirtyFlags & 0x40a0L) != 0) {
            if (viewModelIsOfTypeTransfer) {
                viewModelIsOfTypeTransferViewModelIsNewlyCreated = viewModelIsNewlyCreated;
            } else {
                viewModelIsOfTypeTransferViewModelIsNewlyCreated = false;
            }
            if ((dirtyFlags & 0x40a0L) != 0) {
                if (viewModelIsOfTypeTransferViewModelIsNewlyCreated) {
                        dirtyFlags |= 0x4000000000L;
                } else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if (viewModelIsOfTypeTransferViewModelIsNewlyCreated) {
                viewModelIsOfTypeTransferViewModelIsNewlyCreatedViewVisibleViewGone = View.VISIBLE;
            } else {
                viewModelIsOfTypeTransferViewModelIsNewlyCreatedViewVisibleViewGone = View.GONE;
            }
        }
            // If only the balance-update bit was dirty, the 389 block did not read event
            // management. This reads it so the date-enabled value below is not left at false by
            // default.
            if ((dirtyFlags & 0x10000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.eventManagementAvailable
                    viewModelEventManagementAvailable = viewModel.isEventManagementAvailable();
                }
            }
            // The date is enabled only when the operation is not a balance update and event
            // management is available. A balance update always disables it.
            if ((dirtyFlags & 0x4060L) != 0) {
                if (viewModelIsNotOfTypeBalanceUpdate) {
                    viewModelIsNotOfTypeBalanceUpdateViewModelEventManagementAvailable = viewModelEventManagementAvailable;
                } else {
                    viewModelIsNotOfTypeBalanceUpdateViewModelEventManagementAvailable = false;
                }
            }
        // The edit-mode include is GONE for a new operation and otherwise follows the transfer
        // type. Combined with 595, a new transfer shows add mode, an existing transfer shows edit
        // mode, and anything else shows neither.
        if ((dirtyFlags & 0x40a0L) != 0) {
                if (viewModelIsNewlyCreated) {
                    viewModelIsNewlyCreatedViewGoneViewModelIsOfTypeTransferViewVisibleViewGone = View.GONE;
                } else {
                    viewModelIsNewlyCreatedViewGoneViewModelIsOfTypeTransferViewVisibleViewGone = viewModelIsOfTypeTransferViewVisibleViewGone;
                }
        }
            // The overwrite happens after the checkbox visibility was fixed at 471, so the
            // checkbox still follows the real balance-update value. For example, a transfer leaves
            // the checkbox visible but hides the category icon, category name and calendar
            // selector.
            if ((dirtyFlags & 0x40e0L) != 0) {
                // transfers are treated like balance updates here
                if (viewModelIsOfTypeTransfer) {
                    viewModelIsOfTypeBalanceUpdate = true;
                }
            if ((dirtyFlags & 0x40e0L) != 0) {
                if (viewModelIsOfTypeBalanceUpdate) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
            }
                if (viewModelIsOfTypeBalanceUpdate) {
                    viewModelIsTransferOrBalanceUpdateViewGoneViewVisible = View.GONE;
                } else {
                    viewModelIsTransferOrBalanceUpdateViewGoneViewVisible = View.VISIBLE;
                }
        }

        // Each view update below is guarded by the same mask as the computation of its value, so
        // views are written only when their inputs changed.
        if ((dirtyFlags & 0x40e0L) != 0) {

            this.categoryIcon.setVisibility(viewModelIsTransferOrBalanceUpdateViewGoneViewVisible);
            this.categoryName.setVisibility(viewModelIsTransferOrBalanceUpdateViewGoneViewVisible);
            this.selectCalendar.setVisibility(viewModelIsTransferOrBalanceUpdateViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x4120L) != 0) {

            co.meltato.feature.common.BindingAdapters.setVectorSrcCompat(this.categoryIcon, viewModelCategoryIcon);
        }
        // The library's checked-state adapter skips the write when the state already matches,
        // which keeps the inverse listener from echoing the model's own value back.
        if ((dirtyFlags & 0x4024L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.confirmed, viewModelConfirmedGet);
        }
        // The checkbox is hidden for balance updates, and the date follows the combined rule
        // derived at 620.
        if ((dirtyFlags & 0x4060L) != 0) {

            this.confirmed.setVisibility(viewModelIsOfTypeBalanceUpdateViewGoneViewVisible);
            this.date.setEnabled(viewModelIsNotOfTypeBalanceUpdateViewModelEventManagementAvailable);
        }
        // Runs only on full invalidation: it attaches the inverse checkbox listener without an
        // extra change listener, fixed start drawables and the two click listeners. setViewModel
        // does not set 0x4000, so these stay attached across model changes.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.confirmed, (android.widget.CompoundButton.OnCheckedChangeListener)null, confirmedCheckedAttrChanged);
            co.meltato.feature.common.BindingAdapters.setVectorDrawableStart(this.date, R.drawable.ic_time);
            co.meltato.feature.common.BindingAdapters.setVectorDrawableStart(this.details, R.drawable.ic_note);

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.receiptLabel, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.receiptLabel.getContext(), R.drawable.ic_image));
            this.receiptFullscreenButton.setOnClickListener(receiptFullscreenClickListener);
            this.moreOptions.setOnClickListener(moreOptionsClickListener);
        }
        if ((dirtyFlags & 0x4420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.details, viewModelGetDescription);
        }
        if ((dirtyFlags & 0x4820L) != 0) {

            this.details.setVisibility(viewModelMoreOptionsVisibleViewGoneViewVisible);
            this.moreOptions.setVisibility(viewModelMoreOptionsVisibleViewVisibleViewGone);
        }
        // The receipt image background is driven by the observed preview field, so it also
        // refreshes on bit 0x1 alone.
        if ((dirtyFlags & 0x4021L) != 0) {

            co.meltato.feature.common.BindingAdapters.setImageViewBackground(this.receiptImage, viewModelReceiptImagePreviewGet);
        }
        if ((dirtyFlags & 0x4220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, viewModelCategoryName);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            this.receiptPreview.setVisibility(viewModelIsAddReceiptVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x4028L) != 0) {

            this.repeat.setVisibility(viewModelIsRepeatVisibleViewVisibleViewGone);
        }
        // Applies the add-mode and edit-mode choices to the roots of the included layouts.
        if ((dirtyFlags & 0x40a0L) != 0) {

            this.transfer.getRoot().setVisibility(viewModelIsOfTypeTransferViewModelIsNewlyCreatedViewVisibleViewGone);
            this.transferEdit.getRoot().setVisibility(viewModelIsNewlyCreatedViewGoneViewModelIsOfTypeTransferViewVisibleViewGone);
        }
        // Event-management availability turns every editable control on or off together. The
        // calendar names are handed to the includes before they execute below.
        if ((dirtyFlags & 0x4020L) != 0) {

            this.calendarSpinner.setEnabled(viewModelEventManagementAvailable);
            this.confirmed.setEnabled(viewModelEventManagementAvailable);
            this.details.setEnabled(viewModelEventManagementAvailable);
            this.receiptLabel.setEnabled(viewModelEventManagementAvailable);
            this.categoryName.setEnabled(viewModelEventManagementAvailable);
            this.moreOptions.setEnabled(viewModelEventManagementAvailable);
            this.repeat.setEnabled(viewModelEventManagementAvailable);
            this.repeatTemplates.setEnabled(viewModelEventManagementAvailable);
            this.selectCalendar.setEnabled(viewModelEventManagementAvailable);

            this.transfer.setName(viewModelCalendarName);
            this.transferEdit.setDestination(viewModelDestinationCalendarName);
            this.transferEdit.setSource(viewModelSourceCalendarName);
            this.unsynced.setEnabled(viewModelEventManagementAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unsynced, viewModelUnsyncedUnsyncedStringTapToSynchronizeUnsyncedStringSnycedButCannotEdit);
            this.unsynced.setVisibility(viewModelUnsyncedViewVisibleViewGone);
            co.meltato.feature.common.BindingAdapters.setVectorDrawableStart(this.unsynced, viewModelUnsyncedIcon);
        }
        // The includes run after their variables were set above, so they show the new calendar
        // names in this same pass.
        executeBindingsOn(transfer);
        executeBindingsOn(transferEdit);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.meltato.feature.operation.OperationViewModel viewModel = mViewModel;
        // The click works on a local copy of the view model and is ignored when none is set.
        // Source 1 passes the clicked view to onMoreOptionsClicked; source 2 calls
        // onReceiptFullscreen with no arguments.
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMoreOptionsClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReceiptFullscreen();
                }
                break;
            }
        }
    }
}
