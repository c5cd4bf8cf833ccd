/*
 * Applies the bound user to the view_user layout. setUser stores the user, marks dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the dirty bits under the lock, then
 * pushes the user into the image and the user's name and email into the two text views. The
 * constructor maps four views by position, clears their tags and calls invalidateAll, so the first
 * pass also sets the image text size. setNotBold only stores the value and marks no bit.
 */
package co.meltato.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.model.user.User;

public class ViewUserBindingImpl extends ViewUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // dirty flags: 0x1 user, 0x4 initial binding
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects four views from root into an array; slots 0 to 3 are the frame, the
    // image and the two text views that the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields are registered, so onFieldChange has nothing to react to and
    // returns false.
    super(bindingComponent, root, 0
        , (co.meltato.feature.common.ProfileImageView) bindings[1]
        );
    this.image.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Tagging the root lets a later bind call on the same view find this binding again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing leaves only the initial bit set; the 0x5 mask in
        // executeBindings still matches it, because 0x4 is part of 0x5.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones starting value that exists before
      // invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.user == variableId) {
      setUser((User) variable);
    }
    else if (BR.notBold == variableId) {
      setNotBold((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized(this) {
      // Set under the lock so the bit is not lost while executeBindings is copying and zeroing the
      // flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }
  public void setNotBold(boolean NotBold) {
    this.mNotBold = NotBold;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen together, so a setUser that arrives during the rest of this
      // method sets a fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userName = null;
    boolean boolean0 = false;
    java.lang.String userEmail = null;
    int userNameVisibility = 0;
    co.meltato.model.user.User user = mUser;

    // Mask 0x5 combines the user bit 0x1 and the initial bit 0x4, so the texts are refreshed on
    // the first pass and after every setUser.
    if ((dirtyFlags & 0x5L) != 0) {

            // With a null user, name and email stay null; the name view is then hidden and both
            // texts are cleared.
            if (user != null) {
                // read user.name
                userName = user.name;
                // read user.email
                userEmail = user.email;
            }


            // read TextUtils.isEmpty(user.name)
            boolean0 = TextUtils.isEmpty(userName);
        if((dirtyFlags & 0x5L) != 0) {
            if(boolean0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
            // read TextUtils.isEmpty(user.name) ? View.GONE : View.VISIBLE
            userNameVisibility = ((boolean0) ? (View.GONE) : (View.VISIBLE));
    }
    // batch finished
    if ((0x4L & dirtyFlags) != 0) {
            // Runs only on the initial pass, because only invalidateAll sets 0x4.
            this.image.setTextSize(R.dimen.text_subheading);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.image.setUser(user);
        TextViewBindingAdapter.setText(this.mboundView2, userName);
        // Example: a user with an empty name gets View.GONE here, while the email line keeps
        // showing.
        this.mboundView2.setVisibility(userNameVisibility);
        TextViewBindingAdapter.setText(this.mboundView3, userEmail);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
