/*
 * Binds the home drawer header to a DrawerHeaderViewModel and drives a nested team-header binding
 * from the same view model. Setters and view-model property changes set bits in mDirtyFlags.
 * executeBindings snapshots those bits, updates the user-dependent views and the premium button,
 * then hands the view model to the team binding and runs that child's pending bindings.
 * Invalidation, pending-binding checks and the lifecycle owner are all forwarded to the team
 * binding so both refresh together.
 */
package co.meltato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meltato.BR;
import co.meltato.R;

public class HomeDrawerHeaderBindingImpl extends HomeDrawerHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all; slot 0, the root, includes the team layout, whose binding
        // lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"home_drawer_header_team"},
            new int[] {6},
            new int[] {R.layout.home_drawer_header_team});
        // header_illustration and settings have no bound expressions; they are found by id and
        // placed in slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_illustration, 7);
        sViewsWithIds.put(R.id.settings, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView5;

    public HomeDrawerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeDrawerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots are slot 0 for the team binding and slot 1 for the view model,
        // matching the dispatch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (co.meltato.databinding.HomeDrawerHeaderTeamBinding) bindings[6]
            );
        this.email.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        this.premium.setTag(null);
        this.profile.setTag(null);
        // Makes the team binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.team);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; the team binding is invalidated too, so the next
                // pass rebinds it in full.
                mDirtyFlags = 0x10L;
        }
        team.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the team binding counts as pending here because it runs as part of this
        // binding's pass.
        if (team.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Moves observable slot 1 to the new view model so that its plan and user changes reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the team binding so both bindings share one lifecycle owner.
        this.team.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeam((co.meltato.databinding.HomeDrawerHeaderTeamBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((co.meltato.feature.home.drawer.DrawerHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeam(co.meltato.databinding.HomeDrawerHeaderTeamBinding Team, int fieldId) {
        // The team's own bindings run through executeBindingsOn at the end of every pass, whatever
        // this bit says.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(co.meltato.feature.home.drawer.DrawerHeaderViewModel ViewModel, int fieldId) {
        // Maps view-model changes to bits: BR._all to 0x2, plan to 0x4 and user to 0x8. Other
        // properties return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.plan) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.user) {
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
        // Snapshots and clears the flags under the same lock the setters use; changes during the
        // pass set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserEmail = null;
        boolean planFree = false;
        java.lang.String viewModelUserName = null;
        boolean planExpired = false;
        co.meltato.model.user.User viewModelUser = null;
        co.meltato.model.billing.Plan viewModelPlan = null;
        int androidVISIBLEAndroidGONE = 0;
        java.lang.String planExpiredPremiumTextViewStringRenewPlanPremiumTextViewStringGoPremium = null;
        boolean planFreeOrExpired = false;
        int planFreeVISIBLEGONE = 0;
        co.meltato.feature.home.drawer.DrawerHeaderViewModel viewModel = mViewModel;
        boolean viewModelUserNull = false;
        boolean viewModelUserNotNull = false;

        // The bits are 0x2 view model, 0x4 plan, 0x8 user and 0x10 full rebind. 0x1a is the user
        // inputs, 0x16 the plan inputs, 0x12 the view model itself, and 0x1e their union.
        if ((dirtyFlags & 0x1eL) != 0) {

            // With no user, the view in slot 5, the profile row and the team header are hidden,
            // and the profile is neither clickable nor focusable.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.user;
                    }

                    // A null view model or null user leaves email and name null, which clears both
                    // texts.
                    if (viewModelUser != null) {
                        // read viewModel.user.email
                        viewModelUserEmail = viewModelUser.email;
                        // read viewModel.user.name
                        viewModelUserName = viewModelUser.name;
                    }

                    // read (viewModel.user) == (null)
                    viewModelUserNull = (viewModelUser) == (null);
                    // read (viewModel.user) != (null)
                    viewModelUserNotNull = (viewModelUser) != (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelUserNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (viewModel.user) == (null) ? View.GONE : View.VISIBLE
                    androidVISIBLEAndroidGONE = ((viewModelUserNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.plan
                        viewModelPlan = viewModel.plan;
                    }

                    // A null view model or null plan leaves expired and free false, so the button
                    // text is go_premium and the button is hidden below.
                    if (viewModelPlan != null) {
                        // read viewModel.plan.expired
                        planExpired = viewModelPlan.expired;
                        // read viewModel.plan.free
                        planFree = viewModelPlan.free;
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(planExpired) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(planFree) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read premium.getResources().getString((viewModel.plan.expired) ? (R.string.renew_plan) : (R.string.go_premium))
                    planExpiredPremiumTextViewStringRenewPlanPremiumTextViewStringGoPremium = premium.getResources().getString(((planExpired) ? (R.string.renew_plan) : (R.string.go_premium)));
            }
        }
        // Example: free true and expired false shows the button with go_premium text; free false
        // and expired true shows it with renew_plan; a paid, unexpired plan hides it.
        if ((dirtyFlags & 0x16L) != 0) {

                // read viewModel.plan.free ? true : viewModel.plan.expired
                planFreeOrExpired = ((planFree) ? (true) : (planExpired));
            if((dirtyFlags & 0x16L) != 0) {
                if(planFreeOrExpired) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (viewModel.plan.free ? true : viewModel.plan.expired) ? View.VISIBLE : View.GONE
                planFreeVISIBLEGONE = ((planFreeOrExpired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // One user-null test drives all three visibilities and the profile's clickability, so
        // these views appear or hide together.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelUserEmail);
            this.mboundView5.setVisibility(androidVISIBLEAndroidGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelUserName);
            this.profile.setClickable(viewModelUserNotNull);
            this.profile.setFocusable(viewModelUserNotNull);
            this.profile.setVisibility(androidVISIBLEAndroidGONE);
            this.team.getRoot().setVisibility(androidVISIBLEAndroidGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.premium, planExpiredPremiumTextViewStringRenewPlanPremiumTextViewStringGoPremium);
            this.premium.setVisibility(planFreeVISIBLEGONE);
        }
        // The team binding receives the view model only when it is replaced or on a full rebind;
        // plan or user changes alone do not pass it again.
        if ((dirtyFlags & 0x12L) != 0) {

                this.team.setViewModel(viewModel);
        }
        // Runs the team binding's pending work in this same pass, after it has received the view
        // model above.
        executeBindingsOn(team);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
