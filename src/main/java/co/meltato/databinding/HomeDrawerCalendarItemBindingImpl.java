/*
 * Binds one calendar row of the home drawer to a DrawerAdapter.ItemViewModel and passes row clicks
 * to a DrawerAdapter.ActionCallback. Setters and item property changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots those bits and updates just the
 * views whose inputs changed. The icon, the name text and color, and the value's visibility all
 * follow from whether the item has a calendar, whether it is locked and whether it offers a
 * subscription. The click listener is attached on the first full bind and reads the current item
 * and callback when clicked.
 */
package co.meltato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meltato.BR;
import co.meltato.R;

public class HomeDrawerCalendarItemBindingImpl extends HomeDrawerCalendarItemBinding implements co.meltato.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both null, mapBindings pulls in no nested layouts and locates no extra views by id,
        // so only the four tagged views fill the binding slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public HomeDrawerCalendarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeDrawerCalendarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the item registered in setItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.value.setTag(null);
        // Tags the root with this binding so that DataBindingUtil lookups on that root return it.
        setRootTag(root);
        // listeners
        mCallback41 = new co.meltato.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit and the only one that makes executeBindings attach
                // the click listener. Assigning it replaces the field's all-ones starting value.
                mDirtyFlags = 0x40L;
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
        // Returns false for ids this layout does not declare; a known id given a value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((co.meltato.feature.home.drawer.DrawerAdapter.ItemViewModel) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((co.meltato.feature.home.drawer.DrawerAdapter.ActionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.meltato.feature.home.drawer.DrawerAdapter.ItemViewModel Item) {
        // Moves observable slot 0 to the new item so that its property changes reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable co.meltato.feature.home.drawer.DrawerAdapter.ActionCallback Callback) {
        // No view reads the callback; _internalCallbackOnClick reads mCallback at click time, so a
        // new callback applies from the next click.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((co.meltato.feature.home.drawer.DrawerAdapter.ItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(co.meltato.feature.home.drawer.DrawerAdapter.ItemViewModel Item, int fieldId) {
        // Maps each item property to a dirty bit: BR._all to 0x1, locked to 0x4, calendar to 0x8,
        // value to 0x10 and showSubscribe to 0x20. Any other property returns false and schedules
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.locked) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.calendar) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showSubscribe) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the same lock the setters use, then works outside
        // it; a change during this pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meltato.feature.home.drawer.DrawerAdapter.ItemViewModel item = mItem;
        co.meltato.feature.home.drawer.DrawerAdapter.ActionCallback callback = mCallback;
        boolean itemLocked = false;
        java.lang.String itemValue = null;
        co.meltato.model.calendar.Calendar itemCalendar = null;
        boolean itemCalendarNull = false;
        int itemCalendarNullTextColor = 0;
        int itemCalendarNullIcon = 0;
        int itemCalendarNullValueVisibility = 0;
        boolean itemLockedOrCalendarNull = true;
        int itemLockedOrCalendarNullVisibility = 0;
        boolean itemShowSubscribe = false;
        java.lang.String itemShowSubscribeText = null;
        java.lang.String itemCalendarName = null;
        java.lang.String itemCalendarNullNameText = null;

        // 0x7d is every input bit except 0x2, the callback. Higher bits are added below to record
        // which side of a condition was taken, so later steps read only the sub-values that side
        // needs.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x4dL) != 0) {
                    if (item != null) {
                        // read item.locked
                        itemLocked = item.locked;
                    }
                if((dirtyFlags & 0x4dL) != 0) {
                    // Not locked (0x200) means the locked-or-no-calendar test will need
                    // item.calendar, which the calendar block may have skipped.
                    if(itemLocked) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // The value text needs only the item, value and full-rebind bits (0x51); a null item
            // leaves itemValue null and clears the text.
            if ((dirtyFlags & 0x51L) != 0) {



                    if (item != null) {
                        // read item.value
                        itemValue = item.getValue();
                    }
            }
            // 0x69 joins the calendar inputs with showSubscribe because the name text uses both; a
            // null item counts as having no calendar.
            if ((dirtyFlags & 0x69L) != 0) {


                    if (item != null) {
                        // read item.calendar
                        itemCalendar = item.calendar;
                    }

                    // read (item.calendar == null)
                    itemCalendarNull = (itemCalendar) == (null);
                if((dirtyFlags & 0x49L) != 0) {
                    if(itemCalendarNull) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x40000 (no calendar) calls for the showSubscribe text and 0x20000 (has
                // calendar) calls for the calendar name, so only one of the two is read.
                if((dirtyFlags & 0x69L) != 0) {
                    if(itemCalendarNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // With no calendar the row shows the add icon, an accent-colored name and a hidden
                // value; with a calendar it shows the lock icon, primary text color and a visible
                // value.
                if ((dirtyFlags & 0x49L) != 0) {
                        // read (item.calendar == null) ? @attr/colorAccent : @android:attr/textColorPrimary
                        itemCalendarNullTextColor = ((itemCalendarNull) ? (R.attr.colorAccent) : (android.R.attr.textColorPrimary));
                        // read (item.calendar == null) ? R.drawable.ic_add_azure_24 : R.drawable.ic_lock_grey_24
                        itemCalendarNullIcon = ((itemCalendarNull) ? (R.drawable.ic_add_azure_24) : (R.drawable.ic_lock_grey_24));
                        // read (item.calendar == null) ? View.GONE : View.VISIBLE
                        itemCalendarNullValueVisibility = ((itemCalendarNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        // Example: only locked changes, from true to false, so dirtyFlags is 0x4. The 0x69 mask
        // misses and the calendar was not read above, but 0x200 was set, so this block reads the
        // calendar before the locked-or-no-calendar test.
        if ((dirtyFlags & 0x200L) != 0) {

                if (item != null) {
                    // read item.calendar
                    itemCalendar = item.calendar;
                }

                // read (item.calendar == null)
                itemCalendarNull = (itemCalendar) == (null);
            if((dirtyFlags & 0x49L) != 0) {
                if(itemCalendarNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x69L) != 0) {
                if(itemCalendarNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // When locked, the result is true without consulting the calendar. Example: a locked item
        // with a calendar shows the icon, while an unlocked item with a calendar hides it.
        if ((dirtyFlags & 0x4dL) != 0) {

                // read item.locked ? true : (item.calendar == null)
                itemLockedOrCalendarNull = ((itemLocked) ? (true) : (itemCalendarNull));
            if((dirtyFlags & 0x4dL) != 0) {
                if(itemLockedOrCalendarNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read (item.locked ? true : (item.calendar == null)) ? View.VISIBLE : View.GONE
                itemLockedOrCalendarNullVisibility = ((itemLockedOrCalendarNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Set only when there is no calendar; the string is resolved through the name view's
        // resources, and a null item gives the add-calendar text.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (item != null) {
                    // read item.showSubscribe
                    itemShowSubscribe = item.showSubscribe;
                }
            if((dirtyFlags & 0x40000L) != 0) {
                if(itemShowSubscribe) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read name.getResources().getString(item.showSubscribe ? R.string.subscribe_for_more_calendars : R.string.add_calendar)
                itemShowSubscribeText = name.getResources().getString(((itemShowSubscribe) ? (R.string.subscribe_for_more_calendars) : (R.string.add_calendar)));
        }
        if ((dirtyFlags & 0x20000L) != 0) {

                if (itemCalendar != null) {
                    // read item.calendar.name
                    itemCalendarName = itemCalendar.name;
                }
        }
        // Example: no calendar with showSubscribe true gives the subscribe-for-more text; with a
        // calendar, its name is shown whatever showSubscribe is.
        if ((dirtyFlags & 0x69L) != 0) {

                // read (item.calendar == null) ? (showSubscribe text) : (item.calendar.name)
                itemCalendarNullNameText = ((itemCalendarNull) ? (itemShowSubscribeText) : (itemCalendarName));
        }

        // The same listener object serves every click and reads state when clicked, so it is
        // attached only on a full rebind, not on item or callback changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            this.mboundView1.setVisibility(itemLockedOrCalendarNullVisibility);
        }
        // The icon and the name color go through the app's binding adapters as a drawable resource
        // id and a theme attribute id.
        if ((dirtyFlags & 0x49L) != 0) {

            co.meltato.feature.common.BindingAdapters.setVectorSrcCompat(this.mboundView1, itemCalendarNullIcon);
            co.meltato.feature.common.BindingAdapters.setThemeTextColor(this.name, itemCalendarNullTextColor);
            this.value.setVisibility(itemCalendarNullValueVisibility);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemCalendarNullNameText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, itemValue);
        }
    }
    /**
     * Uses mItem and mCallback as they are at click time and calls onCalendarSelected only when
     * both are set. The calendar is passed as is, so it is null for an add or subscribe row.
     * sourceId is not checked because only one listener exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // item
        co.meltato.feature.home.drawer.DrawerAdapter.ItemViewModel item = mItem;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // callback
        co.meltato.feature.home.drawer.DrawerAdapter.ActionCallback callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (callbackJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {



                callback.onCalendarSelected(callbackArg_0, item.calendar);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
