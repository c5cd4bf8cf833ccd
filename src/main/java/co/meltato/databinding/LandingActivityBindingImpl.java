/*
 * Drives the landing screen from a LandingViewModel and hosts the nested logo and onboarding
 * bindings. setViewModel observes the model in local field 2 and marks 0x4, while invalidateAll
 * marks 0x8 and also invalidates both nested bindings. executeBindings reads isOnboardingVisible
 * when 0x4 or 0x8 is set and shows one of the two included roots while hiding the other. It
 * installs the click listeners only on 0x8, then runs both nested bindings' passes. Clicks reach
 * _internalCallbackOnClick, which dispatches by source id to signup or login on the current model.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.feature.authentication.landing.LandingViewModel;
import co.meltato.generated.callback.OnClickListener;

import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: 0x1 logo and 0x2 onboarding (the included bindings), 0x4 the view model, 0x8 a full
 * rebind. Callback source id 1 is the sign-up click and 2 the log-in click.
 */
public class LandingActivityBindingImpl extends LandingActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both included layouts sit directly under the root (slot 0); their bindings land in
        // slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 is the LinearLayout that holds both includes; the landing_logo binding goes into
        // slot 3 and the landing_onboarding binding into slot 4, in that order.
        sIncludes.setIncludes(0, 
            new String[] {"landing_logo", "landing_onboarding"},
            new int[] {3, 4},
            new int[] {R.layout.landing_logo,
                R.layout.landing_onboarding});
        // No view is found by id; every slot comes from tags or includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback49;

    // Stale state flags for reuse
    private long mDirtyFlags = -1L;

    public LandingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, sign-up button 1, log-in button 2, logo binding 3, onboarding
        // binding 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LandingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: logo 0, onboarding 1, viewModel 2.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[2]
            , (LandingLogoBinding) bindings[3]
            , (LandingOnboardingBinding) bindings[4]
            , (MaterialButton) bindings[1]
            );
        this.login.setTag(null);
        // Registers logo as a contained binding of this one; onboarding gets the same treatment
        // below.
        setContainedBinding(this.logo);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.onboarding);
        this.signup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new OnClickListener(this, 1);
        mCallback49 = new OnClickListener(this, 2);
        // Called last, after the callbacks exist, so the first pass can install them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Cascades to the nested bindings so they also report pending work; their passes run from
        // executeBindingsOn.
        logo.invalidateAll();
        onboarding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, even when this binding has
        // no flags set.
        if (logo.hasPendingBindings()) {
            return true;
        }
        if (onboarding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LandingViewModel ViewModel) {
        // Observes the new model in slot 2; a previous model stops being observed.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 alone recomputes visibility, since 0x4 & 0xc is nonzero, but keeps the
            // listeners, since 0x4 & 0x8 is zero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both nested bindings so they use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        logo.setLifecycleOwner(lifecycleOwner);
        onboarding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogo((LandingLogoBinding) object, fieldId);
            case 1 :
                return onChangeOnboarding((LandingOnboardingBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((LandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogo(LandingLogoBinding Logo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnboarding(LandingOnboardingBinding Onboarding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only an all-properties change from the model counts; a change to a single property is
     * ignored.
     */
    private boolean onChangeViewModel(LandingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
            // Snapshot and reset under the lock, so a change during the pass triggers a later pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LandingViewModel viewModel = mViewModel;
        boolean viewModelOnboardingVisible = false;
        int viewModelOnboardingVisibleViewGONEViewVISIBLE = 0;
        int viewModelOnboardingVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xcL) != 0) {

                // With no model, onboardingVisible stays false, so the logo shows and the
                // onboarding is hidden.
                if (viewModel != null) {
                    // read viewModel.onboardingVisible
                    viewModelOnboardingVisible = viewModel.isOnboardingVisible();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelOnboardingVisible) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.onboardingVisible ? View.GONE : View.VISIBLE
                viewModelOnboardingVisibleViewGONEViewVISIBLE = ((viewModelOnboardingVisible) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.onboardingVisible ? View.VISIBLE : View.GONE
                viewModelOnboardingVisibleViewVISIBLEViewGONE = ((viewModelOnboardingVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Both callbacks read mViewModel when they fire, so they are set on a full rebind only.
        if ((dirtyFlags & 0x8L) != 0) {
            // login gets callback 2 and signup callback 1, matching the source ids handled in
            // _internalCallbackOnClick.
            this.login.setOnClickListener(mCallback49);
            this.signup.setOnClickListener(mCallback48);
        }
        // Example: with onboardingVisible true the logo root is GONE and the onboarding root
        // VISIBLE; with false, the reverse. Exactly one of the two is shown.
        if ((dirtyFlags & 0xcL) != 0) {
            this.logo.getRoot().setVisibility(viewModelOnboardingVisibleViewGONEViewVISIBLE);
            this.onboarding.getRoot().setVisibility(viewModelOnboardingVisibleViewVISIBLEViewGONE);
        }
        // The nested passes run on every pass, whatever this binding's flags are, so pending work
        // in logo or onboarding is flushed here.
        executeBindingsOn(logo);
        executeBindingsOn(onboarding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LandingViewModel viewModel = mViewModel;

        // The model is read once before dispatch; if it is missing, either click does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.signup();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.login();
                }
                break;
            }
        }
    }
}
