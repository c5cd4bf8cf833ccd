/*
 * Binds a LabelGroupViewModel to an overview event row. The row shows a count text with a
 * background tint from the model colour, a note text, a value text, and a start padding taken from
 * dimension resources. setViewModel observes the model in slot 0 and sets dirty bit 0x1,
 * whole-object change notices set the same bit, and invalidateAll sets 0x2. executeBindings takes
 * and clears the bits under the lock, rewrites the texts and tint when either bit is set, and sets
 * the padding only for 0x2.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meltato.BR;
import co.meltato.R;

public class OverviewEventGroupItemBindingImpl extends OverviewEventGroupItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // divider and space have ids but no bound values, so they sit in slots 4 and 5 of the
        // 6-slot array, after the tagged views 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.space, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public OverviewEventGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OverviewEventGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is count, 2 is value, 3 is the note text and 0 is the RelativeLayout root. The
        // single observed field is the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.count.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes both the model block and the padding block run.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and sets nothing.
        if (BR.viewModel == variableId) {
            setViewModel((co.meltato.feature.overview.list.LabelGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.meltato.feature.overview.list.LabelGroupViewModel ViewModel) {
        // Moves the slot-0 listener to the new model, so its change notices reach onFieldChange.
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
                return onChangeViewModel((co.meltato.feature.overview.list.LabelGroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.meltato.feature.overview.list.LabelGroupViewModel ViewModel, int fieldId) {
        // Single-property notices return false, and only BR._all rebinds the row.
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
        synchronized(this) {
            // Copy-and-clear under the lock means changes that arrive during binding set the bits
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCount = null;
        co.meltato.feature.overview.list.LabelGroupViewModel viewModel = mViewModel;
        int viewModelColor = 0;
        java.lang.String viewModelValue = null;
        java.lang.String viewModelNote = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the texts null and the colour 0, so the texts are cleared
                // and the count gets a tint list built from colour 0.
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                    // read viewModel.color
                    viewModelColor = viewModel.getColor();
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // setBackgroundTintList needs API 21, so older devices skip the tint but still get the
            // texts.
            if (getBuildSdkInt() >= 21) {

                this.count.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelColor));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, viewModelCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewModelValue);
        }
        // The padding comes from resources, not the model, so it is set only on full invalidation.
        // getDimension returns pixels as a float: with a 48px margin and a 12px deficit, the start
        // padding is 36px.
        if ((dirtyFlags & 0x2L) != 0) {
            // activity margin minus the label circle's margin deficit
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0,
                    this.mboundView0.getResources().getDimension(R.dimen.activity_horizontal_margin)
                    - this.mboundView0.getResources().getDimension(R.dimen.overview_label_circle_margin_deficit_to_activity_margin));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
