/*
 * Binds two TextViews of the add-receipt sheet as actions, sets their start drawables and routes
 * their clicks to the ReceiptBottomSheet parent. Source ids 1 and 2 from the two OnClickListener
 * instances pick the gallery or the camera handler in _internalCallbackOnClick. Dirty bit 0 marks
 * a new parent and bit 1 the first full pass. Only bit 1 leads to view work, because the handlers
 * read mParent at click time.
 */
package co.meltato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meltato.BR;
import co.meltato.R;

public class AddReceiptBottomsheetBindingImpl extends AddReceiptBottomsheetBinding implements co.meltato.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed: all three views used from code carry binding tags and fill slots 0
        // to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public AddReceiptBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout and the two action TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddReceiptBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new co.meltato.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 given here are the sourceId values that the click switch tests.
        mCallback6 = new co.meltato.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks the full pass that sets the drawables and listeners.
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
        if (BR.parent == variableId) {
            setParent((co.meltato.feature.operation.ReceiptBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParent(@Nullable co.meltato.feature.operation.ReceiptBottomSheet Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // Sets bit 0, but executeBindings tests only 0x2, so a new parent changes no views;
            // clicks still reach it because mParent is read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meltato.feature.operation.ReceiptBottomSheet parent = mParent;
        // Drawables and listeners are set once on the first pass; none of them depends on parent.
        if ((dirtyFlags & 0x2L) != 0) {

            // AppCompatResources resolves the drawable with the view's own context, which also
            // handles vector drawables on older platform versions.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_gallery_dark_24));
            this.mboundView1.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView2, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_camera_dark_24));
            this.mboundView2.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the gallery row and 2 is the camera row; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // parent != null
                boolean parentJavaLangObjectNull = false;
                // parent
                co.meltato.feature.operation.ReceiptBottomSheet parent = mParent;


                // Uses a local copy of mParent, so the check and the call see the same object; a
                // click with no parent is ignored.
                parentJavaLangObjectNull = (parent) != (null);
                if (parentJavaLangObjectNull) {




                    parent.onAddReceiptFromGallery();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // parent
                co.meltato.feature.operation.ReceiptBottomSheet parent = mParent;
                // parent != null
                boolean parentJavaLangObjectNull = false;



                // Same null guard for the camera action.
                parentJavaLangObjectNull = (parent) != (null);
                if (parentJavaLangObjectNull) {




                    parent.onTakeReceiptPhoto();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parent
        flag 1 (0x2L): null
    flag mapping end*/
}
