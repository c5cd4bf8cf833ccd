package co.meltato;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bits: 0x1 means uiModel changed and 0x2 means a full rebind. 0x4 and 0x8 only record
 * which branch of the isSelected check ran.
 */
public class IconItemBindingImpl extends IconItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views are found by their tags: root 0, circle 1 and icon 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public IconItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so it rebinds everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is uiModel. Any other id returns false.
        if (BR.uiModel == variableId) {
            setUiModel((co.meltato.feature.category.add.icon.IconUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable co.meltato.feature.category.add.icon.IconUiModel UiModel) {
        // IconUiModel is immutable, so nothing is observed: a new model arrives only through here.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meltato.feature.category.add.icon.IconUiModel uiModel = mUiModel;
        int uiModelBackgroundColor = 0;
        int uiModelIconResource = 0;
        boolean uiModelIsSelected = false;
        float uiModelIsSelectedFloat10fFloat04f = 0f;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves color and icon at 0 and shows the cell as not selected.
                if (uiModel != null) {
                    // read uiModel.backgroundColor
                    uiModelBackgroundColor = uiModel.getBackgroundColor();
                    // read uiModel.iconResource
                    uiModelIconResource = uiModel.getIconResource();
                    // read uiModel.isSelected
                    uiModelIsSelected = uiModel.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(uiModelIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read uiModel.isSelected ? 1.0f : 0.4f
                uiModelIsSelectedFloat10fFloat04f = ((uiModelIsSelected) ? (1.0f) : (0.4f));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The selected icon is drawn opaque, the others faded.
            if(getBuildSdkInt() >= 11) {

                this.mboundView0.setAlpha(uiModelIsSelectedFloat10fFloat04f);
            }
            co.meltato.feature.common.BindingAdapters.setTint(this.mboundView1, uiModelBackgroundColor);
            co.meltato.feature.common.BindingAdapters.setVectorSrcCompat(this.mboundView2, uiModelIconResource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
        flag 2 (0x4L): uiModel.isSelected ? 1.0f : 0.4f
        flag 3 (0x8L): uiModel.isSelected ? 1.0f : 0.4f
    flag mapping end*/
}
