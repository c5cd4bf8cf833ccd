/*
 * Binds one drawer team row to a TeamItemViewModel and an ActionCallback. The row takes one of two
 * forms depending on whether viewModel.team is null. With a team, it shows the owner line and the
 * balance at the team-item height in the primary text color. Without a team, it shows the
 * indicator, hides owner and value, uses the minimum touch height and colors the name with
 * colorAccent. Model changes set dirty bits that executeBindings reads to pick which views to
 * refresh. A click on the row goes through the generated OnClickListener to
 * _internalCallbackOnClick, which calls onTeamSelected.
 */
package co.meltato.databinding;

import co.meltato.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeDrawerTeamItemBindingImpl extends HomeDrawerTeamItemBinding implements co.meltato.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; all five slots are filled from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView indicator;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public HomeDrawerTeamItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeDrawerTeamItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: root 0, indicator 1, value 2, name 3, owner 4.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicator = (android.widget.ImageView) bindings[1];
        this.indicator.setTag(null);
        this.name.setTag(null);
        this.owner.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new co.meltato.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is included in every mask in executeBindings, so a full pass rewrites
                // every view and also attaches the click listener.
                mDirtyFlags = 0x10L;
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
        // callback
        if (BR.callback == variableId) {
            setCallback((co.meltato.feature.home.drawer.DrawerAdapter.ActionCallback) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((co.meltato.feature.home.drawer.DrawerAdapter.TeamItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable co.meltato.feature.home.drawer.DrawerAdapter.ActionCallback Callback) {
        // The callback is not observed, so no updateRegistration call is made. Its bit 0x2 is in
        // none of the executeBindings masks, because the click handler reads mCallback at click
        // time.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.meltato.feature.home.drawer.DrawerAdapter.TeamItemViewModel ViewModel) {
        // Observes the new model as local field 0 and stops observing the previous one.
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
                return onChangeViewModel((co.meltato.feature.home.drawer.DrawerAdapter.TeamItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.meltato.feature.home.drawer.DrawerAdapter.TeamItemViewModel ViewModel, int fieldId) {
        // whole view model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.team) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.balance) {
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
            // The flags are copied and zeroed in one locked step. Local-only branch bits are then
            // added to the copy, and the stored flags never hold them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teamOwnerName = null;
        float heightRootLayoutGetResourcesGetDimensionViewModelTeamNotNullDimenMinimumTouchSizeViewModelTeamNull00 = 0f;
        int viewModelTeamNotNullViewGONEViewVISIBLE = 0;
        int viewModelTeamNullViewVISIBLEViewGONE = 0;
        java.lang.String stringFormatTextViewOwnerGetResourcesGetStringRTextViewOwnerByTeamOwnerName = null;
        java.lang.String viewModelBalance = null;
        co.meltato.feature.home.drawer.DrawerAdapter.TeamItemViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;
        boolean viewModelTeamNull = false;
        co.meltato.model.Team viewModelTeam = null;
        co.meltato.model.user.User teamOwner = null;
        int viewModelTeamNotNullRColorAttrColorAccentRAndroidAttrTextColorPrimary = 0;

        // 0x1d covers the model, team, balance and full-invalidate bits. The callback bit 0x2
        // alone does not start any reads.
        if ((dirtyFlags & 0x1dL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.getBalance();
                    }
                }
                // Mask 0x11 has no property bit for the name, so only a whole-model change or
                // invalidateAll refreshes it.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                }


                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.team
                        viewModelTeam = viewModel.team;
                    }
                    // The null flag is assigned only here. It stays false when a team exists, and
                    // it is true when the view model itself is null, because viewModelTeam then
                    // stays null.
                    if (viewModelTeam == null) {
                        // read viewModel.team == null
                        viewModelTeamNull = (viewModelTeam) == (null);
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        // Each pair of bits records which branch of a team-dependent expression
                        // was chosen. Only 0x80 is tested later, so the owner is read only when a
                        // team exists.
                        if(viewModelTeamNull) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.team == null ? R.attr.colorAccent : android.R.attr.textColorPrimary
                        viewModelTeamNotNullRColorAttrColorAccentRAndroidAttrTextColorPrimary = ((viewModelTeamNull) ? (co.meltato.R.attr.colorAccent) : (android.R.attr.textColorPrimary));
                        // read viewModel.team == null ? @dimen/minimum_touch_size : @dimen/home_drawer_team_item_height
                        heightRootLayoutGetResourcesGetDimensionViewModelTeamNotNullDimenMinimumTouchSizeViewModelTeamNull00 = rootLayout.getResources().getDimension(((viewModelTeamNull) ? (co.meltato.R.dimen.minimum_touch_size) : (co.meltato.R.dimen.home_drawer_team_item_height)));
                    // read viewModel.team == null ? View.GONE : View.VISIBLE
                    viewModelTeamNotNullViewGONEViewVISIBLE = ((viewModelTeamNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.team == null ? View.VISIBLE : View.GONE
                    viewModelTeamNullViewVISIBLEViewGONE = ((viewModelTeamNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // With a team, 0x80 is set, and the owner's name is read with a null check at each step. A
        // team without an owner gives a null name.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelTeam != null) {
                    // read viewModel.team.owner
                    teamOwner = viewModelTeam.owner;
                }
                if (teamOwner != null) {
                    // read viewModel.team.owner.name
                    teamOwnerName = teamOwner.name;
                }
        }

        // The @string/by resource is used as the format, with the owner name as its argument, or
        // null when there is no team. In the no-team case the owner view is set to GONE anyway.
        if ((dirtyFlags & 0x15L) != 0) {

            // read String.format(@string/by, viewModel.team == null ? null : viewModel.team.owner.name)
            stringFormatTextViewOwnerGetResourcesGetStringRTextViewOwnerByTeamOwnerName = java.lang.String.format(owner.getResources().getString(co.meltato.R.string.by), ((viewModelTeamNull) ? (null) : (teamOwnerName)));
        }

        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
        // These views change only with the team's presence or the whole model, so they share mask
        // 0x15.
        if ((dirtyFlags & 0x15L) != 0) {

            co.meltato.feature.common.BindingAdapters.setLayoutHeight(this.rootLayout, heightRootLayoutGetResourcesGetDimensionViewModelTeamNotNullDimenMinimumTouchSizeViewModelTeamNull00);
            this.indicator.setVisibility(viewModelTeamNullViewVISIBLEViewGONE);
            co.meltato.feature.common.BindingAdapters.setThemeTextColor(this.name, viewModelTeamNotNullRColorAttrColorAccentRAndroidAttrTextColorPrimary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.owner, stringFormatTextViewOwnerGetResourcesGetStringRTextViewOwnerByTeamOwnerName);
            this.owner.setVisibility(viewModelTeamNotNullViewGONEViewVISIBLE);
            this.value.setVisibility(viewModelTeamNotNullViewGONEViewVISIBLE);
        }
        // The listener object never changes, so it is attached only during a full pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewModelBalance);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // viewModel
        co.meltato.feature.home.drawer.DrawerAdapter.TeamItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.team
        co.meltato.model.Team viewModelTeam = null;
        // callback
        co.meltato.feature.home.drawer.DrawerAdapter.ActionCallback callback = mCallback;



        // A click does nothing unless both the callback and the view model are set. viewModel.team
        // can still be null, and it is then passed as null to onTeamSelected along with the
        // clicked view.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTeam = viewModel.team;

                callback.onTeamSelected(callbackArg_0, viewModelTeam);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
