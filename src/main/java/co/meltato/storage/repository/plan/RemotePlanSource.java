/*
 * A Retrofit interface for the plan endpoints: a GET returning the plan list, and a POST whose
 * Completable reports only success or failure.
 */
package co.meltato.storage.repository.plan;

import co.meltato.model.billing.Plan;
import co.meltato.networking.model.SubscriptionRequestData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RemotePlanSource {
    @GET("subscriptions/plans")
    Observable<List<Plan>> getPlans();

    @POST("subscriptions")
    Completable subscribe(@Body SubscriptionRequestData subscriptionRequestData);
}
