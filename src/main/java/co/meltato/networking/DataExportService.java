/*
 * Retrofit endpoints for data export: a POST that starts a CSV export and returns no body, and a
 * GET that fetches the download response.
 */
package co.meltato.networking;

import co.meltato.networking.model.DownloadFileResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface DataExportService {

    @POST("export/simple-csv")
    Completable exportUserData();

    @GET("export/download")
    Observable<DownloadFileResponse> downloadData();

}
