/*
 * Retrofit endpoint: GET palette returns the palette as a list of color-code strings.
 */
package co.meltato.storage.repository.category;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface PaletteService {

    @GET("palette")
    Observable<List<String>> getCategoryColors();
}
