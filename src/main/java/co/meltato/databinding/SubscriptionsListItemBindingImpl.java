/*
 * Puts a Subscription's title into the row's text view in subscriptions_list_item. setItem stores
 * the item, ORs in 0x1 and requests a rebind, and invalidateAll, also run by the constructor, sets
 * 0x2. On the next pass executeBindings takes and clears the flags under the lock and, when either
 * bit is set, writes item.title, or no text for a null item. The subscribe button is only handed
 * to the base class.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.meltato.BR;
import co.meltato.R;

/**
 * Binds the subscription's title. Bit 0x1 means the item changed and 0x2 means rebind
 * everything.
 */
public class SubscriptionsListItemBindingImpl extends SubscriptionsListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only subscribe is looked up by id, into slot 2.
    sViewsWithIds.put(R.id.subscribe, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public SubscriptionsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array: the root and the title view come from their binding
    // tags, and subscribe comes from sViewsWithIds at slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SubscriptionsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Subscription is not observable, so there is no observed field.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 28: item
    if (BR.item == variableId) {
      // Any other type raises ClassCastException; null is accepted and clears the title on the
      // next pass.
      setItem((co.meltato.model.billing.Subscription) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable co.meltato.model.billing.Subscription Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps a 0x2 still pending from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      // Clearing inside the lock means a setItem made during this pass leaves its own bit for the
      // following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    co.meltato.model.billing.Subscription item = mItem;

    // After setItem alone the flags are 0x1, 0x1 & 0x3 is 1 and the title is read; after
    // invalidateAll they are 0x2 with the same result.
    if ((dirtyFlags & 0x3L) != 0) {



      if (item != null) {
        // read item.title
        itemTitle = item.title;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // setText leaves the view alone when the text already matches, so binding the same title
      // again changes nothing visible.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
    }
  }

  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
