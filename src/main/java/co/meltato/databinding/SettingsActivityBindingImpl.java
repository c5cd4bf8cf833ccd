/*
 * Binds a settings screen's views to a SettingsViewModel. executeBindings copies view-model values
 * into switches, texts and visibilities. UI events flow back through numbered check-change and
 * click callbacks, or, for the reminder switch, through a two-way listener that writes the view
 * model's isNotificationEnabled field. The observable fields read are registered under local ids 0
 * to 8; a change reported by any of them reaches onFieldChange, which sets one bit in mDirtyFlags,
 * and the following rebind runs only the blocks whose masks share a bit with that snapshot. Bit
 * 0x400, set by invalidateAll, covers every block including listener attachment, while 0x100 marks
 * a new or wholly changed view model. The included user layout binding is kept in step:
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package co.meltato.databinding;

import co.meltato.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both callback Listener interfaces so that each numbered callback object made in the
 * constructor calls back into this instance with its id; the switch statements in the two
 * _internalCallback methods at the end map that id to a view-model action.
 */
public class SettingsActivityBindingImpl extends SettingsActivityBinding implements co.meltato.generated.callback.OnCheckedChangeListener.Listener, co.meltato.generated.callback.OnClickListener.Listener {

    /**
     * Describes which slots hold included layouts; one static instance is shared by every binding
     * and is filled once in the static block, before any constructor passes it to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry an id but no bound expression, so they
     * still get a fixed place in the bindings array and can be handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 33 is the length of the bindings array: slots run from 0, the root ScrollView, up to 32,
        // and the constructor reads every one of them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The view in slot 1, cast to the FrameLayout userContainer in the constructor, hosts the
        // view_user layout; its binding lands in slot 22 and becomes the ViewUserBinding field
        // user.
        sIncludes.setIncludes(1,
                        new String[] {"view_user"},
                        new int[] {22},
                        new int[] {co.meltato.R.layout.view_user});
        // Slots 23 to 32 follow slot 22, the last one used by a bound or included view, so each
        // index in the array holds exactly one view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.meltato.R.id.collaborators, 23);
        sViewsWithIds.put(co.meltato.R.id.clear_data, 24);
        sViewsWithIds.put(co.meltato.R.id.remind_to_add_notification, 25);
        sViewsWithIds.put(co.meltato.R.id.remind_to_add_container, 26);
        sViewsWithIds.put(co.meltato.R.id.appearance, 27);
        sViewsWithIds.put(co.meltato.R.id.dark_mode_container, 28);
        sViewsWithIds.put(co.meltato.R.id.export_user_data, 29);
        sViewsWithIds.put(co.meltato.R.id.delete_account, 30);
        sViewsWithIds.put(co.meltato.R.id.email, 31);
        sViewsWithIds.put(co.meltato.R.id.store, 32);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * versionText, iconHideSwitch and balanceWarningContainer are declared in this class rather
     * than passed to the superclass; the private constructor fills them from slots 21, 6 and 9.
     */
    @NonNull
    private final android.widget.TextView versionText;
    @NonNull
    private final android.widget.Switch iconHideSwitch;
    @NonNull
    private final android.widget.LinearLayout balanceWarningContainer;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback15;
    /**
     * Each listener field wraps one numeric id: the check-change ids are 1 to 5 and 7, the click
     * ids are 6 and 8 to 12, and the switch statements at the end of the class decode them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback19;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback17;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener remindToAddSwitchCheckedListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the checked state of remindToAddSwitch changes, the only switch bound two-way
        // here, and pushes the new state into viewModel.isNotificationEnabled.
        @Override
        public void onChange() {
            // Inverse of viewModel.isNotificationEnabled.get()
            //         is viewModel.isNotificationEnabled.set((boolean) value)
            boolean isNotificationEnabledViewModelGet = remindToAddSwitch.isChecked();
            // viewModel
            co.meltato.feature.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isNotificationEnabled != null
            boolean viewModelIsNotificationEnabledJavaLangObjectNull = false;
            // viewModel.isNotificationEnabled
            androidx.databinding.ObservableBoolean viewModelIsNotificationEnabled = null;



            // mViewModel is copied to a local first, so the null check and the write see the same
            // object; with no view model, or no isNotificationEnabled field, the change is dropped
            // and the switch simply keeps its new state.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsNotificationEnabled = viewModel.isNotificationEnabled;

                viewModelIsNotificationEnabledJavaLangObjectNull = (viewModelIsNotificationEnabled) != (null);
                if (viewModelIsNotificationEnabledJavaLangObjectNull) {




                    // If the value differs, the ObservableBoolean notifies this binding through
                    // local id 3, which sets dirty bit 0x8 and schedules a pass that writes the
                    // same value back to the switch.
                    viewModelIsNotificationEnabled.set((isNotificationEnabledViewModelGet));
                }
            }
        }
    };
    // State fields.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns 33 views indexed by slot, using sIncludes to
     * place the included user layout and sViewsWithIds to place the id-only views.
     */
    public SettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observable local ids, matching cases 0 to 8 of onFieldChange; each
        // cast that follows must agree with the view type at that slot, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.Switch) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (co.meltato.databinding.ViewUserBinding) bindings[22]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Each bound view's tag is reset to null once the view has been located, so the tag no
        // longer carries binding data.
        this.cahedBalance.setTag(null);
        this.dailyBalance.setTag(null);
        this.darkModeSwitch.setTag(null);
        this.downloadUserData.setTag(null);
        this.editLimitButton.setTag(null);
        this.facebook.setTag(null);
        this.faq.setTag(null);
        this.loadingProgressbar.setTag(null);
        // The root ScrollView and the three views held only by this class come from slots 0, 21, 6
        // and 9.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.versionText = (android.widget.TextView) bindings[21];
        this.versionText.setTag(null);
        this.iconHideSwitch = (android.widget.Switch) bindings[6];
        this.iconHideSwitch.setTag(null);
        this.balanceWarningContainer = (android.widget.LinearLayout) bindings[9];
        this.balanceWarningContainer.setTag(null);
        this.plan.setTag(null);
        this.policy.setTag(null);
        this.remindToAddSwitch.setTag(null);
        this.setBalanceWarning.setTag(null);
        this.showDailySummary.setTag(null);
        this.startDay.setTag(null);
        this.startScreen.setTag(null);
        this.terms.setTag(null);
        this.twitter.setTag(null);
        // Makes the included user binding a child of this one; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to it as well.
        setContainedBinding(this.user);
        this.userContainer.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback15 = new co.meltato.generated.callback.OnCheckedChangeListener(this, 3);
        // The second argument is the id that later reaches a _internalCallback method; for example
        // mCallback23 carries 11, case 11 of the click switch calls onPrivacyTap, and the listener
        // block wires mCallback23 to the policy view.
        mCallback23 = new co.meltato.generated.callback.OnClickListener(this, 11);
        mCallback19 = new co.meltato.generated.callback.OnCheckedChangeListener(this, 7);
        mCallback16 = new co.meltato.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback24 = new co.meltato.generated.callback.OnClickListener(this, 12);
        mCallback17 = new co.meltato.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback13 = new co.meltato.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback21 = new co.meltato.generated.callback.OnClickListener(this, 9);
        mCallback20 = new co.meltato.generated.callback.OnClickListener(this, 8);
        mCallback14 = new co.meltato.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback22 = new co.meltato.generated.callback.OnClickListener(this, 10);
        mCallback18 = new co.meltato.generated.callback.OnClickListener(this, 6);
        // Leaves bit 0x400 as the only dirty bit and schedules a rebind, so the first
        // executeBindings pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 is part of every mask tested in
                // executeBindings (0x7ef, 0x501, 0x500, 0x502, 0x504, 0x508, 0x520, 0x700, 0x540
                // and 0x580), so this one bit is enough to redo all of them.
                mDirtyFlags = 0x400L;
        }
        // The included binding keeps its own dirty state apart from mDirtyFlags, so it is
        // invalidated separately.
        user.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by executeBindings and the change handlers,
        // then asks the included binding, so a change pending in either makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (user.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66: viewModel
        if (BR.viewModel == variableId) {
            // Null is accepted and clears the view model; any object of another type passed under
            // this id throws a ClassCastException.
            setViewModel((co.meltato.feature.settings.SettingsViewModel) variable);
        }
        else {
            // Any other variable id is refused with false, leaving all state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.meltato.feature.settings.SettingsViewModel ViewModel) {
        // Observes the view model itself under local id 8, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 makes every view-model read in executeBindings run again, except the
            // listener block, which needs 0x400.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that its viewModel variable changed, then asks the
        // superclass to schedule executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included user binding receives the same owner, so both bindings observe under one
        // lifecycle.
        user.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is the first argument given to updateRegistration for a field: 0
        // isDownloadApiInProgress, 1 user, 2 balanceLimit, 3 isNotificationEnabled, 5
        // isCachedVisible, 6 isBalanceWarningEnabled, 7 cachedBalance, 8 the view model, with 4
        // routed to the included user binding. Returning true asks the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDownloadApiInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUser((androidx.databinding.ObservableField<co.meltato.model.user.User>) object, fieldId);
            case 2 :
                return onChangeViewModelBalanceLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNotificationEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeUser((co.meltato.databinding.ViewUserBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsCachedVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsBalanceWarningEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCachedBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((co.meltato.feature.settings.SettingsViewModel) object, fieldId);
        }
        // Ids outside 0 to 8 are ignored and cause no rebind.
        return false;
    }
    /**
     * Each single-field handler reacts only to BR._all, the field id an observable field reports
     * when set, and marks its own bit; here 0x1, so the next pass runs the 0x501 block for the
     * download button and progress bar.
     */
    private boolean onChangeViewModelIsDownloadApiInProgress(androidx.databinding.ObservableBoolean ViewModelIsDownloadApiInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.databinding.ObservableField<co.meltato.model.user.User> ViewModelUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalanceLimit(androidx.databinding.ObservableField<java.lang.String> ViewModelBalanceLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotificationEnabled(androidx.databinding.ObservableBoolean ViewModelIsNotificationEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is outside 0x7ef and no block tests it, so a change in the included binding leads
     * only to executeBindingsOn(user) on the next pass.
     */
    private boolean onChangeUser(co.meltato.databinding.ViewUserBinding User, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCachedVisible(androidx.databinding.ObservableBoolean ViewModelIsCachedVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBalanceWarningEnabled(androidx.databinding.ObservableBoolean ViewModelIsBalanceWarningEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCachedBalance(androidx.databinding.ObservableField<java.lang.String> ViewModelCachedBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all notification sets 0x100 and reruns every view-model read. BR.badgeDrawable sets
     * 0x200, which only the 0x700 block tests, so just the plan background is refreshed. Any other
     * property id returns false, so getters such as getVersion or isDarkMode are re-read only
     * after a 0x100 or 0x400 pass.
     */
    private boolean onChangeViewModel(co.meltato.feature.settings.SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.badgeDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the dirty bits and clears them under the lock, so a change arriving while
        // views are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCachedBalanceGet = null;
        androidx.databinding.ObservableBoolean viewModelIsDownloadApiInProgress = null;
        boolean viewModelIsDownloadApiInProgressGet = false;
        boolean viewModelIsDownloadApiInProgressGetNot = false;
        boolean viewModelIsNotificationEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelBalanceLimit = null;
        java.lang.String viewModelBalanceLimitGet = null;
        androidx.databinding.ObservableBoolean viewModelIsBalanceWarningEnabled = null;
        java.lang.String viewModelVersion = null;
        boolean viewModelWeekStartsOnSunday = false;
        android.graphics.drawable.GradientDrawable viewModelBadgeDrawable = null;
        boolean viewModelIsBalanceWarningEnabledGet = false;
        androidx.databinding.ObservableField<co.meltato.model.user.User> viewModelUser = null;
        co.meltato.model.user.User viewModelUserGet = null;
        boolean viewModelUserGetJavaLangObjectNull = false;
        androidx.databinding.ObservableBoolean viewModelIsNotificationEnabled = null;
        int viewModelPlanColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCachedBalance = null;
        androidx.databinding.ObservableBoolean viewModelIsCachedVisible = null;
        int userContainerVisibility = 0;
        int viewModelIsCachedVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPlanText = null;
        boolean viewModelDarkMode = false;
        boolean viewModelIconHideEnabled = false;
        // Read once into a local. Every block below null-checks it, so with no view model the
        // views get defaults: null texts, unchecked switches, colour 0, a null background, GONE
        // for the cached-balance and balance-warning sections, and GONE for the user container.
        co.meltato.feature.settings.SettingsViewModel viewModel = mViewModel;
        boolean viewModelUseAutoCategorization = false;
        boolean viewModelDailySummaryShown = false;
        int viewModelIsBalanceWarningEnabledViewVISIBLEViewGONE = 0;
        boolean viewModelIsCachedVisibleGet = false;

        // 0x7ef holds every bit handled below except 0x10, so a pass triggered only by the
        // included binding skips all view-model reads.
        if ((dirtyFlags & 0x7efL) != 0) {


            // Each inner mask is a field's own bit plus 0x100 for the view model and 0x400 for a
            // full invalidate; for example 0x501 runs on a download-progress change, on a new view
            // model or after invalidateAll.
            if ((dirtyFlags & 0x501L) != 0) {

                    // read viewModel.isDownloadApiInProgress
                    viewModelIsDownloadApiInProgress = null;
                    if (viewModel != null) {
                        viewModelIsDownloadApiInProgress = viewModel.isDownloadApiInProgress;
                    }
                    // Registration happens on every pass, so if the view model or its field object
                    // has been replaced, notifications come from the current ObservableBoolean; a
                    // null argument ends observation under id 0.
                    updateRegistration(0, viewModelIsDownloadApiInProgress);


                    if (viewModelIsDownloadApiInProgress != null) {
                        // read viewModel.isDownloadApiInProgress.get()
                        viewModelIsDownloadApiInProgressGet = viewModelIsDownloadApiInProgress.get();
                    }


                    // read !viewModel.isDownloadApiInProgress.get()
                    viewModelIsDownloadApiInProgressGetNot = !viewModelIsDownloadApiInProgressGet;
            }
            // Plain getters are not observable, so 0x500 carries no field bit: these values
            // refresh only when the whole view model is flagged (0x100) or after invalidateAll
            // (0x400).
            if ((dirtyFlags & 0x500L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useAutoCategorization()
                        viewModelUseAutoCategorization = viewModel.useAutoCategorization();
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                        // read viewModel.planText
                        viewModelPlanText = viewModel.getPlanText();
                        // read viewModel.weekStartsOnSunday()
                        viewModelWeekStartsOnSunday = viewModel.weekStartsOnSunday();
                        // read viewModel.planColor
                        viewModelPlanColor = viewModel.getPlanColor();
                        // read viewModel.isDarkMode()
                        viewModelDarkMode = viewModel.isDarkMode();
                        // read viewModel.iconHideEnabled()
                        viewModelIconHideEnabled = viewModel.iconHideEnabled();
                        // read viewModel.isDailySummaryShown()
                        viewModelDailySummaryShown = viewModel.isDailySummaryShown();
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    // read viewModel.user
                    viewModelUser = null;
                    if (viewModel != null) {
                        viewModelUser = viewModel.user;
                    }
                    // Local id 1 follows whichever ObservableField the view model currently holds,
                    // so setting a new User on it marks bit 0x2.
                    updateRegistration(1, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.get()
                        viewModelUserGet = viewModelUser.get();
                    }


                    // read viewModel.user.get() == null
                    viewModelUserGetJavaLangObjectNull = (viewModelUserGet) == (null);
                    if((dirtyFlags & 0x502L) != 0) {
                        if(viewModelUserGetJavaLangObjectNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE: the user container hides whenever the
                    // user field is missing or holds null.
                    if(viewModelUserGetJavaLangObjectNull) {
                            userContainerVisibility = 8;
                    }
                    else {
                            userContainerVisibility = 0;
                    }
            }
            // Bit 0x4 covers only the daily limit text; a null field leaves the text null.
            if ((dirtyFlags & 0x504L) != 0) {

                    // read viewModel.balanceLimit
                    viewModelBalanceLimit = null;
                    if (viewModel != null) {
                        viewModelBalanceLimit = viewModel.balanceLimit;
                    }
                    updateRegistration(2, viewModelBalanceLimit);


                    if (viewModelBalanceLimit != null) {
                        // read viewModel.balanceLimit.get()
                        viewModelBalanceLimitGet = viewModelBalanceLimit.get();
                    }
            }
            // Bit 0x8 is the bit the two-way reminder listener indirectly sets when it writes
            // isNotificationEnabled.
            if ((dirtyFlags & 0x508L) != 0) {

                    // read viewModel.isNotificationEnabled
                    viewModelIsNotificationEnabled = null;
                    if (viewModel != null) {
                        viewModelIsNotificationEnabled = viewModel.isNotificationEnabled;
                    }
                    updateRegistration(3, viewModelIsNotificationEnabled);


                    if (viewModelIsNotificationEnabled != null) {
                        // read viewModel.isNotificationEnabled.get()
                        viewModelIsNotificationEnabledGet = viewModelIsNotificationEnabled.get();
                    }
            }
            // Bit 0x20 drives only the visibility of cahedBalance; its text is handled separately
            // under 0x80.
            if ((dirtyFlags & 0x520L) != 0) {

                    // read viewModel.isCachedVisible
                    viewModelIsCachedVisible = null;
                    if (viewModel != null) {
                        viewModelIsCachedVisible = viewModel.isCachedVisible;
                    }
                    updateRegistration(5, viewModelIsCachedVisible);


                    if (viewModelIsCachedVisible != null) {
                        // read viewModel.isCachedVisible.get()
                        viewModelIsCachedVisibleGet = viewModelIsCachedVisible.get();
                    }
                    if((dirtyFlags & 0x520L) != 0) {
                        if(viewModelIsCachedVisibleGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if(viewModelIsCachedVisibleGet) {
                            viewModelIsCachedVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                            viewModelIsCachedVisibleViewVISIBLEViewGONE = android.view.View.GONE;
                    }
            }
            // 0x700 adds bit 0x200, the badgeDrawable notification, to 0x500; the drawable is read
            // as a plain field and not registered, so only the view model's own notification
            // refreshes it.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeDrawable
                        viewModelBadgeDrawable = viewModel.badgeDrawable;
                    }
            }
            // Bit 0x40 feeds two views at once: the checked state of setBalanceWarning and the
            // visibility of balanceWarningContainer.
            if ((dirtyFlags & 0x540L) != 0) {

                    // read viewModel.isBalanceWarningEnabled
                    viewModelIsBalanceWarningEnabled = null;
                    if (viewModel != null) {
                        viewModelIsBalanceWarningEnabled = viewModel.isBalanceWarningEnabled;
                    }
                    updateRegistration(6, viewModelIsBalanceWarningEnabled);


                    if (viewModelIsBalanceWarningEnabled != null) {
                        // read viewModel.isBalanceWarningEnabled.get()
                        viewModelIsBalanceWarningEnabledGet = viewModelIsBalanceWarningEnabled.get();
                    }
                    if((dirtyFlags & 0x540L) != 0) {
                        if(viewModelIsBalanceWarningEnabledGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if(viewModelIsBalanceWarningEnabledGet) {
                            viewModelIsBalanceWarningEnabledViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                            viewModelIsBalanceWarningEnabledViewVISIBLEViewGONE = android.view.View.GONE;
                    }
            }
            // Bit 0x80 refreshes the cached balance text alone, so a text change leaves the view's
            // visibility as it was.
            if ((dirtyFlags & 0x580L) != 0) {

                    // read viewModel.cachedBalance
                    viewModelCachedBalance = null;
                    if (viewModel != null) {
                        viewModelCachedBalance = viewModel.cachedBalance;
                    }
                    updateRegistration(7, viewModelCachedBalance);


                    if (viewModelCachedBalance != null) {
                        // read viewModel.cachedBalance.get()
                        viewModelCachedBalanceGet = viewModelCachedBalance.get();
                    }
            }
        }
        // A view is written only under the same mask that recomputed its value, so the default
        // left in a local whose block was skipped never reaches a view.
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cahedBalance, viewModelCachedBalanceGet);
        }
        // Text and visibility of cahedBalance are set under different masks, so a visibility-only
        // change does not rewrite the text.
        if ((dirtyFlags & 0x520L) != 0) {

            this.cahedBalance.setVisibility(viewModelIsCachedVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dailyBalance, viewModelBalanceLimitGet);
        }
        // Every value written here comes from the 0x500 getter block; plan takes its text and
        // colour from it, while its background is set separately under 0x700.
        if ((dirtyFlags & 0x500L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.darkModeSwitch, viewModelDarkMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelVersion);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.iconHideSwitch, viewModelIconHideEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plan, viewModelPlanText);
            this.plan.setTextColor(viewModelPlanColor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showDailySummary, viewModelDailySummaryShown);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.startDay, viewModelWeekStartsOnSunday);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.startScreen, viewModelUseAutoCategorization);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // listeners are attached once, on the first full rebind

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.darkModeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback19, (androidx.databinding.InverseBindingListener)null);
            // Click wiring by id: editLimitButton 6, faq 8, policy 11, terms 12, and the two
            // remaining click views at 9 and 10.
            this.editLimitButton.setOnClickListener(mCallback18);
            this.facebook.setOnClickListener(mCallback21);
            this.faq.setOnClickListener(mCallback20);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.iconHideSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback16, (androidx.databinding.InverseBindingListener)null);
            this.policy.setOnClickListener(mCallback23);
            // remindToAddSwitch gets no callback, only the inverse listener, so toggling it writes
            // isNotificationEnabled directly instead of calling a view-model method; every other
            // switch passes null for the inverse listener and reports through a numbered callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.remindToAddSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, remindToAddSwitchCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.setBalanceWarning, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback17, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showDailySummary, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback15, (androidx.databinding.InverseBindingListener)null);
            // Switch wiring by id: startScreen 1, startDay 2, showDailySummary 3, iconHideSwitch
            // 4, setBalanceWarning 5 and darkModeSwitch 7.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.startDay, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback14, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.startScreen, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback13, (androidx.databinding.InverseBindingListener)null);
            this.terms.setOnClickListener(mCallback24);
            this.twitter.setOnClickListener(mCallback22);
        }
        // downloadUserData and loadingProgressbar are driven by opposite values of
        // isDownloadApiInProgress: while a download runs, the adapter receives false for the
        // button and true for the progress bar.
        if ((dirtyFlags & 0x501L) != 0) {

            co.meltato.feature.common.BindingAdapters.isVisibleInvisible(this.downloadUserData, viewModelIsDownloadApiInProgressGetNot);
            co.meltato.feature.common.BindingAdapters.isVisibleInvisible(this.loadingProgressbar, viewModelIsDownloadApiInProgressGet);
        }
        // The container and the switch share one boolean, so once isBalanceWarningEnabled is set
        // to true the container becomes VISIBLE and the switch checked in the same pass.
        if ((dirtyFlags & 0x540L) != 0) {

            this.balanceWarningContainer.setVisibility(viewModelIsBalanceWarningEnabledViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.setBalanceWarning, viewModelIsBalanceWarningEnabledGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.plan, viewModelBadgeDrawable);
        }
        // If this write changes the switch, remindToAddSwitchCheckedListener writes the same value
        // back to isNotificationEnabled; ObservableBoolean does not re-notify an unchanged value,
        // so the round trip stops there.
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.remindToAddSwitch, viewModelIsNotificationEnabledGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // viewModelUserGet may be null here; the included binding and the container visibility
            // are updated together under 0x502, so they always reflect the same user.
            this.user.setUser(viewModelUserGet);
            this.userContainer.setVisibility(userContainerVisibility);
        }
        // Runs last on every pass, whatever the flags, so the included binding flushes its own
        // pending changes, including those from setUser just above.
        executeBindingsOn(user);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        co.meltato.feature.settings.SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case re-reads mViewModel and passes the new checked state to the matching
        // view-model method; with no view model the event is dropped. Ids 1 to 5 and 7 map to
        // auto-categorisation, start day, daily summary, hide transaction icon, balance warning
        // and dark mode.
        switch(sourceId) {
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDailySummaryCheckChange(callbackArg_1);
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUseAutoCategorizationCheckChange(callbackArg_1);
                }
                break;
            }
            case 7: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDarkModeChange(callbackArg_1);
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBalanceWarningCheckChange(callbackArg_1);
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHideTransactionIconChanged(callbackArg_1);
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartDayCheckChange(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Click dispatch works the same way: the id carried by the OnClickListener wrapper selects a
     * no-argument view-model call, and a null view model turns the click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.meltato.feature.settings.SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids 6, 8, 9, 10, 11 and 12 each have one case; an id matching none of them does nothing.
        switch(sourceId) {
            case 12: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTermsTap();
                }
                break;
            }
            case 9: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFacebookTap();
                }
                break;
            }
            case 8: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFaqTap();
                }
                break;
            }
            case 11: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPrivacyTap();
                }
                break;
            }
            case 10: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTwitterTap();
                }
                break;
            }
            case 6: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditLimitClicked();
                }
                break;
            }
        }
    }
}
