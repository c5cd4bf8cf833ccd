/*
 * Retrofit endpoints for a single category by id: PUT sends the edit body and emits the updated
 * category, while DELETE only signals completion.
 */
package co.meltato.storage.repository.category;

import co.meltato.model.category.Category;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface RemoteCategorySource {

    @PUT("categories/{id}")
    Observable<Category> edit(@Path("id") int categoryId, @Body EditCategoryRequestBody body);

    @DELETE("categories/{id}")
    Completable delete(@Path("id") int categoryId);
}
