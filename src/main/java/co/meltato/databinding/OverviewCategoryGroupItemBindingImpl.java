/*
 * Binds a CategoryGroupViewModel to an overview row. The row shows the circle icon and its tint,
 * the group name, a transaction-count subtitle, this-month, past-average and difference texts, and
 * a saved or exceeded label with a matching colour. setViewModel observes the model in slot 0 and
 * sets dirty bit 0x1. Whole-object change notices from the model come back through onFieldChange
 * and set the same bit, while invalidateAll sets bit 0x2. executeBindings later takes and clears
 * these bits under the object's lock, derives every value from the model and writes the views,
 * setting bit 0x4 or 0x8 during that pass to pick one subtitle format.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meltato.BR;
import co.meltato.R;

public class OverviewCategoryGroupItemBindingImpl extends OverviewCategoryGroupItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value get fixed slots after the tagged views: divider
        // at 10 and arrow at 11, inside the 12-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.arrow, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    public OverviewCategoryGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout from root and returns its views in a 12-slot array, indexed
        // by the layout tags and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OverviewCategoryGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, which is the view model watched in slot 0.
        // Each cast takes a view from bindings by slot, so these indexes must agree with
        // sViewsWithIds and the layout.
        super(bindingComponent, root, 1
            , (co.meltato.feature.overview.CircleExpendView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Once a view is captured, its tag is reset to null so the layout's binding tags do not
        // stay on the views.
        this.circle.setTag(null);
        this.differenceLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.titlePast.setTag(null);
        this.titleThisMonth.setTag(null);
        // Tags the root with this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Every block in executeBindings tests a mask
                // that contains it, either directly or through 0x4/0x8 set inside the 0x3 block,
                // so all views get rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false without changing anything.
        // An object of another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((co.meltato.feature.overview.list.CategoryGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.meltato.feature.overview.list.CategoryGroupViewModel ViewModel) {
        // Moves the slot-0 listener from any earlier model to this one, so its change notices
        // reach onFieldChange; null just empties the slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks only the model as changed, so the two constant headings under 0x2 are
            // not rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.meltato.feature.overview.list.CategoryGroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.meltato.feature.overview.list.CategoryGroupViewModel ViewModel, int fieldId) {
        // Only a whole-object notice (BR._all) marks the row dirty. A notice for a single property
        // returns false and leaves the views as they are.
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
            // Flags are copied and cleared under the lock, so a change that arrives while binding
            // sets them again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDifference = null;
        co.meltato.feature.overview.list.CategoryGroupViewModel viewModel = mViewModel;
        java.lang.String viewModelIsSavingSavedExceededByString = null;
        java.lang.String viewModelGroupName = null;
        int viewModelIsSavingTextColorPrimaryColorRed = 0;
        java.lang.String viewModelPastAverage = null;
        co.meltato.model.overview.CategoryGroup viewModelGroup = null;
        java.lang.String viewModelThisMonth = null;
        boolean viewModelIsSaving = false;
        int viewModelGroupColor = 0;
        int viewModelGroupIcon = 0;
        java.util.List<co.meltato.model.overview.LabelGroup> viewModelGroupChildList = null;
        int viewModelGroupChildListSize = 0;
        boolean viewModelGroupChildListSizeIsOne = false;
        java.lang.String subtitleNoOneTransactionFormat = null;
        java.lang.String subtitleNoMultipleTransactionsFormat = null;
        java.lang.String viewModelGroupChildListSizeIsOneSubtitleText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every read is skipped: strings stay null, ints stay 0 and
                // isSaving stays false. The row then shows the exceeded-by label in red and the
                // multiple-transactions subtitle filled with 0.
                if (viewModel != null) {
                    // read viewModel.difference
                    viewModelDifference = viewModel.getDifference();
                    // read viewModel.pastAverage
                    viewModelPastAverage = viewModel.getPastAverage();
                    // read viewModel.isSaving
                    viewModelIsSaving = viewModel.isSaving;
                    // read viewModel.thisMonth
                    viewModelThisMonth = viewModel.getThisMonth();
                    // read viewModel.group
                    viewModelGroup = viewModel.group;
                }
            // isSaving picks the difference text's colour id (the textColorPrimary attribute or
            // the red colour resource) and the label string (saved or exceeded_by). The id itself,
            // not a resolved colour, is what setThemeTextColor receives.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsSaving) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.isSaving ? @android:attr/textColorPrimary : @color/red
                viewModelIsSavingTextColorPrimaryColorRed = ((viewModelIsSaving) ? (android.R.attr.textColorPrimary) : (R.color.red));
                // read differenceLabel.resources.getString(viewModel.isSaving ? @string/saved : @string/exceeded_by)
                viewModelIsSavingSavedExceededByString = this.differenceLabel.getResources().getString(((viewModelIsSaving) ? (R.string.saved) : (R.string.exceeded_by)));
                // A null group leaves the icon and colour at 0 and the name null.
                if (viewModelGroup != null) {
                    // read viewModel.group.icon
                    viewModelGroupIcon = viewModelGroup.icon;
                    // read viewModel.group.name
                    viewModelGroupName = viewModelGroup.name;
                    // read viewModel.group.color
                    viewModelGroupColor = viewModelGroup.color;
                    // read viewModel.group.getChildList()
                    viewModelGroupChildList = viewModelGroup.getChildList();
                }
                // A null group or child list leaves the size at 0, which later selects the
                // multiple format.
                if (viewModelGroupChildList != null) {
                    // read viewModel.group.getChildList().size()
                    viewModelGroupChildListSize = viewModelGroupChildList.size();
                }
                // read viewModel.group.getChildList().size() == 1
                viewModelGroupChildListSizeIsOne = (viewModelGroupChildListSize) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                // Exactly one child sets 0x8 for the singular format, and any other count, 0
                // included, sets 0x4. For example, 3 children give no_multiple_transactions_format
                // filled with 3.
                if(viewModelGroupChildListSizeIsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Only the format whose bit was set is resolved from resources. The other stays null and
        // is never chosen for the subtitle.
        if ((dirtyFlags & 0x8L) != 0) {
                // read subtitle.resources.getString(@string/no_one_transaction_format, size)
                subtitleNoOneTransactionFormat = this.subtitle.getResources().getString(R.string.no_one_transaction_format, viewModelGroupChildListSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // read subtitle.resources.getString(@string/no_multiple_transactions_format, size)
                subtitleNoMultipleTransactionsFormat = this.subtitle.getResources().getString(R.string.no_multiple_transactions_format, viewModelGroupChildListSize);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                viewModelGroupChildListSizeIsOneSubtitleText = ((viewModelGroupChildListSizeIsOne) ? (subtitleNoOneTransactionFormat) : (subtitleNoMultipleTransactionsFormat));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setBackgroundTintList exists only from API 21, so on older devices the group colour
            // is not applied to the circle.
            if (getBuildSdkInt() >= 21) {
                this.circle.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelGroupColor));
            }

            // The icon is a resource id passed as is, and it is 0 when there is no group.
            co.meltato.feature.common.BindingAdapters.setVectorSrcCompat(this.circle, viewModelGroupIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.differenceLabel, viewModelIsSavingSavedExceededByString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelThisMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPastAverage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDifference);

            co.meltato.feature.common.BindingAdapters.setThemeTextColor(this.mboundView9, viewModelIsSavingTextColorPrimaryColorRed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelGroupChildListSizeIsOneSubtitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGroupName);
        }
        // The two heading strings do not depend on the model, so they are set only on full
        // invalidation, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titlePast, this.titlePast.getResources().getString(R.string.past_average));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleThisMonth, this.titleThisMonth.getResources().getString(R.string.this_month));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.group.getChildList().size() != 1 ? @string/no_multiple_transactions_format
        flag 3 (0x8L): viewModel.group.getChildList().size() == 1 ? @string/no_one_transaction_format
        flag 4 (0x10L): !viewModel.isSaving
        flag 5 (0x20L): viewModel.isSaving
        flag 6 (0x40L): !viewModel.isSaving
        flag 7 (0x80L): viewModel.isSaving
    flag mapping end*/
}
