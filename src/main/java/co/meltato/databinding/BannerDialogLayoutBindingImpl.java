/*
 * Binds a dialog layout made of a root container, two text views and a button to a dialog model
 * and a boxed visibility flag. Setting either variable, or a change in one of the model's three
 * LiveData resource ids, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose bits are set. Each text view and
 * the button get their text from a resource id read from the model, and the container's visibility
 * follows the flag. The three LiveData objects are observed in local field slots 0 to 2, and
 * onFieldChange maps a notification from a slot back to its dirty bit.
 */
package co.meltato.databinding;

import co.meltato.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BannerDialogLayoutBindingImpl extends BannerDialogLayoutBinding  {

    /**
     * Both are null: there are no included layouts and no views are found by id, so mapBindings
     * locates the four views only through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView1;
    /**
     * Only the container and the button are passed to the superclass constructor, so the title and
     * description text views are kept here.
     */
    private final android.widget.TextView mboundView2;

    /**
     * Bit map of what must be rebound: 0x1, 0x2 and 0x4 for the description, title and button-text
     * LiveData, 0x8 for the model, 0x10 for the visibility flag and 0x20 for a full rebind. It
     * starts with every bit set, but the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    public BannerDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an array of 4 views: the root at index 0, the two text views at 1
        // and 2, and the button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BannerDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one for each LiveData the bindings watch.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            );
        // Clears the tags used during view lookup; setRootTag then ties the root view to this
        // binding.
        this.dialogContainer.setTag(null);
        this.handleButton.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier partial bits are replaced by the full-rebind
                // bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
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
        // Returns false for a variable id this layout does not declare, and nothing is changed.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((co.meltato.feature.home.calendar.FtuxDialogModel) variable);
        }
        else if (BR.isLayoutVisible == variableId) {
            setIsLayoutVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(co.meltato.feature.home.calendar.FtuxDialogModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model invalidates all three text bindings, because masks 0x29, 0x2a and 0x2c
            // all include 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setIsLayoutVisible(java.lang.Boolean IsLayoutVisible) {
        this.mIsLayoutVisible = IsLayoutVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isLayoutVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
                // the description, 1 the title and 2 the button text.
                return onChangeModelDescriptionId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelTitleId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelButtonTextId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDescriptionId(androidx.lifecycle.LiveData<java.lang.Integer> ModelDescriptionId, int fieldId) {
        // Only fieldId 0 marks the description dirty; any other id is ignored and reported as
        // unhandled.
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
    private boolean onChangeModelTitleId(androidx.lifecycle.LiveData<java.lang.Integer> ModelTitleId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelButtonTextId(androidx.lifecycle.LiveData<java.lang.Integer> ModelButtonTextId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Takes and clears the bits under the lock, so a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        co.meltato.feature.home.calendar.FtuxDialogModel model = mModel;
        // model.descriptionId
        androidx.lifecycle.LiveData<java.lang.Integer> modelDescriptionId = null;
        // isLayoutVisible
        java.lang.Boolean isLayoutVisible = mIsLayoutVisible;
        // model.buttonTextId
        androidx.lifecycle.LiveData<java.lang.Integer> modelButtonTextId = null;
        // model.titleId
        androidx.lifecycle.LiveData<java.lang.Integer> modelTitleId = null;
        // safeUnbox(isLayoutVisible)
        boolean isLayoutVisibleBoolean = false;
        // model.descriptionId.getValue()
        java.lang.Integer modelDescriptionIdGetValue = null;
        // model.titleId.getValue()
        java.lang.Integer modelTitleIdGetValue = null;
        // model.buttonTextId.getValue()
        java.lang.Integer modelButtonTextIdGetValue = null;

        // 0x2f covers every model-related bit plus the full-rebind bit. For example, a title
        // LiveData change sets only 0x2, so only the 0x2a block reads the title and only
        // mboundView1 is rewritten.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {

                if (model != null) {
                    // read model.descriptionId
                    modelDescriptionId = model.getDescriptionId();
                }
                // Re-registering on every pass moves the observer to the current model's LiveData,
                // or drops it when the model is null.
                updateLiveDataRegistration(0, modelDescriptionId);

                // With a null model or LiveData the value stays null, and that null is passed on
                // to setTextFromRes.
                if (modelDescriptionId != null) {
                    // read model.descriptionId.getValue()
                    modelDescriptionIdGetValue = modelDescriptionId.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (model != null) {
                    // read model.titleId
                    modelTitleId = model.getTitleId();
                }
                updateLiveDataRegistration(1, modelTitleId);

                if (modelTitleId != null) {
                    // read model.titleId.getValue()
                    modelTitleIdGetValue = modelTitleId.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (model != null) {
                    // read model.buttonTextId
                    modelButtonTextId = model.getButtonTextId();
                }
                updateLiveDataRegistration(2, modelButtonTextId);

                if (modelButtonTextId != null) {
                    // read model.buttonTextId.getValue()
                    modelButtonTextIdGetValue = modelButtonTextId.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // read safeUnbox(isLayoutVisible)
                isLayoutVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLayoutVisible);
        }
        // Uses the same 0x30 mask as above: the flag bit or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            co.meltato.feature.common.BindingAdapters.isVisible(this.dialogContainer, isLayoutVisibleBoolean);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            co.meltato.feature.common.BindingAdapters.setTextFromRes(this.handleButton, modelButtonTextIdGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            co.meltato.feature.common.BindingAdapters.setTextFromRes(this.mboundView1, modelTitleIdGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            co.meltato.feature.common.BindingAdapters.setTextFromRes(this.mboundView2, modelDescriptionIdGetValue);
        }
    }
}
