/*
 * Renders a dialog with a message and an input field. message drives a TextView's text and
 * visibility, and inputText is pushed into an EditText through BindingAdapters.bindIntegerInText.
 * Each setter sets its own dirty bit (0x1 message, 0x2 inputText) and schedules a rebind;
 * invalidateAll sets 0x4, which counts for both. executeBindings reads and clears the flags under
 * the lock, then updates only the views whose inputs changed.
 */
package co.meltato.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.feature.common.BindingAdapters;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputDialogBindingImpl extends TextInputDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // name_input has no expression and is kept by id at index 3; slots 0 to 2 hold the root,
        // the message TextView and the EditText.
        sViewsWithIds.put(R.id.name_input, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final EditText mboundView2;

    /**
     * All bits start set, so the dialog counts as pending before its first rebind.
     */
    private long mDirtyFlags = -1L;

    public TextInputDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextInputDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 passes both the 0x5 and the 0x6 tests, so a full invalidation rewrites the
            // message view and the EditText.
            mDirtyFlags = 0x4L;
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
        // Only the message and inputText ids are accepted; any other id returns false.
        if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else if (BR.inputText == variableId) {
            setInputText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized(this) {
            // Bit 0x1 flags only the message-driven TextView for the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setInputText(@Nullable String inputText) {
        this.mInputText = inputText;
        synchronized(this) {
            // Bit 0x2 flags only the EditText for the next rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.inputText);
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
        String message = mMessage;
        String inputText = mInputText;
        int messageUtilIsEmptyMessageVISIBLEMessageUtilIsEmptyMessageGONE = 0;
        boolean messageUtilIsEmptyMessage = false;

        // 0x5 means the message changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


                // read TextUtils.isEmpty(message)
                messageUtilIsEmptyMessage = TextUtils.isEmpty(message);
            if((dirtyFlags & 0x5L) != 0) {
                if(messageUtilIsEmptyMessage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE
                messageUtilIsEmptyMessageVISIBLEMessageUtilIsEmptyMessageGONE = ((messageUtilIsEmptyMessage) ? (View.GONE) : (View.VISIBLE));
        }
        // TextUtils.isEmpty is true for both null and "". For example, a null message leaves the
        // TextView GONE, while "Saved" makes it VISIBLE and shows that text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(messageUtilIsEmptyMessageVISIBLEMessageUtilIsEmptyMessageGONE);
            TextViewBindingAdapter.setText(this.mboundView1, message);
        }
        // 0x6 means inputText changed or everything was invalidated. A change to the message alone
        // leaves the EditText untouched, so text in the field is not replaced.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindIntegerInText(this.mboundView2, inputText);
        }
    }
}
