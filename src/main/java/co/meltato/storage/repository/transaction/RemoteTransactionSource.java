/*
 * Declares Retrofit HTTP calls that update or delete transactions on the server. Single
 * transactions are addressed by id, and repeating ones by template id and ordinal. Each call also
 * carries a which query value. Which holds two string constants for that parameter.
 */
package co.meltato.storage.repository.transaction;

import co.meltato.model.operation.Transaction;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RemoteTransactionSource {

    @PUT("transactions/{id}")
    Observable<Transaction> update(@Path("id") int id, @Query("which") String which, @Body Transaction transaction);

    /**
     * The ordinal argument fills the index path segment.
     */
    @POST("transactions/{templateId}/{index}")
    Observable<Transaction> updateRepeating(@Path("templateId") int templateId, @Path("index") int ordinal,
                                            @Query("which") String which, @Body Transaction transaction);

    @DELETE("transactions/{id}")
    Completable delete(@Path("id") int id, @Query("which") String which);

    @DELETE("transactions/{templateId}/{index}")
    Completable deleteRepeating(@Path("templateId") int templateId, @Path("index") int ordinal,
                                @Query("which") String which);

    /**
     * Source retention means the annotation is discarded by compilation, and only its string
     * constants reach runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Which {

        String ONLY_THIS = "only-this";
        String THIS_AND_FOLLOWING = "this-and-all-following";
    }

}
