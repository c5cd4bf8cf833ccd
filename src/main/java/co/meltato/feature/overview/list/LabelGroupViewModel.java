/*
 * Observable row model for one label group, holding the group together with a colour that is
 * passed in separately. setGroup replaces both and calls notifyChange so bound views refresh. The
 * getters format the count, note and value as display text.
 */
package co.meltato.feature.overview.list;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import co.meltato.R;
import co.meltato.model.overview.LabelGroup;
import co.meltato.util.NumberFormatUtil;

public class LabelGroupViewModel extends BaseObservable {

    private final String withoutNote;
    private LabelGroup group;
    private int color;

    public LabelGroupViewModel(Context context, LabelGroup group, int color) {
        this.group = group;
        this.color = color;
        // The fallback note text is read once here, so a Context is needed only at construction.
        withoutNote = context.getString(R.string.without_label);
    }

    public void setGroup(LabelGroup group, int color) {
        this.color = color;
        this.group = group;
        notifyChange();
    }

    public String getCount() {
        // Counts above 99 collapse to "+99"; e.g. 150 shows "+99" while 99 shows "99".
        return group.count > 99 ? "+99" : String.valueOf(group.count);
    }

    public String getNote() {
        return TextUtils.isEmpty(group.note) ? withoutNote : group.note;
    }

    public int getColor() {
        return color;
    }

    public String getValue() {
        return NumberFormatUtil.getOverviewValue(group.value);
    }
}
