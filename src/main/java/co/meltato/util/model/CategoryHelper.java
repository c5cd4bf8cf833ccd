/*
 * Category checks that need app resources. The constructor reads the localized income label and
 * builds a fallback uncategorized category once from the Context, for use by isIncome and
 * getUncategorized. areTheSame compares two categories field by field.
 */
package co.meltato.util.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

import co.meltato.R;
import co.meltato.model.category.Category;
import co.meltato.util.StringUtils;

import javax.inject.Inject;

public class CategoryHelper {
    private final String income;
    private final Category uncategorized;

    @Inject
    public CategoryHelper(Context context) {
        this.income = context.getString(R.string.income);
        this.uncategorized = new Category(context.getString(R.string.uncategorized),
                ContextCompat.getColor(context, R.color.charcoal_grey),
                R.drawable.ic_category_1);
    }

    public boolean isIncome(Category category) {
        // The match is by name, ignoring case, against the localized label, so it follows the
        // app's language and not the category id.
        return category != null && income.equalsIgnoreCase(category.name);
    }

    public boolean areTheSame(Category category1, Category category2) {
        // Two nulls give false here, unlike StringUtils.compare.
        return category1 != null && category2 != null &&
               category1.id == category2.id &&
               StringUtils.compare(category1.name, category2.name) &&
               category1.color == category2.color &&
               category1.icon == category2.icon &&
               category1.isOther == category2.isOther &&
               category1.balanceUpdate == category2.balanceUpdate &&
               category1.transfer == category2.transfer;
    }

    public Category getUncategorized() { return uncategorized; }
}
