/*
 * Retrofit interface for account endpoints with paths relative to the base URL. It fetches the
 * account context as an Observable. It posts sign-up, verification resend, password reset email
 * and password reset requests as Call objects with no response body.
 */
package co.meltato.storage.repository.account;

import co.meltato.model.Account;
import co.meltato.networking.model.authentication.EmailRequestData;
import co.meltato.networking.model.authentication.ResetPasswordRequestData;
import co.meltato.networking.model.authentication.SignupRequestData;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RemoteAccountSource {

  String NO_AUTH = "NoAuth";
  String NO_AUTH_HEADER = "@" + NO_AUTH;

  @GET("context") Observable<Account> getAccount();

  @POST("sign-up") Call<Void> signup(@Body SignupRequestData requestData);

  @POST("resend-verification-token") Call<Void> resendVerificationEmail(
      @Body EmailRequestData requestData);

  @POST("password/send-reset-email")
  @Headers(NO_AUTH_HEADER + ":" + NO_AUTH) Call<Void> forgotPassword(
      @Body EmailRequestData requestData);

  @POST("password/reset") Call<Void> resetPassword(@Body ResetPasswordRequestData requestData);

}
