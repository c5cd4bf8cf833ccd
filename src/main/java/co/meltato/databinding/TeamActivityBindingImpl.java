/*
 * Keeps the team name EditText of team_activity in step with a TeamViewModel in both directions:
 * the model's name is written into the field, and each later edit goes to the model's
 * afterNameChanged. setViewModel registers the model under local field 0, so its all-properties
 * notices reach onChangeViewModel, and both paths set dirty bit 0x1. The scheduled executeBindings
 * reads the name, retargets the one reusable AfterTextChangedImpl, and writes the text first and
 * the watcher second.
 */
package co.meltato.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.feature.team.TeamViewModel;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Dirty bits: 0x1 means the view model was replaced or it notified, and 0x2 means full
 * invalidation.
 */
public class TeamActivityBindingImpl extends TeamActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views: root 0, name text 1 (by tag), then toolbar 2, name_input 3 and list 4 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.name_input, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The EditText inside name_input, found by its binding tag rather than by id.
     */
    @NonNull
    private final EditText mboundView1;
    /**
     * Kept across rebinds, so a viewModel change retargets this adapter instead of allocating a
     * new one.
     */
    private AfterTextChangedImpl mViewModelAfterNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    /**
     * Adapts a TeamViewModel to the adapter's after-text callback by forwarding each edit to
     * afterNameChanged; being static, it holds the model but not the binding.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        private TeamViewModel value;
        /**
         * Returns null for a null model, so no after-text hook is passed.
         */
        public AfterTextChangedImpl setValue(TeamViewModel value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) { 
            // value is the model from the latest setValue, and arg0 is the EditText's live text.
            this.value.afterNameChanged(arg0); 
        }
    }

    /**
     * Every bit is set at first, so the binding counts as pending until invalidateAll narrows the
     * flags to 0x2 and a pass clears them.
     */
    private long mDirtyFlags = -1L;

    public TeamActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots match the root, the tagged EditText and the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TeamActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, observes the view model.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (TextInputLayout) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 66 is viewModel. Other ids return false.
        if (BR.viewModel == variableId) {
            // A value of another type fails this cast with ClassCastException, and null detaches
            // the model.
            setViewModel((TeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TeamViewModel viewModel) {
        // updateRegistration moves the change listener from the previous model to this one under
        // local field id 0, and a null model only unregisters.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR keeps 0x2 if a full invalidation is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TeamViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TeamViewModel viewModel, int fieldId) {
        // Only field id 0, the all-properties change, triggers a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Returning true after marking 0x1 lets the base class schedule the rebind,
                    // whereas a notice for a single property returns false and is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together under the lock, so a notice arriving mid-pass
            // leaves 0x1 for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamViewModel viewModel = mViewModel;
        String viewModelName = null;
        AfterTextChangedImpl viewModelAfterNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both values stay null, so the field's text is cleared and no
                // after-text hook is passed.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel::afterNameChanged
                    viewModelAfterNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mViewModelAfterNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mViewModelAfterNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mViewModelAfterNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The name is shown before the watcher is attached, so a new team starts empty and an
            // existing one with its name.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            // Only the after-text hook can be non-null; when it is null as well, the adapter
            // builds no watcher and removes the one it installed before.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (InverseBindingListener)null);
        }
    }
}
