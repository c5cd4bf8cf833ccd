/*
 * Exposes one Transaction to the list item layout as bindable properties, such as colours, texts
 * and icon visibilities, each computed on demand from the current transaction. update swaps in a
 * transaction and, given a payload Bundle, notifies only the properties tied to the changed keys,
 * or every property when there is none. It also listens to general preferences and refreshes the
 * icon-hiding flag when that setting changes. Getters read transaction without a null check, so
 * update must run before the binding reads them.
 */
package co.meltato.feature.home.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.meltato.BR;
import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.model.operation.Transaction;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.util.ContextExtensions;
import co.meltato.util.NumberFormatUtil;
import co.meltato.util.model.OperationHelper;
import co.meltato.util.model.RepeatHelper;

import javax.inject.Inject;

public class ItemViewModel extends BaseObservable implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Context context;
    @Inject AccountRepository repository;
    @Inject OperationHelper transactionHelper;
    @Inject GeneralPreferences preferences;
    private Transaction transaction;

    public ItemViewModel(Context context) {
        // Injection must come first, since preferences is an injected field and is used two lines
        // below.
        MeltatoApplication.getComponent().inject(this);
        this.context = context;
        preferences.subscribe(this);
    }

    public void update(Transaction transaction, Bundle changes) {
        this.transaction = transaction;

        // bindItem passes null when there is no payload, so the view rereads every property.
        if (changes == null) {
            notifyChange();
        } else {
            // Each changed payload key refreshes the data binding property ids that depend on it
            if (changes.containsKey("background")) {
                notifyPropertyChanged(BR.background);
                notifyPropertyChanged(BR.categoryTint);
                notifyPropertyChanged(BR.categoryIcon);
            }

            if (changes.containsKey("tint")) {
                notifyPropertyChanged(BR.categoryTint);
                notifyPropertyChanged(BR.categoryIcon);
            }

            if (changes.containsKey("confirmed")) {
                notifyPropertyChanged(BR.titleTextColor);
                notifyPropertyChanged(BR.primaryTextColor);
                notifyPropertyChanged(BR.secondaryTextColor);
            }

            if (changes.containsKey("type") || changes.containsKey("value") || changes.containsKey("label")) {
                notifyPropertyChanged(BR.title);
            }

            if (changes.containsKey("repeat")) {
                notifyPropertyChanged(BR.repeatIconVisibility);
            }

            if (changes.containsKey("description")) {
                notifyPropertyChanged(BR.subtitle);
                notifyPropertyChanged(BR.subtitleVisibility);
            }

            if (changes.containsKey("sync")) {
                notifyPropertyChanged(BR.unsyncedIconVisible);
            }

            if (changes.containsKey("owner")) {
                notifyPropertyChanged(BR.subtitle);
                notifyPropertyChanged(BR.subtitleVisibility);
            }

            if (changes.containsKey("category")) {
                notifyPropertyChanged(BR.categoryName);
            }

            if (changes.containsKey("receipt")) {
                notifyPropertyChanged(BR.receiptIconVisibilty);
            }
        }
    }

    public Transaction getTransaction() {
        return transaction;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only this key triggers a refresh; every other preference change is ignored.
        if (key.equals("hideTransactionIcons")) {
            notifyPropertyChanged(BR.hideTransactionIcon);
        }
    }

    @Bindable
    public int getCategoryIcon() {
        return transaction.category == null ? 0 : transaction.category.icon;
    }

    @Bindable
    public int getCategoryTint() {
        // Confirmed rows get a white icon on the full category colour; unconfirmed rows invert
        // this, using the category colour on a faint background.
        return transaction.confirmed ? ContextCompat.getColor(context, R.color.bpWhite) : getCategoryColor();
    }

    @Bindable
    public int getBackground() {
        // Unconfirmed rows use the category colour at alpha 50 of 255, about 20% opacity, through
        // getAlphaColor.
        return transaction.confirmed ? getCategoryColor() : getAlphaColor(getCategoryColor());
    }

    @Bindable
    public int getTitleTextColor() {
        return ContextCompat.getColor(
            context,
            transaction.confirmed ? android.R.color.white : R.color.unconfirmed_color
        );
    }

    @Bindable
    public int getPrimaryTextColor() {
        return ContextCompat.getColor(
            context,
            transaction.confirmed ? R.color.white_opacity_70 : R.color.unconfirmed_color
        );
    }

    @Bindable
    public int getSecondaryTextColor() {
        return transaction.confirmed ?
                ContextCompat.getColor(context, R.color.white_opacity_70) :
                ContextExtensions.getThemeColor(context, android.R.attr.textColorSecondary);
    }

    @Bindable
    public Boolean getHideTransactionIcon() {
        return preferences.shouldHideTransactionIcons();
    }

    @Bindable
    public boolean isUnsyncedIconVisible() {
        return transactionHelper.isUnsynced(transaction);
    }

    @Bindable
    public String getTitle() {
        StringBuilder title = new StringBuilder();

        // Turns a positive expense amount negative in place on the transaction, so 12.5 of type
        // expense shows as -12.5; an already negative value is left alone, so repeated reads give
        // the same title.
        if (transaction.value > 0 && transaction.type.equals("expense")) {
            transaction.value *= -1;
        }

        // The note, when present, follows the formatted amount after one space.
        title.append(NumberFormatUtil.getTransactionValueForListItem(transaction.value));

        if (!TextUtils.isEmpty(transaction.note)) {
            title.append(" ").append(transaction.note);
        }

        return title.toString();
    }

    @Bindable
    public int getRepeatIconVisibility() {
        return RepeatHelper.doesNotRepeat(transaction.repeat) ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getReceiptIconVisibilty() {
        // Both a null and an empty receipt URL hide the icon.
        return transaction.receiptUrl == null ? View.GONE : (TextUtils.isEmpty(transaction.receiptUrl) ? View.GONE : View.VISIBLE);
    }

    @Bindable
    public String getSubtitle() {
        String owner = "";

        // Owner text appears only for a transaction owned by someone other than the repository's
        // owner, formatted with the by string and the owner's name plus a trailing space.
        if (transaction.owner != null && !transaction.owner.equals(repository.getOwner())) {
            owner = context.getString(R.string.by, transaction.owner.name) + " ";
        }

        // Details, when present, follow a bullet; with no owner text and no details the result is
        // empty and getSubtitleVisibility hides the line.
        return transaction.details != null ? owner + "\u2022 " + transaction.details : owner;
    }

    @Bindable
    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(getSubtitle()) ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public String getCategoryName() {
        return transaction.category == null ? context.getString(R.string.uncategorized) : transaction.category.name;
    }

    private int getCategoryColor() {
        // A null category falls back to the unconfirmed colour.
        return transaction.category == null ? ContextCompat.getColor(context, R.color.unconfirmed_color) : transaction.category.color;
    }

    private int getAlphaColor(int color) {
        // Keeps the RGB channels and replaces the alpha with 50, so opaque 0xFFFF0000 becomes
        // 0x32FF0000.
        return Color.argb(50, Color.red(color), Color.green(color), Color.blue(color));
    }
}
