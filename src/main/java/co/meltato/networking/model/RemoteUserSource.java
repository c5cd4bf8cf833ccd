/*
 * Retrofit interface for the signed-in user's account: listing and patching team members, updating
 * the profile, changing the password and deleting the account. Every call except changePassword
 * returns an RxJava type. changePassword returns a plain Call that the caller must execute or
 * enqueue itself.
 */
package co.meltato.networking.model;

import co.meltato.model.user.Member;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;

public interface RemoteUserSource {

    @GET("users/me/team-members")
    Observable<List<Member>> getCollaborators();

    @PATCH("users/me/team-members")
    Completable updateCollaborators(@Body List<Member> members);

    @PUT("users/me/profile")
    Completable updateProfile(@Body EditProfileRequestData data);

    @PUT("users/me/change-password")
    Call<Void> changePassword(@Body Map<String, String> map);

    @DELETE("users/me")
    Completable deleteAccount();

}
