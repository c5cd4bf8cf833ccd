/*
 * Observable presentation model comparing one category group's spending this month against its
 * past average. setGroup derives the isSaving flag once per group, and the progress, difference
 * and text getters all branch on that flag and on a NaN past average. A NaN average gives "-"
 * text, an empty background bar and a full foreground bar. setStats swaps the group and calls
 * notifyChange so bound views re-read every getter.
 */
package co.meltato.feature.overview.list;

import android.graphics.Color;

import androidx.databinding.BaseObservable;

import co.meltato.model.overview.CategoryGroup;
import co.meltato.util.NumberFormatUtil;

public class CategoryGroupViewModel extends BaseObservable {

    public CategoryGroup group;
    public boolean isSaving;

    public CategoryGroupViewModel(CategoryGroup group) {
        setGroup(group);
    }

    private void setGroup(CategoryGroup group) {
        this.group = group;
        if (group != null) {
            // Saving means this month has not exceeded the past average; a NaN average is counted
            // as saving explicitly, because any comparison with NaN is false.
            isSaving = group.pastAverage >= group.thisMonth || Double.isNaN(group.pastAverage);
        } else {
            isSaving = false;
        }
    }

    public void setStats(CategoryGroup categoryGroup) {
        setGroup(categoryGroup);
        notifyChange();
    }

    public int getBackgroundProgress() {
        if (Double.isNaN(group.pastAverage)) {
            return 0;
        }
        if (isSaving) {
            return 100;
        } else {
            // When overspending, the background bar shows the average as a share of this month,
            // e.g. average 50 and this month 200 give 25, while the foreground stays at 100.
            return (int) (group.pastAverage * 100 / group.thisMonth);
        }
    }

    public int getForegroundProgress() {
        if (Double.isNaN(group.pastAverage)) {
            return 100;
        }
        if (isSaving) {
            // When saving, the foreground shows this month as a share of the average, e.g. 30
            // against 120 gives 25, while the background stays at 100; 0 against 0 gives NaN,
            // which the int cast turns into 0.
            return (int) (group.thisMonth * 100 / group.pastAverage);
        } else {
            return 100;
        }
    }

    public int getAlphaAdjustedColor() {
        // Keeps the group colour's RGB but scales its alpha to 30%, e.g. an opaque 255 becomes
        // Math.round(76.5) = 77.
        return Color.argb(Math.round(Color.alpha(group.color) * 0.3f),
                Color.red(group.color),
                Color.green(group.color),
                Color.blue(group.color));
    }

    public String getPastAverage() {
        if (Double.isNaN(group.pastAverage)) {
            return "-";
        }
        return NumberFormatUtil.getOverviewValue(group.pastAverage);
    }

    public String getThisMonth() {
        return NumberFormatUtil.getOverviewValue(group.thisMonth);
    }

    public String getDifference() {
        if (Double.isNaN(group.pastAverage)) {
            return "-";
        }
        // Always subtracts the smaller side from the larger, because isSaving means past average
        // >= this month, so the shown difference is never negative.
        return NumberFormatUtil.getOverviewValue(isSaving ? group.pastAverage - group.thisMonth :
                group.thisMonth - group.pastAverage);
    }
}
