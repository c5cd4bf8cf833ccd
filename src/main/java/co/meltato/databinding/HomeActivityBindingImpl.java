/*
 * Binds the home screen's drawer layout to a HomeViewModel. It wires three included layouts (app
 * bar, drawer header, team detail) into the view tree, passes the view model down to the app bar
 * binding, and shows or hides the team-detail views from the view model's selectedTeam and
 * drawerShowingCalendars properties. Setters and change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, updates just the views
 * whose bits are set, and then runs the included bindings' pending work. Every flag read and write
 * happens inside synchronized(this), so changes arriving between passes are kept.
 */
package co.meltato.databinding;

import co.meltato.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeActivityBindingImpl extends HomeActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the indices 0 to 7 of the bindings array that mapBindings fills. The
        // first argument of each setIncludes call is the index of the parent view that holds that
        // include: the app bar sits in view 0 (the DrawerLayout), the header in view 1 (the
        // RelativeLayout) and the team detail in view 2 (the LinearLayout). Their bindings land in
        // slots 3, 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"home_app_bar"},
            new int[] {3},
            new int[] {co.meltato.R.layout.home_app_bar});
        sIncludes.setIncludes(1, 
            new String[] {"home_drawer_header"},
            new int[] {4},
            new int[] {co.meltato.R.layout.home_drawer_header});
        sIncludes.setIncludes(2, 
            new String[] {"home_drawer_team_detail"},
            new int[] {5},
            new int[] {co.meltato.R.layout.home_drawer_team_detail});
        // These views are found by id rather than by binding tag: the NavigationView goes to slot
        // 6 and the teams RecyclerView to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.meltato.R.id.navigation, 6);
        sViewsWithIds.put(co.meltato.R.id.teams, 7);
    }
    @Nullable
    private final android.widget.RelativeLayout mboundView1;

    // Stale state flags for reuse
    private long mDirtyFlags = -1L;

    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 8-slot array whose entries the
        // private constructor casts into the view and binding fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of observed local fields: id 0 is header, 1 is appbar, 2 is
        // teamDetails and 3 is viewModel, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (co.meltato.databinding.HomeAppBarBinding) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (co.meltato.databinding.HomeDrawerHeaderBinding) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[6]
            , (co.meltato.databinding.HomeDrawerTeamDetailBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Marking the included bindings as contained sends their rebind requests through this
        // binding, so a single pass updates the whole tree.
        setContainedBinding(this.appbar);
        // The tags that mapBindings used to locate these views are cleared once the references are
        // taken.
        this.drawer.setTag(null);
        setContainedBinding(this.header);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.teamDetails);
        this.teamDetailsContainer.setTag(null);
        setRootTag(root);
        // Starts with everything stale, so the first pass computes every view from the view model
        // even while it is still null.
        invalidateAll();
    }

    /**
     * 0x40 is the everything bit: every mask tested in executeBindings (0x78, 0x68, 0x58 and 0x48)
     * contains it, so the next pass refreshes all bound views. The included bindings are
     * invalidated too, so their content is rebuilt as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        appbar.invalidateAll();
        header.invalidateAll();
        teamDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or any included one still has dirty flags; this
            // binding's own flags are checked first, under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (teamDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((co.meltato.feature.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.meltato.feature.home.HomeViewModel ViewModel) {
        // Registering under local field id 3 makes property changes on the new view model come
        // back through onFieldChange case 3; the listener on a previously set model is replaced.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 on its own passes every mask in executeBindings, so setting a new view model
            // refreshes the app bar's model and both visibility values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        teamDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a dirty bit was set, which makes the base class schedule a
        // rebind; an unknown local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((co.meltato.databinding.HomeDrawerHeaderBinding) object, fieldId);
            case 1 :
                return onChangeAppbar((co.meltato.databinding.HomeAppBarBinding) object, fieldId);
            case 2 :
                return onChangeTeamDetails((co.meltato.databinding.HomeDrawerTeamDetailBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((co.meltato.feature.home.HomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Changes from the included bindings are handled only when reported as BR._all. They set bit
     * 0x1 for header, 0x2 for appbar and 0x4 for teamDetails.
     */
    private boolean onChangeHeader(co.meltato.databinding.HomeDrawerHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppbar(co.meltato.databinding.HomeAppBarBinding Appbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamDetails(co.meltato.databinding.HomeDrawerTeamDetailBinding TeamDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each view model property has its own bit: 0x8 for BR._all, 0x10 for selectedTeam and 0x20
     * for drawerShowingCalendars. Any other property id is ignored and returns false.
     */
    private boolean onChangeViewModel(co.meltato.feature.home.HomeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.selectedTeam) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.drawerShowingCalendars) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside one lock means that changes arriving while the
            // views are being updated set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meltato.feature.home.HomeViewModel viewModel = mViewModel;
        boolean viewModelDrawerShowingCalendars = false;
        boolean viewModelSelectedTeamNull = false;
        int viewModelDrawerShowingCalendarsViewVISIBLEViewGONE = 0;
        int viewModelSelectedTeamNullViewGONEViewVISIBLE = 0;
        co.meltato.model.Team viewModelSelectedTeam = null;

        // 0x78 covers invalidate, viewModel, selectedTeam and drawerShowingCalendars. The later
        // masks 0x68, 0x58 and 0x48 are all subsets of it, so when this test fails no view is
        // touched.
        if ((dirtyFlags & 0x78L) != 0) {

                // The value is negated before it chooses the visibility. With a null view model,
                // or with isDrawerShowingCalendars() returning false, the flag becomes true and
                // the team detail root is set to GONE. Only a true reading makes it VISIBLE.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.drawerShowingCalendars
                        viewModelDrawerShowingCalendars = viewModel.isDrawerShowingCalendars();
                    }
                    // read !viewModel.drawerShowingCalendars
                    viewModelDrawerShowingCalendars = !viewModelDrawerShowingCalendars;
                    // The 0x400 and 0x200 bits record which branch was taken, but only in the
                    // local copy; they never reach mDirtyFlags.
                    if(viewModelDrawerShowingCalendars) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    // read !viewModel.drawerShowingCalendars ? View.GONE : View.VISIBLE
                    viewModelDrawerShowingCalendarsViewVISIBLEViewGONE = ((viewModelDrawerShowingCalendars) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // Example: a selectedTeam change raises 0x10, which passes this 0x58 mask but not
                // 0x68. Only teamDetailsContainer is updated, and it becomes GONE when the team is
                // null.
                if ((dirtyFlags & 0x58L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedTeam
                            viewModelSelectedTeam = viewModel.getSelectedTeam();
                        }

                        // read viewModel.selectedTeam == null
                        viewModelSelectedTeamNull = (viewModelSelectedTeam) == (null);
                    if((dirtyFlags & 0x58L) != 0) {
                        if(viewModelSelectedTeamNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read viewModel.selectedTeam == null ? View.GONE : View.VISIBLE
                        viewModelSelectedTeamNullViewGONEViewVISIBLE = ((viewModelSelectedTeamNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The app bar receives the view model only when the model is replaced or everything is
        // invalidated (mask 0x48), not on selectedTeam or calendar changes.
        if ((dirtyFlags & 0x48L) != 0) {
            this.appbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.teamDetails.getRoot().setVisibility(viewModelDrawerShowingCalendarsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.teamDetailsContainer.setVisibility(viewModelSelectedTeamNullViewGONEViewVISIBLE);
        }
        // The included bindings run their pending work after this pass, so the app bar already
        // holds the view model assigned just above.
        executeBindingsOn(appbar);
        executeBindingsOn(header);
        executeBindingsOn(teamDetails);
    }
}
