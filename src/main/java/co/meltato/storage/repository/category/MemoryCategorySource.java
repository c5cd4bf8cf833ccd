/*
 * Holds the current categories and palette in memory and pushes category changes to a stream.
 * set() also pulls out three special categories. The uncategorized one stays in the visible list,
 * while the balance-update and transfer ones are kept aside and removed from it. Every change to
 * the list emits the same live list object rather than a snapshot.
 */
package co.meltato.storage.repository.category;

import android.graphics.Color;

import co.meltato.model.category.Category;
import co.meltato.model.category.CategoryColor;
import co.meltato.util.model.CategoryHelper;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemoryCategorySource {

    private final List<CategoryColor> colors = new ArrayList<>();
    private final List<Category> categories = new ArrayList<>();
    private final Subject<List<Category>> stream = PublishSubject.create();
    private final CategoryHelper categoryHelper;

    private Category uncategorized;
    private Category balanceUpdate;
    private Category transfer;

    @Inject
    public MemoryCategorySource(CategoryHelper categoryHelper) {
        this.categoryHelper = categoryHelper;
        // Uses the helper's default until set() receives a category flagged isOther.
        uncategorized = categoryHelper.getUncategorized();
    }

    public Subject<List<Category>> getStream() { return stream; }

    public List<Category> get() {
        return categories;
    }

    public Category get(int categoryId) {
        for(Category category: categories) {
            if(category.id == categoryId) {
                 return category;
            }
        }
        // Unknown ids fall back to uncategorized, never null.
        return uncategorized;
    }

    public void set(List<Category> categories) {
        this.categories.clear();
        this.categories.addAll(categories);

        for(Category category: categories) {
            // Flags are checked in order, so a category with several flags is handled only by the
            // first one that is true.
            if(category.isOther) {
                uncategorized = new Category(category);
            } else if(category.balanceUpdate) {
                balanceUpdate = new Category(category);
                // Removal uses equals, so it relies on Category equality matching the new instance
                // to the original list element.
                this.categories.remove(balanceUpdate);
            } else if(category.transfer) {
                transfer = new Category(category);
                this.categories.remove(transfer);
            }
        }

        stream.onNext(this.categories);
    }

    Category getUncategorized() {
        return uncategorized;
    }

    public Category getBalanceUpdate() {
        return balanceUpdate;
    }

    public Category getTransfer() {
        return transfer;
    }

    public void add(Category category) {
        categories.add(category);
        stream.onNext(categories);
    }

    public void update(Category category) {
        // indexOf relies on equals; if no element matches, nothing changes and nothing is emitted.
        int categoryIndex = categories.indexOf(category);
        if(categoryIndex != -1) {
            categories.set(categoryIndex, category);
            stream.onNext(categories);
        }
    }

    public void delete(Category category) {
        categories.remove(category); stream.onNext(categories);
    }

    List<CategoryColor> getColors() { return colors; }

    /**
     * Appends rather than replaces, so it should only be called on an empty palette. The used flag
     * reflects the categories cached at the time of the call. Color.parseColor throws
     * IllegalArgumentException for a code it cannot parse.
     */
    void setColorCodes(List<String> codes) {

        for(String code: codes) {
            int color = Color.parseColor(code);
            colors.add(new CategoryColor(color, isColorUsed(color)));
        }
    }

    public void clear() {

        colors.clear();
        categories.clear();

        // Nothing is emitted on the stream; special categories go back to their pre-load state.
        uncategorized = categoryHelper.getUncategorized();
        balanceUpdate = transfer = null;
    }

    private boolean isColorUsed(int color) {

        for(Category category: categories) {
            if(category.color == color) {
                return true;
            }
        }
        return false;
    }
}
