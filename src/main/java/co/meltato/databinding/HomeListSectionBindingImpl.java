/*
 * Fills a section header from a TransactionsAdapter.Section, putting its name into the date text
 * and its total into the value text. setData stores the section, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2, and executeBindings applies both texts when either bit is set.
 * The section is not observed, so changes to its fields appear only after setData or invalidateAll
 * runs again.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meltato.BR;
import co.meltato.feature.home.list.TransactionsAdapter;

public class HomeListSectionBindingImpl extends HomeListSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by id; all three slots come from tagged views.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RelativeLayout relativeLayout;

  public HomeListSectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeListSectionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed here.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.date.setTag(null);
    this.relativeLayout = (RelativeLayout) bindings[0];
    this.relativeLayout.setTag(null);
    this.value.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x2, which the mask 0x3 in executeBindings picks up.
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
    if (BR.data == variableId) {
      setData((TransactionsAdapter.Section) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable TransactionsAdapter.Section Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every reported change returns false and causes no rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock so that a later setData sets new bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String dataName = null;
    // field co.meltato.feature.home.list.TransactionsAdapter.Section.total
    String dataTotal = null;
    // field co.meltato.feature.home.list.TransactionsAdapter.Section
    TransactionsAdapter.Section data = mData;

    // 0x3 combines the new-data bit and the full-refresh bit; with null data both texts are set to
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (data != null) {
        // read field co.meltato.feature.home.list.TransactionsAdapter.Section.name
        dataName = data.name;
        // read field co.meltato.feature.home.list.TransactionsAdapter.Section.total
        dataTotal = data.total;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.date, dataName);
      TextViewBindingAdapter.setText(this.value, dataTotal);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
