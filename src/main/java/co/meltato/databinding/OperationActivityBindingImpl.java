/*
 * Binds the operation screen's views to an OperationViewModel and to the included
 * operation_content binding, using a bit set of dirty flags that observer callbacks raise and
 * executeBindings consumes. setViewModel and onChangeViewModel mark one bit per property, and
 * requestRebind leads to executeBindings. That method snapshots and clears the flags, rereads only
 * the view model values whose masks match, and pushes them into the toolbar, the four type
 * toggles, the value and note fields and the fab. Clicks on the toggles and the note field's
 * editor action come back through numbered callback objects into _internalCallbackOnClick and
 * _internalCallbackOnEditorAction, which forward to the current view model. Edits flow back
 * through text watchers and an inverse listener that writes the note into viewModel.transaction.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.feature.common.BindingAdapters;

/**
 * Implements both callback Listener interfaces so the numbered listener objects built in the
 * constructor can route events back to this instance by source id.
 */
@SuppressWarnings("unchecked")
public class OperationActivityBindingImpl extends OperationActivityBinding implements co.meltato.generated.callback.OnClickListener.Listener,
        co.meltato.generated.callback.OnEditorActionListener.Listener {

    /**
     * Slot layout shared by both static tables and mapBindings, 20 entries in all: 0 to 9 hold
     * views used by the bindings below, 10 holds the included content binding, and 11 to 19 hold
     * views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include at slot 10 is declared inside the view at slot 8, which the constructor
        // casts to the FrameLayout contentContainer.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(8, new String[]{
                "operation_content"
        }, new int[]{10}, new int[]{R.layout.operation_content});
        // Maps view ids to slots 11 to 19; these views get no binding expressions here and are
        // only handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.revealBackground, 11);
        sViewsWithIds.put(R.id.appbar_content, 12);
        sViewsWithIds.put(R.id.type_container, 13);
        sViewsWithIds.put(R.id.input_group, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.value_input, 16);
        sViewsWithIds.put(R.id.note_input, 17);
        sViewsWithIds.put(R.id.suggestions, 18);
        sViewsWithIds.put(R.id.progress, 19);
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * mboundView6 is the value field (hint, enabled state, value watcher) and mboundView7 the note
     * field (visibility, note text, label watcher, inverse listener, editor action).
     */
    private final androidx.appcompat.widget.AppCompatEditText mboundView6;
    private final androidx.appcompat.widget.AppCompatEditText mboundView7;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for the note field: copies its current text into
        // viewModel.transaction.note, and drops the edit when the view model or its transaction is
        // null. It only assigns the field and raises no dirty flag, so the write does not start a
        // rebind of its own.
        @Override
        public void onChange() {
            // Inverse of viewModel.transaction.note
            String viewModelTransactionNote = TextViewBindingAdapter.getTextString(mboundView7);
            // viewModel
            co.meltato.feature.operation.OperationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transaction != null
            boolean viewModelTransactionJavaLangObjectNull = false;
            // viewModel.transaction
            co.meltato.model.operation.Transaction viewModelTransaction = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTransaction = viewModel.transaction;
                // viewModel.transaction != null
                viewModelTransactionJavaLangObjectNull = (viewModelTransaction) != (null);
                if (viewModelTransactionJavaLangObjectNull) {


                    viewModelTransaction.note = ((java.lang.String) (viewModelTransactionNote));
                }
            }
        }
    };
    /**
     * Cached watcher wrappers, created on the first bind that has a view model and afterwards
     * re-pointed at the current view model instead of being reallocated.
     */
    private OperationActivityBindingImpl.AfterTextChangedImpl mViewModelAfterLabelChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private OperationActivityBindingImpl.AfterTextChangedImpl1 mViewModelAfterValueChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    /**
     * Listener objects fixed at construction; their source ids, 1 to 5, select the case in the two
     * _internalCallback methods.
     */
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback25;
    private final android.widget.TextView.OnEditorActionListener mCallback29;
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings walks root and fills a 20-slot array using the two static tables, and the
     * private constructor then unpacks that array.
     */
    public OperationActivityBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OperationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2: slot 0 is the include and slot 1 the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (android.widget.FrameLayout) bindings[8]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (co.meltato.databinding.OperationContentBinding) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[19]
                , (android.view.View) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (CheckedTextView) bindings[4]
                , (android.widget.HorizontalScrollView) bindings[13]
                , (CheckedTextView) bindings[2]
                , (CheckedTextView) bindings[3]
                , (CheckedTextView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        );
        // Tags are reset to null on the views in slots 0 through 9; the id-only views in slots 11
        // to 19 are left alone.
        this.contentContainer.setTag(null);
        this.fab.setTag(null);
        // Links the include to this binding as its container before the root is tagged and the
        // first bind is requested.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbar.setTag(null);
        this.typeBalanceUpdate.setTag(null);
        this.typeExpense.setTag(null);
        this.typeIncome.setTag(null);
        this.typeTransfer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new co.meltato.generated.callback.OnClickListener(this, 3);
        mCallback28 = new co.meltato.generated.callback.OnClickListener(this, 4);
        mCallback25 = new co.meltato.generated.callback.OnClickListener(this, 1);
        mCallback29 = new co.meltato.generated.callback.OnEditorActionListener(this, 5);
        mCallback26 = new co.meltato.generated.callback.OnClickListener(this, 2);
        // Starts the first bind with flag 0x400, the only bit that attaches these listeners; until
        // this call the field initializer leaves every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: 0x400 alone matches every property mask
            // in executeBindings, so the next pass rebinds everything and attaches the listeners.
            mDirtyFlags = 0x400L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((co.meltato.feature.operation.OperationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.meltato.feature.operation.OperationViewModel ViewModel) {
        // Moves observation in slot 1 from the old view model to this one, so its property change
        // events reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in every property mask but not in the listener mask 0x400, so a new view
            // model rereads all values while the click listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that will read the new flags rather than running it now.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means a dirty bit was set, and the caller then schedules a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeInclude((co.meltato.databinding.OperationContentBinding) object, fieldId);
            case 1:
                return onChangeViewModel((co.meltato.feature.operation.OperationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(co.meltato.databinding.OperationContentBinding Include, int fieldId) {
        // Only a whole-object change of the include is tracked. It sets 0x1, which no mask in
        // executeBindings tests, so it leads only to executeBindingsOn(include).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Each observed view model property marks its own dirty bit
    private boolean onChangeViewModel(co.meltato.feature.operation.OperationViewModel ViewModel, int fieldId) {
        // Bits per field: _all 0x2, screenTitle 0x4, ofTypeExpense 0x8, ofTypeIncome 0x10,
        // ofTypeBalanceUpdate 0x20, balanceUpdateAvailable 0x40, ofTypeTransfer 0x80,
        // transferAvailable 0x100, transaction 0x200. Unknown ids set nothing and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.screenTitle) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.ofTypeExpense) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.ofTypeIncome) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.ofTypeBalanceUpdate) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.balanceUpdateAvailable) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.ofTypeTransfer) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.transferAvailable) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.transaction) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change flagged while this pass runs
        // lands in the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once. When it is null every value keeps its default below: note
        // field VISIBLE, balance update and transfer toggles GONE, fab GONE, both tints
        // transparent, value hint event_detail_value, and both watchers null.
        co.meltato.feature.operation.OperationViewModel viewModel = mViewModel;
        java.lang.String viewModelScreenTitle = null;
        java.lang.String transactionNote = null;
        java.lang.String valueInputHint = null;
        int viewModelTypeBalanceUpdateVisibility = 0;
        int noteInputVisibility = 0;
        int viewModelFabVisibility = 0;
        int viewModelTypeTransferVisibility = 0;
        int mboundView6BackgroundTint = 0;
        int mboundView7BackgroundTint = 0;
        boolean viewModelOfTypeBalanceUpdate = false;
        boolean viewModelBalanceUpdateAvailable = false;
        boolean viewModelOfTypeExpense = false;
        boolean viewModelOfTypeIncome = false;
        boolean viewModelOfTypeTransfer = false;
        boolean viewModelTransferAvailable = false;
        boolean viewModelEventManagementAvailable = false;
        boolean viewModelIsNew = false;
        boolean newBalance = false;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelAfterLabelChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelAfterValueChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        co.meltato.model.operation.Transaction viewModelTransaction = null;

        // 0x7fe covers bits 0x2 to 0x400, every observed property, so an include-only change (0x1)
        // skips all view model reads.
        if ((dirtyFlags & 0x7feL) != 0) {
            // Each mask is a property's own bit plus 0x2 (new view model) and 0x400 (full
            // invalidate). For example, a screenTitle event sets 0x4, which passes 0x406 but fails
            // 0x482, 0x442 and the rest, so only the title is reread.
            if ((dirtyFlags & 0x482L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ofTypeTransfer
                    viewModelOfTypeTransfer = viewModel.isOfTypeTransfer();
                }
            }
            // Balance update toggle visibility follows balanceUpdateAvailable: VISIBLE when true,
            // GONE when false or when the view model is null.
            if ((dirtyFlags & 0x442L) != 0) {
                if (viewModel != null) {
                    // read viewModel.balanceUpdateAvailable
                    viewModelBalanceUpdateAvailable = viewModel.isBalanceUpdateAvailable();
                }
                if (viewModelBalanceUpdateAvailable) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }

                // read viewModel.balanceUpdateAvailable ? View.VISIBLE : View.GONE
                viewModelTypeBalanceUpdateVisibility = (viewModelBalanceUpdateAvailable) ? View.VISIBLE : View.GONE;
            }
            // With a null view model the title stays null, and the toolbar is then given a null
            // title.
            if ((dirtyFlags & 0x406L) != 0) {
                if (viewModel != null) {
                    // read viewModel.screenTitle
                    viewModelScreenTitle = viewModel.getScreenTitle();
                }
            }
            // One read of ofTypeBalanceUpdate feeds three outputs: the toggle's checked state, the
            // hint choice, and the note field, which is GONE for balance updates.
            if ((dirtyFlags & 0x422L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ofTypeBalanceUpdate
                    viewModelOfTypeBalanceUpdate = viewModel.isOfTypeBalanceUpdate();
                }
                // 0x4000000 records a true ofTypeBalanceUpdate for this pass only; the isNew read
                // further down depends on it.
                if (viewModelOfTypeBalanceUpdate) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
                if (!viewModelOfTypeBalanceUpdate) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }

                // read !viewModel.ofTypeBalanceUpdate ? View.VISIBLE : View.GONE
                noteInputVisibility = (!viewModelOfTypeBalanceUpdate) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x40aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.ofTypeExpense
                    viewModelOfTypeExpense = viewModel.isOfTypeExpense();
                }
            }
            // Runs only on a new view model or a full invalidate, so eventManagementAvailable and
            // the two watchers are not refreshed by single property events.
            if ((dirtyFlags & 0x402L) != 0) {
                if (viewModel != null) {
                    // read viewModel.afterLabelChange(editable)
                    viewModelAfterLabelChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mViewModelAfterLabelChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mViewModelAfterLabelChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new OperationActivityBindingImpl.AfterTextChangedImpl()) : mViewModelAfterLabelChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(viewModel));
                    // read viewModel.eventManagementAvailable
                    viewModelEventManagementAvailable = viewModel.isEventManagementAvailable();
                    // read viewModel.afterValueChange(editable)
                    viewModelAfterValueChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mViewModelAfterValueChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mViewModelAfterValueChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new OperationActivityBindingImpl.AfterTextChangedImpl1()) : mViewModelAfterValueChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(viewModel));
                }
                if (viewModelEventManagementAvailable) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x800000L;
                }

                // read viewModel.eventManagementAvailable ? View.VISIBLE : View.GONE
                viewModelFabVisibility = (viewModelEventManagementAvailable) ? View.VISIBLE : View.GONE;
                // read viewModel.eventManagementAvailable ? @android:color/white : @android:color/transparent
                mboundView7BackgroundTint = (viewModelEventManagementAvailable) ? (getColorFromResource(mboundView7, android.R.color.white)) : (getColorFromResource(mboundView7, android.R.color.transparent));
                // read viewModel.eventManagementAvailable ? @android:color/white : @android:color/transparent
                mboundView6BackgroundTint = (viewModelEventManagementAvailable) ? (getColorFromResource(mboundView6, android.R.color.white)) : (getColorFromResource(mboundView6, android.R.color.transparent));
            }
            // The note comes from viewModel.transaction.note and stays null when either link is
            // null; it is reread on transaction events (0x200) as well as on view model ones.
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.transaction
                    viewModelTransaction = viewModel.transaction;
                }
                if (viewModelTransaction != null) {
                    // read viewModel.transaction.note
                    transactionNote = viewModelTransaction.note;
                }
            }
            if ((dirtyFlags & 0x412L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ofTypeIncome
                    viewModelOfTypeIncome = viewModel.isOfTypeIncome();
                }
            }
            // Transfer toggle visibility follows transferAvailable in the same way, GONE when the
            // view model is null.
            if ((dirtyFlags & 0x502L) != 0) {
                if (viewModel != null) {
                    // read viewModel.transferAvailable
                    viewModelTransferAvailable = viewModel.isTransferAvailable();
                }
                if (viewModelTransferAvailable) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }

                // read viewModel.transferAvailable ? View.VISIBLE : View.GONE
                viewModelTypeTransferVisibility = (viewModelTransferAvailable) ? View.VISIBLE : View.GONE;
            }
        }
        // isNew is read only when the branch above marked 0x4000000. Otherwise viewModelIsNew
        // stays false, which is enough because newBalance ignores it when ofTypeBalanceUpdate is
        // false.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isNew
                viewModelIsNew = viewModel.isNew;
            }
        }
        // Uses the same mask as the ofTypeBalanceUpdate read. For example, a balance update with
        // isNew true gives the new_balance hint, while a balance update that is not new, or any
        // other type, gives event_detail_value.
        if ((dirtyFlags & 0x422L) != 0) {
            // the value input reads as a new balance only for a new balance update
            newBalance = (viewModelOfTypeBalanceUpdate) ? (viewModelIsNew) : (false);
            if (newBalance) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }

            // read newBalance ? @string/new_balance : @string/event_detail_value
            valueInputHint = mboundView6.getResources().getString((newBalance) ? (R.string.new_balance) : (R.string.event_detail_value));
        }
        // Applied only on a new view model or a full invalidate: fab visibility, the view model
        // handed to the include, both fields' enabled state, and their watchers.
        if ((dirtyFlags & 0x402L) != 0) {
            this.fab.setVisibility(viewModelFabVisibility);
            this.include.setViewModel(viewModel);
            this.mboundView6.setEnabled(viewModelEventManagementAvailable);
            // Only afterTextChanged is set on the value field; the other callbacks and the inverse
            // listener are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, viewModelAfterValueChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener) null);
            this.mboundView7.setEnabled(viewModelEventManagementAvailable);
            // The note field gets the label watcher plus the inverse listener, so an edit reaches
            // afterLabelChange and is also written back to transaction.note.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, viewModelAfterLabelChangeAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, mboundView7androidTextAttrChanged);
            // setBackgroundTintList on View exists only from API 21, so older devices keep their
            // default tint.
            if (getBuildSdkInt() >= 21) {
                this.mboundView6.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView6BackgroundTint));
                this.mboundView7.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView7BackgroundTint));
            }
        }
        // Hint, note field visibility and the balance update toggle's checked state share the
        // ofTypeBalanceUpdate mask, so they change together.
        if ((dirtyFlags & 0x422L) != 0) {
            this.mboundView6.setHint(valueInputHint);
            this.mboundView7.setVisibility(noteInputVisibility);
            this.typeBalanceUpdate.setChecked(viewModelOfTypeBalanceUpdate);
        }
        // Listeners are attached only on a full invalidate (0x400), as in the constructor. They
        // can stay in place because the callbacks read mViewModel at event time.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView7.setOnEditorActionListener(mCallback29);
            this.typeBalanceUpdate.setOnClickListener(mCallback27);
            this.typeExpense.setOnClickListener(mCallback25);
            this.typeIncome.setOnClickListener(mCallback26);
            this.typeTransfer.setOnClickListener(mCallback28);
        }
        // Pushes the note text into the note field through the shared BindingAdapters helper
        // whenever the transaction or the view model changes.
        if ((dirtyFlags & 0x602L) != 0) {
            BindingAdapters.bindIntegerInText(this.mboundView7, transactionNote);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            this.toolbar.setTitle(viewModelScreenTitle);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            this.typeBalanceUpdate.setVisibility(viewModelTypeBalanceUpdateVisibility);
        }
        // Expense, income and transfer toggles are each checked from their own flag; the balance
        // update toggle was set above with the hint.
        if ((dirtyFlags & 0x40aL) != 0) {
            this.typeExpense.setChecked(viewModelOfTypeExpense);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            this.typeIncome.setChecked(viewModelOfTypeIncome);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.typeTransfer.setChecked(viewModelOfTypeTransfer);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            this.typeTransfer.setVisibility(viewModelTypeTransferVisibility);
        }
        // Runs the include's pending bindings after this layout's views, on every pass, whatever
        // flags were set.
        executeBindingsOn(include);
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Routes clicks by source id: 1 typeExpense calls onTypeChange(1), 2 typeIncome
        // onTypeChange(2), 3 typeBalanceUpdate onTypeChange(4), 4 typeTransfer onTypeChange(3). A
        // null view model makes the click a no-op.
        switch (sourceId) {
            case 3: {

                // Copies mViewModel into a local, so a concurrent setViewModel cannot swap it
                // between the null check and the call.
                co.meltato.feature.operation.OperationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTypeChange(4);
                }
                break;
            }
            case 4: {

                co.meltato.feature.operation.OperationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTypeChange(3);
                }
                break;
            }
            case 1: {

                co.meltato.feature.operation.OperationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTypeChange(1);
                }
                break;
            }
            case 2: {

                co.meltato.feature.operation.OperationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTypeChange(2);
                }
                break;
            }
        }
    }

    /**
     * Only the note field's listener (source id 5) uses this method, and sourceId is not checked.
     * The result of save() is returned as the listener's handled flag; a null view model returns
     * false, so the action falls through to default handling.
     */
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId, android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.save()
        boolean viewModelSave = false;
        // viewModel
        co.meltato.feature.operation.OperationViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelSave = viewModel.save();
            return viewModelSave;
        }
        return false;
    }

    // Listeners

    // value = viewModel
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private co.meltato.feature.operation.OperationViewModel value;

        /**
         * Returns null for a null view model, so no watcher is installed rather than one whose
         * afterTextChanged would dereference null.
         */
        public AfterTextChangedImpl setValue(co.meltato.feature.operation.OperationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;

        }

        /**
         * Attached to the note field, so each finished edit there reaches afterLabelChange with
         * the field's Editable.
         */
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterLabelChange(arg0);
        }
    }

    // value = viewModel
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private co.meltato.feature.operation.OperationViewModel value;

        /**
         * Same null rule as AfterTextChangedImpl.setValue.
         */
        public AfterTextChangedImpl1 setValue(co.meltato.feature.operation.OperationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;

        }

        /**
         * Attached to the value field; forwards its Editable to afterValueChange.
         */
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterValueChange(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
