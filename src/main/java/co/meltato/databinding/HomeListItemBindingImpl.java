/*
 * Binds one home-list row to an ItemViewModel and an ActionCallback, copying the view model's
 * values into the row's icons, texts, colours and visibilities. Setters and observed property
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings then takes the flags
 * under the lock, reads only the getters whose bits are set, and writes the results to the views.
 * Bit 0x8000 means "refresh everything": invalidateAll sets it from the constructor, so the first
 * pass writes every view and attaches the card's click listener. A click on the card forwards the
 * view model's transaction to the callback.
 */
package co.meltato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.feature.ActionCallback;
import co.meltato.feature.common.BindingAdapters;
import co.meltato.feature.home.list.ItemViewModel;
import co.meltato.generated.callback.OnClickListener;

/**
 * Also acts as the click target for its own OnClickListener instance, which calls back into
 * _internalCallbackOnClick with the id it was created with.
 */
public class HomeListItemBindingImpl extends HomeListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The Space view is found by its id and stored in slot 9 of the bindings array;
        // mapBindings is sized 10, so slots 0 to 9 are filled.
        sViewsWithIds.put(R.id.space, 9);
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ConstraintLayout constraintLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public HomeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views in fixed slots; the
        // private constructor relies on that slot order for its casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the view model; setViewModel
        // registers it there and onFieldChange receives it as case 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (Space) bindings[9]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            );
        // Tags are cleared after mapBindings has used them to find the views, so no view keeps
        // them.
        this.categoryIcon.setTag(null);
        this.categoryName.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Slots 0 and 1 are the card root and its inner layout, which are kept only here because
        // the bindings below set a click listener and a background on them.
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.receipt.setTag(null);
        this.repeat.setTag(null);
        this.transactionOwner.setTag(null);
        this.unsynced.setTag(null);
        this.value.setTag(null);
        // Attaching the binding to the root view lets it be found again later from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x8000; every apply
                // mask in executeBindings contains 0x8000, so the next pass refreshes all views.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones only set by the callback setter, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout doesn't declare, so callers can tell the variable was
        // not accepted.
        if (BR.callback == variableId) {
            setCallback((ActionCallback) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable ActionCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is left out of the view-model mask 0xfffd and of every apply mask, so a new
            // callback changes no view; the click handler reads mCallback when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ItemViewModel ViewModel) {
        // Moves observer slot 0 to the new view model, so later property changes on it arrive
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask below, so replacing the model re-reads and
            // rewrites every field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; changes reported for any other slot are ignored and return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property to its own bit so that only the views depending on it are
     * rewritten; returning true tells the base class to schedule a rebind, and returning false for
     * an unknown id schedules nothing.
     */
    private boolean onChangeViewModel(ItemViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A change to all properties is treated like a new view model.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // background
        else if (fieldId == BR.background) {
            synchronized(this) {
                    // Example: a background change sets 0x4, and only the mask 0x8005 contains it,
                    // so the next pass re-reads the background and resets only the inner layout's
                    // background.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // categoryIcon
        else if (fieldId == BR.categoryIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hideTransactionIcon
        else if (fieldId == BR.hideTransactionIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // categoryTint
        else if (fieldId == BR.categoryTint) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // titleTextColor
        else if (fieldId == BR.titleTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // subtitle
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // primaryTextColor
        else if (fieldId == BR.primaryTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // subtitleVisibility
        else if (fieldId == BR.subtitleVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // unsyncedIconVisible
        else if (fieldId == BR.unsyncedIconVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // repeatIconVisibility
        else if (fieldId == BR.repeatIconVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // receiptIconVisibilty
        else if (fieldId == BR.receiptIconVisibilty) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // categoryName
        else if (fieldId == BR.categoryName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionCallback callback = mCallback;
        ItemViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model is null: zero for ints,
        // false for flags and null for texts.
        int viewModelBackground = 0;
        int viewModelRepeatIconVisibility = 0;
        boolean viewModelIsUnsyncedIconVisible = false;
        int unsyncedVisibility = 0;
        String viewModelCategoryName = null;
        int viewModelCategoryIcon = 0;
        int viewModelPrimaryTextColor = 0;
        String viewModelTitle = null;
        int viewModelSubtitleVisibility = 0;
        int viewModelReceiptIconVisibilty = 0;
        int viewModelCategoryTint = 0;
        int viewModelTitleTextColor = 0;
        String viewModelSubtitle = null;
        Boolean viewModelHideTransactionIcon = null;
        boolean hideTransactionIcon = false;
        int categoryIconVisibility = 0;
        float valueMarginStart = 0;

        // everything except the callback depends on the view model
        if ((dirtyFlags & 0xfffdL) != 0) {
            // Each read mask combines 0x8000 (full refresh), 0x1 (new model) and the bit of one
            // property; here 0x4 is the background.
            if ((dirtyFlags & 0x8005L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.background
                    viewModelBackground = viewModel.getBackground();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.repeatIconVisibility
                    viewModelRepeatIconVisibility = viewModel.getRepeatIconVisibility();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.isUnsyncedIconVisible
                    viewModelIsUnsyncedIconVisible = viewModel.isUnsyncedIconVisible();
                }
                // Records which branch of the visibility choice was taken as high bits of the
                // local copy.
                if((dirtyFlags & 0x8801L) != 0) {
                    if(viewModelIsUnsyncedIconVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read !isUnsyncedIconVisible ? View.GONE : View.VISIBLE
                unsyncedVisibility = ((!viewModelIsUnsyncedIconVisible) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.categoryName
                    viewModelCategoryName = viewModel.getCategoryName();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.categoryIcon
                    viewModelCategoryIcon = viewModel.getCategoryIcon();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.primaryTextColor
                    viewModelPrimaryTextColor = viewModel.getPrimaryTextColor();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.subtitleVisibility
                    viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                }
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.receiptIconVisibilty
                    viewModelReceiptIconVisibilty = viewModel.getReceiptIconVisibilty();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.categoryTint
                    viewModelCategoryTint = viewModel.getCategoryTint();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.titleTextColor
                    viewModelTitleTextColor = viewModel.getTitleTextColor();
                }
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                if (viewModel != null) {
                    // read field co.meltato.feature.home.list.ItemViewModel.hideTransactionIcon
                    viewModelHideTransactionIcon = viewModel.getHideTransactionIcon();
                }
                // read safeUnbox(viewModelHideTransactionIcon)
                hideTransactionIcon = ViewDataBinding.safeUnbox(viewModelHideTransactionIcon);
                if((dirtyFlags & 0x8011L) != 0) {
                    if(hideTransactionIcon) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read value.getResources().getDimension(hideTransactionIcon ? R.dimen.null_margin : R.dimen.large_content_padding)
                valueMarginStart = value.getResources().getDimension(((hideTransactionIcon) ? (R.dimen.null_margin) : (R.dimen.large_content_padding)));
                // read hideTransactionIcon ? View.GONE : View.VISIBLE
                categoryIconVisibility = ((hideTransactionIcon) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // The apply phase uses the same mask as each read, so a view is written only when its
        // value was freshly read above.
        if ((dirtyFlags & 0x8009L) != 0) {
            BindingAdapters.setVectorSrcCompat(this.categoryIcon, viewModelCategoryIcon);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            this.categoryIcon.setVisibility(categoryIconVisibility);
            BindingAdapters.setLayoutMarginStart(this.value, valueMarginStart);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            BindingAdapters.setTint(this.categoryIcon, viewModelCategoryTint);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.categoryName, viewModelCategoryName);
        }
        // The title text colour is shared by three views: the category name text, the receipt icon
        // tint and the value text.
        if ((dirtyFlags & 0x8081L) != 0) {
            this.categoryName.setTextColor(viewModelTitleTextColor);
            BindingAdapters.setTint(this.receipt, viewModelTitleTextColor);
            this.value.setTextColor(viewModelTitleTextColor);
        }
        // The click listener never depends on the model, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // The background int is wrapped into a ColorDrawable before it is set.
            ViewBindingAdapter.setBackground(this.constraintLayout, Converters.convertColorToDrawable(viewModelBackground));
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            this.receipt.setVisibility(viewModelReceiptIconVisibilty);
        }
        // The primary text colour tints the repeat and unsynced icons and colours the owner text.
        if ((dirtyFlags & 0x8201L) != 0) {
            BindingAdapters.setTint(this.repeat, viewModelPrimaryTextColor);
            this.transactionOwner.setTextColor(viewModelPrimaryTextColor);
            BindingAdapters.setTint(this.unsynced, viewModelPrimaryTextColor);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            this.repeat.setVisibility(viewModelRepeatIconVisibility);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            TextViewBindingAdapter.setText(this.transactionOwner, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            this.transactionOwner.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            this.unsynced.setVisibility(unsyncedVisibility);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            // The view model's title is shown in the view named value.
            TextViewBindingAdapter.setText(this.value, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // callback
        ActionCallback callback = mCallback;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // viewModel
        ItemViewModel viewModel = mViewModel;

        // Both fields are read at click time; the click is ignored unless both the callback and
        // the view model are set, and sourceId is not checked because this binding creates only
        // listener id 1.
        callbackJavaLangObjectNull = (callback) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (callbackJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {
                callback.onEventClicked(viewModel.getTransaction());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
