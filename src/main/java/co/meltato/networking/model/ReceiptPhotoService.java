/*
 * Retrofit endpoint that uploads one receipt image as a multipart POST and emits the server's
 * reply, parsed as a JsonURL, through a Single.
 */
package co.meltato.networking.model;

import co.meltato.feature.operation.JsonURL;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ReceiptPhotoService {
    String RECEIPT_KEY = "receipt";


    @Multipart
    @POST("upload/receipt")
    Single<JsonURL> uploadReceipt(@Part MultipartBody.Part body);

}
