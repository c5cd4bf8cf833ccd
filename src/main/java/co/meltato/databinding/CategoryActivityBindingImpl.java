/*
 * Binds the category editor screen to a CategoryViewModel: the toolbar title, the icon image,
 * which of the color and icon pickers are shown, and a two-way name text field. The view model is
 * observed in slot 1 and its isChangingColor LiveData in slot 0. Their notifications become bits
 * in mDirtyFlags through onFieldChange, and executeBindings rereads only the values whose bits are
 * set. Typing in the name field flows back through an InverseBindingListener to setName, and a
 * click on the type container reaches onTypeClicked through _internalCallbackOnClick. The text
 * watcher and the click listener are attached only on a full rebind.
 */
package co.meltato.databinding;

import co.meltato.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CategoryActivityBindingImpl extends CategoryActivityBinding implements co.meltato.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.meltato.R.id.appbar, 8);
        sViewsWithIds.put(co.meltato.R.id.revealBackground, 9);
        sViewsWithIds.put(co.meltato.R.id.reveal, 10);
        sViewsWithIds.put(co.meltato.R.id.name, 11);
        // Views found by id go to the listed indexes; the remaining views, at indexes 0 to 7, are
        // located by their binding tags.
        sViewsWithIds.put(co.meltato.R.id.fab, 12);
    }
    // views
    private final android.widget.EditText mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel
            co.meltato.feature.category.add.CategoryViewModel viewModel = mViewModel;

            // With no view model yet, typed text is dropped rather than stored.
            if (viewModel != null) {
                viewModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bits: 0x1 for the isChangingColor LiveData, 0x2 for a replaced view model or a change with
     * field id 0, 0x4 for field id 11, 0x8 for field id 34, and 0x10 for a full rebind.
     */
    private long mDirtyFlags = -1L;
    public CategoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: indexes 0 to 7 hold the tagged views and 8 to 12 the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CategoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the isChangingColor LiveData and 1 for the view model
        // itself.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.colorChange.setTag(null);
        this.colorList.setTag(null);
        this.iconChange.setTag(null);
        this.iconList.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.root.setTag(null);
        this.toolbar.setTag(null);
        this.typeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new co.meltato.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback45 is created, so the first pass, which sets the click listener,
        // never attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x10, which every mask in executeBindings includes, so
                // all values are reread and the listeners are attached again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((co.meltato.feature.category.add.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(co.meltato.feature.category.add.CategoryViewModel ViewModel) {
        // Moves the slot 1 observer from the old view model to this one, so its property changes
        // reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every read mask, so a new view model refreshes the title, icon, name
            // and picker visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries the LiveData and slot 1 the view model, matching the registration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChangingColor((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((co.meltato.feature.category.add.CategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsChangingColor(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsChangingColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(co.meltato.feature.category.add.CategoryViewModel ViewModel, int fieldId) {
        // Field id 0 dirties everything that depends on the view model. Field id 11 reruns only
        // the icon read (mask 0x16), and field id 34 reruns only the name read (mask 0x1a). Other
        // ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 34: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so changes made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isChangingColor
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsChangingColor = null;
        // viewModel
        co.meltato.feature.category.add.CategoryViewModel viewModel = mViewModel;
        // viewModel.name
        java.lang.String viewModelName = null;
        // viewModel.categoryIcon
        int viewModelCategoryIcon = 0;
        // safeUnbox(viewModel.isChangingColor.getValue())
        boolean viewModelIsChangingColorGetValue = false;
        // !safeUnbox(viewModel.isChangingColor.getValue())
        boolean isChangingColorBooleanNot = false;
        // viewModel.isEditing()
        boolean viewModelIsEditing = false;
        // toolbar.getResources()
        android.content.res.Resources toolbarResources = null;
        // viewModel.isChangingColor.getValue()
        java.lang.Boolean viewModelIsChangingColorGetValue1 = null;
        // viewModel.isEditing() ? R.string.edit_category_title : R.string.add_category_title
        int viewModelIsEditingRSStringEditCategoryTitleRSStringAddCategoryTitle = 0;
        // toolbar.getResources().getString(viewModel.isEditing() ? R.string.edit_category_title : R.string.add_category_title)
        java.lang.String toolbarResourcesGetStringViewModelIsEditingRSStringEditCategoryTitleRSStringAddCategoryTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 means the LiveData changed, the view model changed, or a full rebind was
            // requested.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isChangingColor
                        viewModelIsChangingColor = viewModel.isChangingColor();
                    }
                    // Keeps slot 0 watching the current view model's LiveData, or drops it when
                    // there is none.
                    updateLiveDataRegistration(0, viewModelIsChangingColor);


                    // A null view model, LiveData or value unboxes to false, so colorChange and
                    // colorList receive true while iconChange and iconList receive false.
                    if (viewModelIsChangingColor != null) {
                        // read viewModel.isChangingColor.getValue()
                        viewModelIsChangingColorGetValue1 = viewModelIsChangingColor.getValue();
                    }


                    // read safeUnbox(viewModel.isChangingColor.getValue())
                    viewModelIsChangingColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChangingColorGetValue1);


                // read !safeUnbox(viewModel.isChangingColor.getValue())
                isChangingColorBooleanNot = !viewModelIsChangingColorGetValue;
            }
            // A null view model counts as not editing and gives add_category_title. For example,
            // isEditing true picks edit_category_title, which is turned into a string through the
            // toolbar's resources.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditing()
                        viewModelIsEditing = viewModel.isEditing();
                    }
                if(viewModelIsEditing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read viewModel.isEditing() ? R.string.edit_category_title : R.string.add_category_title
                viewModelIsEditingRSStringEditCategoryTitleRSStringAddCategoryTitle = ((viewModelIsEditing) ? (co.meltato.R.string.edit_category_title) : (co.meltato.R.string.add_category_title));


                // read toolbar.getResources()
                toolbarResources = toolbar.getResources();


                // read toolbar.getResources().getString(viewModel.isEditing() ? R.string.edit_category_title : R.string.add_category_title)
                toolbarResourcesGetStringViewModelIsEditingRSStringEditCategoryTitleRSStringAddCategoryTitle = toolbarResources.getString(viewModelIsEditingRSStringEditCategoryTitleRSStringAddCategoryTitle);
            }
            // With no view model the icon resource stays 0, and 0 is still passed to
            // setVectorSrcCompat.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryIcon
                        viewModelCategoryIcon = viewModel.getCategoryIcon();
                    }
            }
            // The name stays null when there is no view model.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {

            co.meltato.feature.common.BindingAdapters.setVectorSrcCompat(this.colorChange, viewModelCategoryIcon);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The flags are opposite: when isChangingColor is true, the icon views get true and
            // the color views get false.
            co.meltato.feature.common.BindingAdapters.isVisibleOrNot(this.colorChange, isChangingColorBooleanNot);
            co.meltato.feature.common.BindingAdapters.isVisibleOrNot(this.colorList, isChangingColorBooleanNot);
            co.meltato.feature.common.BindingAdapters.isVisibleOrNot(this.iconChange, viewModelIsChangingColorGetValue);
            co.meltato.feature.common.BindingAdapters.isVisibleOrNot(this.iconList, viewModelIsChangingColorGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Shows the name string; edits made by the user come back through
            // mboundView5androidTextAttrChanged, which calls setName.
            co.meltato.feature.common.BindingAdapters.bindIntegerInText(this.mboundView5, viewModelName);
        }
        // Attached only on a full rebind, because neither the watcher nor mCallback45 depends on
        // the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.typeContainer.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The title changes only when 0x12 is set: a new view model, a field id 0 change, or a
            // full rebind.
            this.toolbar.setTitle(toolbarResourcesGetStringViewModelIsEditingRSStringEditCategoryTitleRSStringAddCategoryTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.meltato.feature.category.add.CategoryViewModel viewModel = mViewModel;

        // sourceId is not checked because mCallback45 is the only callback; with no view model,
        // the click does nothing.
        if (viewModel != null) {
            viewModel.onTypeClicked();
        }
    }
}
