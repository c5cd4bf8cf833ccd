/*
 * Holds the concrete binding for the category manage row, finding the root, the divider and the
 * button by id. It passes the divider and the button to the base class and keeps the root itself.
 * The layout declares no variables or observables, so the single dirty bit is set only by
 * invalidateAll and cleared by executeBindings. A rebind therefore changes no view and only resets
 * the pending state.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;

public class CategoryManageItemBindingImpl extends CategoryManageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots in the bindings array. Slot 0 is the root, so the divider takes slot
    // 1 and the button slot 2, matching the casts in the private constructor.
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.button, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public CategoryManageItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 3 covers the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CategoryManageItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: nothing observable is registered, so onFieldChange is never reached with
    // a real slot.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (View) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root view, which lets a later bind on the same view
    // find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this layout uses; any value other than zero makes
        // hasPendingBindings report true.
        mDirtyFlags = 0x1L;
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
    // Returns true for any variable id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the pending flag; there are no expressions to write into views.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
