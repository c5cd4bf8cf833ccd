/*
 * Binds a drawer header layout to a DrawerHeaderViewModel by copying its team balance and team
 * name strings into two text views. setViewModel observes the model as local field 0 and marks bit
 * 0x1. onChangeViewModel turns the model's property notifications into bit 0x2 for teamBalance and
 * bit 0x4 for teamName. executeBindings takes and clears those bits under the object's lock, then
 * rewrites only the text views whose masks match. invalidateAll sets 0x8, which both masks
 * include, so the next pass rewrites both texts.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.meltato.BR;
import co.meltato.R;

public class HomeDrawerHeaderTeamBindingImpl extends HomeDrawerHeaderTeamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow view is found by its id and put in binding slot 3. It has no bound expression,
        // so it is only handed to the base class as a field.
        sViewsWithIds.put(R.id.arrow, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public HomeDrawerHeaderTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root in slot 0, balance in 1, name in 2 and arrow in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeDrawerHeaderTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the view model is observed, under field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings found these views through their binding tags, and the tags are cleared once
        // each view has been captured.
        this.balance.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to no single property, and both update masks (0xb and 0xd)
                // contain it, so it forces a full rewrite.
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
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((co.meltato.feature.home.drawer.DrawerHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.meltato.feature.home.drawer.DrawerHeaderViewModel ViewModel) {
        // Stops observing the previous model and starts observing this one as field 0, so its
        // property changes reach onFieldChange.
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
                return onChangeViewModel((co.meltato.feature.home.drawer.DrawerHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.meltato.feature.home.drawer.DrawerHeaderViewModel ViewModel, int fieldId) {
        // whole view model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // teamBalance
        else if (fieldId == BR.teamBalance) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // teamName
        else if (fieldId == BR.teamName) {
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
            // The flags are copied and zeroed in one locked step, so a change that arrives while
            // views are being updated sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTeamBalance = null;
        java.lang.String viewModelTeamName = null;
        co.meltato.feature.home.drawer.DrawerHeaderViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is 0x1|0x2|0x8. For example, if only teamName changed the flags are 0x4, and
                // 0x4 & 0xb is 0, so the balance is neither re-read nor rewritten.
                if ((dirtyFlags & 0xbL) != 0) {
                    // With no view model the strings stay null, and both text views are given null
                    // text.
                    if (viewModel != null) {
                        // read viewModel.teamBalance
                        viewModelTeamBalance = viewModel.getTeamBalance();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.teamName
                        viewModelTeamName = viewModel.getTeamName();
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, viewModelTeamBalance);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTeamName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
