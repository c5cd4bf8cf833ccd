package co.meltato.component.di;

import android.content.Context;
import android.net.ConnectivityManager;

import co.meltato.component.sync.SerialRemoteCalendarSource;
import co.meltato.networking.DataExportService;
import co.meltato.networking.OkHttpAuthenticator;
import co.meltato.networking.interceptor.ErrorInterceptor;
import co.meltato.networking.interceptor.HeaderSetupInterceptor;
import co.meltato.networking.interceptor.OAuthServiceInterceptor;
import co.meltato.networking.model.ReceiptPhotoService;
import co.meltato.networking.model.RemoteUserSource;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.repository.account.RemoteAccountSource;
import co.meltato.storage.repository.calendar.RemoteCalendarSource;
import co.meltato.storage.repository.category.PaletteService;
import co.meltato.storage.repository.category.RemoteCategorySource;
import co.meltato.storage.repository.plan.RemotePlanSource;
import co.meltato.storage.repository.team.RemoteTeamSource;
import co.meltato.storage.repository.transaction.RemoteTransactionSource;
import co.meltato.storage.repository.transaction.SearchRemoteSource;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * No binding here is scoped. Every injection of a service builds a new Retrofit and a new
 * OkHttpClient, each with its own connection pool.
 */
@Module(includes = { SerializationModule.class })
public class NetworkModule {

    /** The server's root URL. The system property meltato.api.url replaces it, e.g. for a server on this machine. */
    static final String API_URL = System.getProperty("meltato.api.url", "https://api.budget-calendar.example/");

    /**
     * Provides a connectivity manager.
     *
     * @param context   The context.
     * @return The connection manager.
     */
    @Provides
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Provides a header setup interceptor.
     * @param preferences   The cached preferences.
     * @return  The header interceptor configured.
     */
    @Provides
    HeaderSetupInterceptor provideHeaderInterceptor(CachePreferences preferences) {
        return new HeaderSetupInterceptor(preferences);
    }

    /**
     * Provides an OK HTTP authenticator.
     * @param oAuthService  The OAuth service.
     * @param preferences   The cached preferences.
     * @return  The authenticator.
     */
    @Provides
    OkHttpAuthenticator provideAuthenticator(OAuthService oAuthService, CachePreferences preferences) {
        return new OkHttpAuthenticator(oAuthService, preferences);
    }

