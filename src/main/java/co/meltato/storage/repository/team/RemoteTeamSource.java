/*
 * Declares the team HTTP calls as a Retrofit interface: creating, editing, deleting and leaving a
 * team, plus a team's calendars, categories, note-category map and members. Each path is relative
 * to the Retrofit base URL, with {id} filled from the int argument.
 */
package co.meltato.storage.repository.team;

import co.meltato.model.Team;
import co.meltato.model.calendar.Calendar;
import co.meltato.model.category.Category;
import co.meltato.model.user.Member;
import co.meltato.storage.repository.category.CreateCategoryRequestBody;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface RemoteTeamSource {
	@POST("teams")
	Observable<Team> add(@Body Team body);

	@PUT("teams/{id}")
	Observable<Team> edit(@Path("id") int teamId, @Body Team body);

	/**
	 * Delete and leave return Completable, so no response body is read.
	 */
	@DELETE("teams/{id}")
	Completable delete(@Path("id") int teamId);

	@POST("teams/{id}/calendars")
	Observable<Calendar> createCalendar(@Path("id") int teamId, @Body Calendar body);

	@POST("teams/{id}/categories")
	Observable<Category> addCategory(@Path("id") int teamId, @Body CreateCategoryRequestBody body);

	@GET("teams/{id}/categories")
	Observable<List<Category>> getCategories(@Path("id") int id);

	/**
	 * The response object is read into a map of string keys to string values.
	 */
	@GET("teams/{id}/note-category-map")
	Observable<Map<String, String>> getNoteCategoryMap(@Path("id") int id);

	@GET("teams/{id}/members")
	Observable<List<Member>> getMembers(@Path("id") int teamId);

	@POST("teams/{id}/leave")
	Completable leave(@Path("id") int teamId);
}
