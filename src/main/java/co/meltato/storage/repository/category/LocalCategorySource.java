/*
 * Maps categories between the domain model and database rows through the category DAO. Reads are
 * wrapped in an Observable, and writes run immediately on the calling thread. The team id is
 * stored with each row and used to filter reads.
 */
package co.meltato.storage.repository.category;

import co.meltato.model.category.Category;
import co.meltato.storage.database.Database;
import co.meltato.storage.database.dao.CategoryDao;
import co.meltato.storage.database.entity.StoredCategory;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocalCategorySource {

    private final CategoryDao dao;

    @Inject
    public LocalCategorySource(Database database) {
        dao = database.categoryDao();
    }

    public Observable<List<Category>> getAll(int teamId) {
        // fromCallable defers the query until subscription, so it runs on the subscriber's
        // scheduler; each stored row becomes a Category in the same order.
        return Observable.fromCallable(() -> dao.getAll(teamId)).flatMap(list -> {
            List<Category> categories = new ArrayList<>(list.size());
            for(StoredCategory stored: list) {
                categories.add(new Category(stored));
            }
            return Observable.just(categories);
        });
    }

    public void insert(List<Category> categories, int teamId) {
        List<StoredCategory> stored = new ArrayList<>(categories.size());
        for(Category category: categories) {
            stored.add(new StoredCategory(category, teamId));
        }
        // Runs deleteAll before inserting the new rows; with an empty list, only the deletion
        // takes effect.
        dao.deleteAll(); dao.insert(stored);
    }

    public void insert(Category category, int teamId) {
        dao.insert(new StoredCategory(category, teamId));
    }

    public void delete(int categoryId) {
        dao.delete(categoryId);
    }
}