    /**
     * Provides a GSON converter.
     *
     * @param gson  The configured GSON.
     * @return  The converter factory for GSON.
     */
    @Provides
    GsonConverterFactory provideGsonConverter(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    /**
     * Provides a base OKHttp client.
     *
     * @param okHttpAuthenticator   The OK HTTP authenticator.
     * @param headerSetupInterceptor    The header setup interceptor.
     * @return  The client with the provided interceptors
     */
    @Provides
    OkHttpClient provideOkHttpClient(OkHttpAuthenticator okHttpAuthenticator,
                                     HeaderSetupInterceptor headerSetupInterceptor) {
        // Application interceptors run in the order added. ErrorInterceptor comes from the shared
        // builder, so it wraps HeaderSetupInterceptor. The authenticator runs inside that chain,
        // so a 401 is retried with new credentials before ErrorInterceptor sees the final
        // response.
        OkHttpClient.Builder clientBuilder = getClientBuilder();

        return clientBuilder.addInterceptor(headerSetupInterceptor)
                .authenticator(okHttpAuthenticator)
                .build();
    }

    /**
     * Provides a retrofit API.
     *
     * @param gsonConverterFactory  The GSON converter.
     * @param okHttpClient  The OK HTTP client configured.
     * @return  The retrofit instance
     */
    @Provides
    Retrofit provideRetrofit(GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient) {
        // Service paths resolve against this URL. Retrofit requires the trailing slash, and a
        // service path starting with "/" would drop the "v1/" segment.
        return new Retrofit.Builder()
                .baseUrl(API_URL + "v1/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(gsonConverterFactory)
                .build();
    }

    /**
     * Provides an OAuth service.
     *
     * @param gsonConverterFactory  The GSON converter factory.
     * @return  The OAuth service.
     */
    @Provides
    OAuthService provideOAuthService(GsonConverterFactory gsonConverterFactory) {
        // This client is built without the authenticator. The authenticator itself depends on
        // OAuthService, so using the provided OkHttpClient here would make the graph circular. A
        // 401 on a token request is therefore never retried through the authenticator.
        OkHttpClient.Builder clientBuilder = getClientBuilder();

        OkHttpClient okHttpClient = clientBuilder
                .addInterceptor(new OAuthServiceInterceptor())
                .build();

        // This base URL has no "v1/" segment, so OAuth paths resolve from the host root.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(gsonConverterFactory)
                .build();

        return retrofit.create(OAuthService.class);
    }

    /** Provides an Identity service. */
    @Provides
    RemoteAccountSource provideIdentityService(Retrofit retrofit) {
        // Retrofit creates a proxy implementing the interface. It uses whichever Retrofit was
        // injected, so it shares that Retrofit's client, headers and authenticator.
        return retrofit.create(RemoteAccountSource.class);
    }

    /** Provides a User service. */
    @Provides
    RemoteUserSource provideUserService(Retrofit retrofit) {
        return retrofit.create(RemoteUserSource.class);
    }

    /** Provides a Team service. */
    @Provides
    RemoteTeamSource provideTeamService(Retrofit retrofit) {
        return retrofit.create(RemoteTeamSource.class);
    }

    /** Provides a Category service. */
    @Provides
    RemoteCategorySource provideCategoryService(Retrofit retrofit) {
        return retrofit.create(RemoteCategorySource.class);
    }

    /** Provides a Calendar service. */
    @Provides
    RemoteCalendarSource provideCalendarService(Retrofit retrofit) {
        return retrofit.create(RemoteCalendarSource.class);
    }

    /** Provides a serial Calendar service. */
    @Provides
    SerialRemoteCalendarSource provideSerialCalendarService(Retrofit retrofit) {
        return retrofit.create(SerialRemoteCalendarSource.class);
    }

    /** Provides a Transactions service. */
    @Provides
    RemoteTransactionSource provideEventService(Retrofit retrofit) {
        return retrofit.create(RemoteTransactionSource.class);
    }

    /** Provides a Search service. */
    @Provides
    SearchRemoteSource provideSearchService(Retrofit retrofit) {
        return retrofit.create(SearchRemoteSource.class);
    }

    /** Provides a Palette service. */
    @Provides
    PaletteService providePaletteService(Retrofit retrofit) {
        return retrofit.create(PaletteService.class);
    }

    /** Provides a Plans service. */
    @Provides
    RemotePlanSource providePlansService(Retrofit retrofit) {
        return retrofit.create(RemotePlanSource.class);
    }

    /** Provides a Receipt photo service. */
    @Provides
    ReceiptPhotoService provideReceiptService(Retrofit retrofit) {
        return retrofit.create(ReceiptPhotoService.class);
    }

    @Provides
    DataExportService provideDataExportService(Retrofit retrofit) {
        return retrofit.create(DataExportService.class);
    }

    /**
     * Configures the client for the main services.
     *
     * @return  The configured client builder.
     */
    private OkHttpClient.Builder getClientBuilder() {
        // Each call returns a new builder, so clients built from it never share interceptor lists.
        // Read and write time out after 300 s, and connect after 400 s.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .readTimeout(300L,
                        TimeUnit.SECONDS)
                .writeTimeout(300L,
                        TimeUnit.SECONDS)
                .connectTimeout(400L,
                        TimeUnit.SECONDS)
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new ErrorInterceptor());

        // A "*." pattern matches exactly one label, for example api.budget-calendar.example, but
        // neither budget-calendar.example nor a.staging.budget-calendar.example. That is why
        // staging and alpha are listed separately. For a matching host, a chain containing any one
        // of that pattern's hashes is accepted. Hosts matching no pattern are not pinned.
        CertificatePinner pinner = new CertificatePinner.Builder()
                .add("*.budget-calendar.example", "sha256/WSOy0xRPMoGVmU8CuAkzeq1rOrfhkVEmn1SLPcSYIVs=")
                .add("*.budget-calendar.example", "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=")
                .add("*.budget-calendar.example", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                .add("*.budget-calendar.example", "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=")
                .add("*.staging.budget-calendar.example", "sha256/jsC8WnfnjluU0ihdPfyjvUzvCX1XEE3mmPSxVy2zNE8=")
                .add("*.alpha.budget-calendar.example", "sha256/jsC8WnfnjluU0ihdPfyjvUzvCX1XEE3mmPSxVy2zNE8=")
                .build();

        clientBuilder.certificatePinner(pinner);

        return clientBuilder;
    }
}
