/*
 * Models one category row for an expandable list, with this month's amount, the past average, a
 * name, a color and an icon, and its label groups as children. ThisMonthComparator orders such
 * groups by this month's amount.
 */
package co.meltato.model.overview;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CategoryGroup implements Parent<LabelGroup> {

    public int categoryId;

    public double thisMonth;

    public double pastAverage;

    private List<LabelGroup> labels;

    public String name;

    public int color;

    public int icon;

    public CategoryGroup(String name, int color, int categoryId, double pastAverage, double thisMonth, List<LabelGroup> labels, int icon) {
        this.name = name;
        this.color = color;
        this.categoryId = categoryId;
        this.labels = labels;
        this.pastAverage = pastAverage;
        this.thisMonth = thisMonth;
        this.icon = icon;
    }

    @Override
    public List<LabelGroup> getChildList() {
        // A null label list gives a new empty list on every call, so items added to the result are
        // not kept.
        return labels == null ? new ArrayList<>() : labels;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public static class ThisMonthComparator implements Comparator<CategoryGroup> {

        @Override
        public int compare(CategoryGroup categoryGroup, CategoryGroup t1) {
            // The arguments are swapped so the sort runs descending: with thisMonth 50 and 120,
            // the 120 group comes first.
            return Double.compare(t1.thisMonth, categoryGroup.thisMonth);
        }
    }
}
