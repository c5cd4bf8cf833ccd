/*
 * Builds the app's object graph with Dagger and hands its parts to screens, views, services and
 * exceptions that ask for them. The Builder collects three modules, and the private constructor
 * turns them into providers and members injectors stored in fields. The two setup passes assign
 * each provider only after the providers it depends on. The order starts at Gson and the app
 * Context and runs through networking, storage sources and repositories to the per-screen
 * injectors. Most shared objects are wrapped in DoubleCheck, so each is built lazily on first
 * request and then reused, and each inject method passes its argument to the matching injector.
 */
package co.meltato.component.di;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import co.meltato.MeltatoApplication;
import co.meltato.MeltatoApplication_MembersInjector;
import co.meltato.component.ai.WordMapper;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.component.analytics.AnalyticsManager_Factory;
import co.meltato.component.notifications.AddTransactionReminderReceiver;
import co.meltato.component.notifications.AddTransactionReminderReceiver_MembersInjector;
import co.meltato.component.notifications.NotificationCenter;
import co.meltato.component.sync.SerialRemoteCalendarSource;
import co.meltato.component.sync.SyncService;
import co.meltato.component.sync.SyncService_MembersInjector;
import co.meltato.feature.LauncherActivity;
import co.meltato.feature.LauncherActivity_MembersInjector;
import co.meltato.feature.authentication.AuthenticationViewModel;
import co.meltato.feature.authentication.AuthenticationViewModel_MembersInjector;
import co.meltato.feature.authentication.forgotpassword.ForgotPasswordViewModel;
import co.meltato.feature.authentication.forgotpassword.ForgotPasswordViewModel_MembersInjector;
import co.meltato.feature.authentication.landing.LandingViewModel;
import co.meltato.feature.authentication.landing.LandingViewModel_MembersInjector;
import co.meltato.feature.authentication.login.LoginViewModel;
import co.meltato.feature.authentication.login.LoginViewModel_MembersInjector;
import co.meltato.feature.authentication.resetpassword.ResetPasswordViewModel;
import co.meltato.feature.authentication.resetpassword.ResetPasswordViewModel_MembersInjector;
import co.meltato.feature.authentication.signup.SignupViewModel;
import co.meltato.feature.authentication.signup.SignupViewModel_MembersInjector;
import co.meltato.feature.authentication.verification.ResendEmailVerificationViewModel;
import co.meltato.feature.authentication.verification.ResendEmailVerificationViewModel_MembersInjector;
import co.meltato.feature.billing.expiration.SubscriptionExpirationViewModel;
import co.meltato.feature.billing.expiration.SubscriptionExpirationViewModel_MembersInjector;
import co.meltato.feature.billing.plans.PlanHelper;
import co.meltato.feature.billing.plans.PlanHelper_Factory;
import co.meltato.feature.billing.plans.PlansViewModel;
import co.meltato.feature.billing.plans.PlansViewModel_MembersInjector;
import co.meltato.feature.category.CategoryListViewModel;
import co.meltato.feature.category.CategoryListViewModel_MembersInjector;
import co.meltato.feature.category.add.CategoryViewModel;
import co.meltato.feature.category.add.CategoryViewModel_MembersInjector;
import co.meltato.feature.common.billing.BillingViewModel;
import co.meltato.feature.common.billing.BillingViewModel_MembersInjector;
import co.meltato.feature.common.error.ErrorHandlerActivity;
import co.meltato.feature.common.error.ErrorHandlerActivity_MembersInjector;
import co.meltato.feature.dashboard.DashboardUseCase;
import co.meltato.feature.dashboard.DashboardUseCase_Factory;
import co.meltato.feature.dashboard.DashboardUseCase_MembersInjector;
import co.meltato.feature.dashboard.DashboardViewModel;
import co.meltato.feature.dashboard.DashboardViewModel_MembersInjector;
import co.meltato.feature.home.BlockTransactionsBottomSheet;
import co.meltato.feature.home.BlockTransactionsBottomSheet_MembersInjector;
import co.meltato.feature.home.HomeActivity;
import co.meltato.feature.home.HomeActivity_MembersInjector;
import co.meltato.feature.home.HomeViewModel;
import co.meltato.feature.home.HomeViewModel_MembersInjector;
import co.meltato.feature.home.calendar.CalendarPageView;
import co.meltato.feature.home.calendar.CalendarPageView_MembersInjector;
import co.meltato.feature.home.calendar.CreateCalendarSheet;
import co.meltato.feature.home.calendar.CreateCalendarSheet_MembersInjector;
import co.meltato.feature.home.calendar.DayView;
import co.meltato.feature.home.calendar.DayView_MembersInjector;
import co.meltato.feature.home.calendar.TileResourceManager;
import co.meltato.feature.home.drawer.DrawerHeaderViewModel;
import co.meltato.feature.home.drawer.DrawerHeaderViewModel_MembersInjector;
import co.meltato.feature.home.list.ItemViewModel;
import co.meltato.feature.home.list.ItemViewModel_MembersInjector;
import co.meltato.feature.home.list.TransactionsDiffCallback;
import co.meltato.feature.home.list.TransactionsDiffCallback_MembersInjector;
import co.meltato.feature.home.list.TransactionsViewModel;
import co.meltato.feature.home.list.TransactionsViewModel_MembersInjector;
import co.meltato.feature.operation.OperationViewModel;
import co.meltato.feature.operation.OperationViewModel_MembersInjector;
import co.meltato.feature.operation.category.CategoryBottomSheet;
import co.meltato.feature.operation.category.CategoryBottomSheetViewModel;
import co.meltato.feature.operation.category.CategoryBottomSheetViewModel_MembersInjector;
import co.meltato.feature.operation.category.CategoryBottomSheet_MembersInjector;
import co.meltato.feature.overview.OverviewViewModel;
import co.meltato.feature.overview.OverviewViewModel_MembersInjector;
import co.meltato.feature.overview.detail.OverviewDetailViewModel;
import co.meltato.feature.overview.detail.OverviewDetailViewModel_MembersInjector;
import co.meltato.feature.search.SearchViewModel;
import co.meltato.feature.search.SearchViewModel_MembersInjector;
import co.meltato.feature.settings.SettingsViewModel;
import co.meltato.feature.settings.SettingsViewModel_MembersInjector;
import co.meltato.feature.settings.collaborators.CollaboratorsViewModel;
import co.meltato.feature.settings.collaborators.CollaboratorsViewModel_MembersInjector;
import co.meltato.feature.settings.profile.ProfileViewModel;
import co.meltato.feature.settings.profile.ProfileViewModel_MembersInjector;
import co.meltato.feature.settings.profile.password.ChangePasswordViewModel;
import co.meltato.feature.settings.profile.password.ChangePasswordViewModel_MembersInjector;
import co.meltato.feature.team.TeamViewModel;
import co.meltato.feature.team.TeamViewModel_MembersInjector;
import co.meltato.networking.DataExportService;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.networking.NetworkStatusMonitor_Factory;
import co.meltato.networking.OkHttpAuthenticator;
import co.meltato.networking.error.ServerException;
import co.meltato.networking.error.ServerException_MembersInjector;
import co.meltato.networking.interceptor.HeaderSetupInterceptor;
import co.meltato.networking.model.ReceiptPhotoService;
import co.meltato.networking.model.RemoteUserSource;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.database.Database;
import co.meltato.storage.keystore.DeCryptor;
import co.meltato.storage.keystore.DeCryptor_Factory;
import co.meltato.storage.keystore.EnCryptor;
import co.meltato.storage.keystore.EnCryptor_Factory;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.preference.CachePreferences_Factory;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.preference.GeneralPreferences_Factory;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.account.AccountRepository_Factory;
import co.meltato.storage.repository.account.LocalAccountSource;
import co.meltato.storage.repository.account.LocalAccountSource_Factory;
import co.meltato.storage.repository.account.MemoryAccountSource_Factory;
import co.meltato.storage.repository.account.RemoteAccountSource;
import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.balance.BalanceRepository_Factory;
import co.meltato.storage.repository.balance.LocalBalanceSource;
import co.meltato.storage.repository.balance.LocalBalanceSource_Factory;
import co.meltato.storage.repository.balance.MemoryBalanceSource_Factory;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.calendar.CalendarRepository_Factory;
import co.meltato.storage.repository.calendar.LocalCalendarSource;
import co.meltato.storage.repository.calendar.LocalCalendarSource_Factory;
import co.meltato.storage.repository.calendar.MemoryCalendarSource;
import co.meltato.storage.repository.calendar.MemoryCalendarSource_Factory;
import co.meltato.storage.repository.calendar.RemoteCalendarSource;
import co.meltato.storage.repository.category.CategoryRepository;
import co.meltato.storage.repository.category.CategoryRepository_Factory;
import co.meltato.storage.repository.category.LocalCategorySource;
import co.meltato.storage.repository.category.LocalCategorySource_Factory;
import co.meltato.storage.repository.category.MemoryCategorySource;
import co.meltato.storage.repository.category.MemoryCategorySource_Factory;
import co.meltato.storage.repository.category.PaletteService;
import co.meltato.storage.repository.category.RemoteCategorySource;
import co.meltato.storage.repository.overview.OverviewDetailTransactionsRepository;
import co.meltato.storage.repository.overview.OverviewDetailTransactionsRepository_Factory;
import co.meltato.storage.repository.overview.OverviewRepository;
import co.meltato.storage.repository.overview.OverviewRepository_Factory;
import co.meltato.storage.repository.plan.MemoryPlanSource_Factory;
import co.meltato.storage.repository.plan.PlanRepository;
import co.meltato.storage.repository.plan.PlanRepository_Factory;
import co.meltato.storage.repository.plan.RemotePlanSource;
import co.meltato.storage.repository.team.LocalTeamSource;
import co.meltato.storage.repository.team.LocalTeamSource_Factory;
import co.meltato.storage.repository.team.MemoryTeamSource;
import co.meltato.storage.repository.team.MemoryTeamSource_Factory;
import co.meltato.storage.repository.team.RemoteTeamSource;
import co.meltato.storage.repository.team.TeamRepository;
import co.meltato.storage.repository.team.TeamRepository_Factory;
import co.meltato.storage.repository.transaction.LocalTransactionSource;
import co.meltato.storage.repository.transaction.LocalTransactionSource_Factory;
import co.meltato.storage.repository.transaction.MemoryTransactionSource;
import co.meltato.storage.repository.transaction.MemoryTransactionSource_Factory;
import co.meltato.storage.repository.transaction.RemoteTransactionSource;
import co.meltato.storage.repository.transaction.SearchRemoteSource;
import co.meltato.storage.repository.transaction.SearchRepository;
import co.meltato.storage.repository.transaction.SearchRepository_Factory;
import co.meltato.storage.repository.transaction.TransactionRepository;
import co.meltato.storage.repository.transaction.TransactionRepository_Factory;
import co.meltato.util.BitmapCacheProvider;
import co.meltato.util.BitmapCacheProvider_Factory;
import co.meltato.util.PhotoCameraManager;
import co.meltato.util.PhotoCameraManager_MembersInjector;
import co.meltato.util.SessionHelper;
import co.meltato.util.SessionHelper_Factory;
import co.meltato.util.model.CalendarHelper;
import co.meltato.util.model.CalendarHelper_Factory;
import co.meltato.util.model.CategoryHelper;
import co.meltato.util.model.CategoryHelper_Factory;
import co.meltato.util.model.OperationHelper;
import co.meltato.util.model.OperationHelper_Factory;
import co.meltato.util.model.TeamHelper;
import co.meltato.util.model.TeamHelper_Factory;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Instances come only from builder().build(). After the constructor returns, every field below
 * holds a provider or injector, and no method shown assigns a field again, so the graph is fixed
 * for the life of the component.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Provider fields supply objects on get(), building them only when first asked.
     * MembersInjector fields set the injectable fields of an object someone else has already
     * constructed. A provider wrapped in DoubleCheck returns one cached instance per component,
     * and an unwrapped one asks its factory again on every get().
     */
    private MembersInjector<BillingViewModel> billingViewModelMembersInjector;
    private Provider<BitmapCacheProvider> bitmapCacheProvider;
    private Provider<CachePreferences> cachePreferencesProvider;
    /**
     * Every Context-based object in the graph takes this provider, so the Context it returns comes
     * from the AppModule given to the Builder.
     */
    private Provider<Context> provideAppContextProvider;
    private MembersInjector<SignupViewModel> signupViewModelMembersInjector;
    private Provider<NetworkStatusMonitor> networkStatusMonitorProvider;
    private MembersInjector<SubscriptionExpirationViewModel>
            subscriptionExpirationViewModelMembersInjector;
    private Provider<ConnectivityManager> provideConnectivityManagerProvider;
    private MembersInjector<PhotoCameraManager> photoCameraManagerMembersInjector;
    private MembersInjector<SearchViewModel> searchViewModelMembersInjector;
    private MembersInjector<SettingsViewModel> settingsViewModelMembersInjector;
    private MembersInjector<SyncService> syncServiceMembersInjector;
    private MembersInjector<DrawerHeaderViewModel> drawerHeaderViewModelMembersInjector;
    private MembersInjector<ForgotPasswordViewModel> forgotPasswordViewModelMembersInjector;
    private MembersInjector<ServerException> serverExceptionMembersInjector;
    private MembersInjector<LoginViewModel> loginViewModelMembersInjector;
    private MembersInjector<MeltatoApplication> meltatoApplicationMembersInjector;
    private MembersInjector<CreateCalendarSheet> createCalendarSheetMembersInjector;
    private Provider<LocalAccountSource> localAccountSourceProvider;
    private Provider<SessionHelper> sessionHelperProvider;
    /**
     * Its only consumer is the SyncService injector, which receives it alongside the database.
     */
    private Provider<SerialRemoteCalendarSource> provideSerialCalendarServiceProvider;
    private Provider<RemoteCategorySource> provideCategoryServiceProvider;
    private Provider<LocalCategorySource> localCategorySourceProvider;
    private Provider<PaletteService> providePaletteServiceProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    /**
     * The use case provider is built from the injector in the next field, so that injector has to
     * be assigned first in initialize2.
     */
    private Provider<DashboardUseCase> dashboardUseCaseProvider;
    private MembersInjector<DashboardUseCase> dashboardUseCaseMembersInjector;
    private MembersInjector<DashboardViewModel> dashboardViewModelMembersInjector;
    private MembersInjector<OperationViewModel> operationViewModelMembersInjector;
    private Provider<CalendarRepository> calendarRepositoryProvider;
    private Provider<DataExportService> provideDataExportServiceProvider;
    private MembersInjector<TransactionsDiffCallback> transactionsDiffCallbackMembersInjector;
    private MembersInjector<ResetPasswordViewModel> resetPasswordViewModelMembersInjector;
    private Provider<AnalyticsManager> analyticsManagerProvider;
    private MembersInjector<LauncherActivity> launcherActivityMembersInjector;
    private Provider<TeamRepository> teamRepositoryProvider;
    private Provider<AccountRepository> accountRepositoryProvider;
    /**
     * This one is not DoubleCheck-wrapped, unlike overviewRepositoryProvider, so each get() yields
     * a separate repository.
     */
    private Provider<OverviewDetailTransactionsRepository>
            overviewDetailTransactionsRepositoryProvider;
    private MembersInjector<ErrorHandlerActivity> errorHandlerActivityMembersInjector;
    private Provider<PlanRepository> planRepositoryProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<NotificationCenter> provideNotificationCenterProvider;
    private Provider<HeaderSetupInterceptor> provideHeaderInterceptorProvider;
    private MembersInjector<HomeViewModel> homeViewModelMembersInjector;
    private MembersInjector<HomeActivity> homeActivityMembersInjector;
    private MembersInjector<CalendarPageView> calendarPageViewMembersInjector;
    private MembersInjector<DayView> dayViewMembersInjector;
    private MembersInjector<BlockTransactionsBottomSheet> blockTransactionsBottomSheetMembersInjector;
    private Provider<GeneralPreferences> generalPreferencesProvider;
    private Provider<Database> provideDatabaseProvider;
    private MembersInjector<TransactionsViewModel> transactionsViewModelMembersInjector;
    private Provider<RemoteCalendarSource> provideCalendarServiceProvider;
    private Provider<RemoteUserSource> provideUserServiceProvider;
    private MembersInjector<AddTransactionReminderReceiver> addTransactionReminderReceiverMembersInjector;
    private Provider<EnCryptor> enCryptorProvider;
    private MembersInjector<AuthenticationViewModel> authenticationViewModelMembersInjector;
    private Provider<MemoryTeamSource> memoryTeamSourceProvider;
    private Provider<CalendarHelper> calendarHelperProvider;
    private Provider<ReceiptPhotoService> provideReceiptServiceProvider;
    private MembersInjector<ChangePasswordViewModel> changePasswordViewModelMembersInjector;
    private MembersInjector<OverviewViewModel> overviewViewModelMembersInjector;
    private MembersInjector<PlansViewModel> plansViewModelMembersInjector;
    private Provider<OperationHelper> operationHelperProvider;
    private MembersInjector<CategoryBottomSheetViewModel> categoryBottomSheetViewModelMembersInjector;
    private MembersInjector<CategoryViewModel> categoryViewModelMembersInjector;
    private Provider<DeCryptor> deCryptorProvider;
    private MembersInjector<LandingViewModel> landingViewModelMembersInjector;
    private Provider<MemoryCategorySource> memoryCategorySourceProvider;
    private Provider<OkHttpAuthenticator> provideAuthenticatorProvider;
    private Provider<MemoryCalendarSource> memoryCalendarSourceProvider;
    private Provider<FirebaseJobDispatcher> provideJobDispatcherProvider;
    private MembersInjector<ProfileViewModel> profileViewModelMembersInjector;
    private Provider<LocalTeamSource> localTeamSourceProvider;
    private Provider<WordMapper> provideWordMapperProvider;
    private Provider<LocalTransactionSource> localTransactionSourceProvider;
    private Provider<MemoryTransactionSource> memoryTransactionSourceProvider;
    private Provider<CategoryHelper> categoryHelperProvider;
    private Provider<TeamHelper> teamHelperProvider;
    private Provider<Gson> provideGsonProvider;
    private MembersInjector<CollaboratorsViewModel> collaboratorsViewModelMembersInjector;
    /**
     * The field's name differs from the type it supplies, a TileResourceManager; only the DayView
     * injector consumes it.
     */
    private Provider<TileResourceManager> provideSpanManagerProvider;
    private Provider<OAuthService> provideOAuthServiceProvider;
    private MembersInjector<OverviewDetailViewModel> overviewDetailViewModelMembersInjector;
    private Provider<PlanHelper> planHelperProvider;
    private Provider<TransactionRepository> transactionRepositoryProvider;
    private MembersInjector<ItemViewModel> itemViewModelMembersInjector;
    private Provider<CategoryRepository> categoryRepositoryProvider;
    private Provider<GsonConverterFactory> provideGsonConverterProvider;
    private MembersInjector<ResendEmailVerificationViewModel>
            resendEmailVerificationViewModelMembersInjector;
    private MembersInjector<CategoryListViewModel> categoryListViewModelMembersInjector;
    private Provider<RemoteTeamSource> provideTeamServiceProvider;
    private Provider<RemotePlanSource> providePlansServiceProvider;
    private MembersInjector<CategoryBottomSheet> categoryBottomSheetMembersInjector;
    private MembersInjector<TeamViewModel> teamViewModelMembersInjector;
    private Provider<RemoteAccountSource> provideIdentityServiceProvider;
    private Provider<RemoteTransactionSource> provideEventServiceProvider;
    private Provider<SearchRepository> searchRepositoryProvider;
    private Provider<SearchRemoteSource> provideSearchServiceProvider;
    private Provider<OverviewRepository> overviewRepositoryProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<BalanceRepository> balanceRepositoryProvider;
    private Provider<LocalCalendarSource> localCalendarSourceProvider;
    private Provider<LocalBalanceSource> localBalanceSourceProvider;

    /**
     * The order of the two passes matters. initialize2 passes providers that initialize assigns,
     * such as accountRepositoryProvider and provideNotificationCenterProvider, and a factory
     * captures whatever the field holds when create() is called. Swapping the calls would hand
     * null providers to those factories.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * The only way to get a component; the Builder's constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * First pass: wires the network stack, the database, local and memory sources, and the
     * repositories. Each assignment reads only fields assigned earlier in this method, so
     * reordering a statement above its dependencies would capture null. Nothing is built here;
     * objects appear on the first get() that reaches them.
     */
    private void initialize(final Builder builder) {
        // Root of the network chain; DoubleCheck makes one Gson the only instance for the
        // converter and anything else that asks.
        this.provideGsonProvider =
                DoubleCheck.provider(
                        SerializationModule_ProvideGsonFactory.create(builder.serializationModule));

        // Receives the Gson provider rather than a Gson, so Gson is only created when the
        // converter itself is first requested.
        this.provideGsonConverterProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideGsonConverterFactory.create(
                                builder.networkModule, provideGsonProvider));

        // Its factory gets only the converter, not the OkHttp client or Retrofit. That keeps the
        // chain acyclic: the client needs the authenticator, and the authenticator needs this
        // service.
        this.provideOAuthServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideOAuthServiceFactory.create(
                                builder.networkModule, provideGsonConverterProvider));

        // The Context comes from the AppModule, which is why build() refuses to run without one.
        this.provideAppContextProvider =
                DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));

        // The same CachePreferences instance goes to the authenticator, the header interceptor,
        // several local and memory sources, and most repositories below.
        this.cachePreferencesProvider =
                DoubleCheck.provider(CachePreferences_Factory.create(provideAppContextProvider));

        // Assigned after both the OAuth service and CachePreferences, because its factory captures
        // both providers now.
        this.provideAuthenticatorProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideAuthenticatorFactory.create(
                                builder.networkModule,
                                provideOAuthServiceProvider,
                                cachePreferencesProvider));

        // Needs only CachePreferences; it must exist before the OkHttp client line that captures
        // it.
        this.provideHeaderInterceptorProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideHeaderInterceptorFactory.create(
                                builder.networkModule, cachePreferencesProvider));

        // Joins the authenticator and the header interceptor into one client. Both must be
        // assigned first, or the client factory would hold null providers.
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideOkHttpClientFactory.create(
                                builder.networkModule,
                                provideAuthenticatorProvider,
                                provideHeaderInterceptorProvider));

        // Every remote service below is built from this Retrofit, so they all share the single
        // client carrying the authenticator and the header interceptor.
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideRetrofitFactory.create(
                                builder.networkModule,
                                provideGsonConverterProvider,
                                provideOkHttpClientProvider));

        // Not DoubleCheck-wrapped, since it is an injector rather than a provider; each
        // inject(ServerException) call fills the given exception from the shared Retrofit
        // provider.
        this.serverExceptionMembersInjector =
                ServerException_MembersInjector.create(provideRetrofitProvider);

        // Used by the account repository and by the signup, forgot-password, reset-password and
        // email-verification injectors in initialize2.
        this.provideIdentityServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideIdentityServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        // One Database per component, built from the app Context; local sources, SyncService and
        // SettingsViewModel all receive this same provider.
        this.provideDatabaseProvider =
                DoubleCheck.provider(
                        AppModule_ProvideDatabaseFactory.create(
                                builder.appModule, provideAppContextProvider));

        // Unwrapped, so each get() builds a new source over the shared database and preferences.
        // Its only consumer is the DoubleCheck account repository, so in practice it is built
        // once.
        this.localAccountSourceProvider =
                LocalAccountSource_Factory.create(provideDatabaseProvider, cachePreferencesProvider);

        // Shared by the account repository, the settings injector and the change-password
        // injector.
        this.provideUserServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideUserServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        // The calendar, category and team repositories all take this team service provider.
        this.provideTeamServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideTeamServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        // Local and memory team sources are unwrapped; only the team repository consumes them.
        this.localTeamSourceProvider =
                LocalTeamSource_Factory.create(provideDatabaseProvider, cachePreferencesProvider);

        this.memoryTeamSourceProvider =
                MemoryTeamSource_Factory.create(cachePreferencesProvider);

        // Unwrapped like the other sources; only CalendarRepository consumes the local and memory
        // calendar sources.
        this.localCalendarSourceProvider =
                LocalCalendarSource_Factory.create(provideDatabaseProvider);

        this.memoryCalendarSourceProvider =
                MemoryCalendarSource_Factory.create(cachePreferencesProvider);

        // Feeds four consumers: the overview, transaction, calendar and
        // overview-detail-transactions repositories.
        this.provideCalendarServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideCalendarServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        // MembersInjectors.noOp() is an injector that sets nothing, given to factories whose type
        // has no injected fields. Every repository factory in this component is passed one.
        this.overviewRepositoryProvider =
                DoubleCheck.provider(
                        OverviewRepository_Factory.create(
                                MembersInjectors.<OverviewRepository>noOp(),
                                provideCalendarServiceProvider,
                                cachePreferencesProvider));

        // The remote transaction source goes only to TransactionRepository.
        this.provideEventServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideEventServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        // CategoryHelper must be assigned before OperationHelper, whose factory captures it.
        this.categoryHelperProvider =
                DoubleCheck.provider(
                        CategoryHelper_Factory.create(provideAppContextProvider));

        // OperationHelper is in turn captured by both transaction sources, so it must precede
        // them.
        this.operationHelperProvider =
                DoubleCheck.provider(
                        OperationHelper_Factory.create(categoryHelperProvider));

        // The local and memory transaction sources are unwrapped; each get() from the transaction
        // repository factory builds fresh ones, but that repository is DoubleCheck-wrapped.
        this.localTransactionSourceProvider =
                LocalTransactionSource_Factory.create(provideDatabaseProvider, operationHelperProvider);

        this.memoryTransactionSourceProvider =
                MemoryTransactionSource_Factory.create(operationHelperProvider);

        // Only the balance repository consumes this local balance source.
        this.localBalanceSourceProvider =
                LocalBalanceSource_Factory.create(provideDatabaseProvider);

        // The memory balance source is created inline and never stored in a field, so only this
        // repository can reach it.
        this.balanceRepositoryProvider =
                DoubleCheck.provider(
                        BalanceRepository_Factory.create(
                                MembersInjectors.<BalanceRepository>noOp(),
                                localBalanceSourceProvider,
                                MemoryBalanceSource_Factory.create(),
                                cachePreferencesProvider));

        // The job dispatcher's only consumer is the transaction repository.
        this.provideJobDispatcherProvider =
                DoubleCheck.provider(
                        AppModule_ProvideJobDispatcherFactory.create(
                                builder.appModule, provideAppContextProvider));

        // GeneralPreferences is the most widely shared object: it reaches the transaction and
        // account repositories, the notification center and many screen injectors.
        this.generalPreferencesProvider =
                DoubleCheck.provider(
                        GeneralPreferences_Factory.create(
                                MembersInjectors.<GeneralPreferences>noOp(),
                                provideAppContextProvider));

        // Takes eleven providers, all assigned above, including the overview and balance
        // repositories. For example, the first get() on it builds those two repositories, the
        // event service and Retrofit on demand; later calls return the cached repository.
        this.transactionRepositoryProvider =
                DoubleCheck.provider(
                        TransactionRepository_Factory.create(
                                MembersInjectors.<TransactionRepository>noOp(),
                                overviewRepositoryProvider,
                                provideEventServiceProvider,
                                localTransactionSourceProvider,
                                memoryTransactionSourceProvider,
                                provideCalendarServiceProvider,
                                balanceRepositoryProvider,
                                provideJobDispatcherProvider,
                                operationHelperProvider,
                                cachePreferencesProvider,
                                provideDatabaseProvider,
                                generalPreferencesProvider));

        // Must follow TransactionRepository, BalanceRepository and OverviewRepository, whose
        // providers it captures.
        this.calendarRepositoryProvider =
                DoubleCheck.provider(
                        CalendarRepository_Factory.create(
                                MembersInjectors.<CalendarRepository>noOp(),
                                localCalendarSourceProvider,
                                memoryCalendarSourceProvider,
                                provideCalendarServiceProvider,
                                provideTeamServiceProvider,
                                transactionRepositoryProvider,
                                balanceRepositoryProvider,
                                overviewRepositoryProvider));

        // The category service, local and memory category sources, word mapper and palette service
        // are set up here because only the category repository below needs them.
        this.provideCategoryServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideCategoryServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        this.localCategorySourceProvider =
                LocalCategorySource_Factory.create(provideDatabaseProvider);

        this.memoryCategorySourceProvider =
                MemoryCategorySource_Factory.create(categoryHelperProvider);

        this.provideWordMapperProvider =
                DoubleCheck.provider(
                        AppModule_ProvideWordMapperFactory.create(
                                builder.appModule, provideAppContextProvider));

        this.providePaletteServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvidePaletteServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        // Captures transactionRepositoryProvider and provideTeamServiceProvider, so it has to come
        // after both.
        this.categoryRepositoryProvider =
                DoubleCheck.provider(
                        CategoryRepository_Factory.create(
                                MembersInjectors.<CategoryRepository>noOp(),
                                provideCategoryServiceProvider,
                                localCategorySourceProvider,
                                memoryCategorySourceProvider,
                                transactionRepositoryProvider,
                                provideWordMapperProvider,
                                provideTeamServiceProvider,
                                providePaletteServiceProvider));

        // Needs both the calendar and category repositories, which is why it follows them.
        this.teamRepositoryProvider =
                DoubleCheck.provider(
                        TeamRepository_Factory.create(
                                MembersInjectors.<TeamRepository>noOp(),
                                provideTeamServiceProvider,
                                localTeamSourceProvider,
                                memoryTeamSourceProvider,
                                calendarRepositoryProvider,
                                categoryRepositoryProvider));

        // The plans service goes to the plan repository, whose memory source is created inline and
        // not kept in a field.
        this.providePlansServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvidePlansServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        this.planRepositoryProvider =
                DoubleCheck.provider(
                        PlanRepository_Factory.create(
                                MembersInjectors.<PlanRepository>noOp(),
                                providePlansServiceProvider,
                                MemoryPlanSource_Factory.create()));

        // Analytics is one instance shared by the account repository and many screen injectors.
        this.analyticsManagerProvider =
                DoubleCheck.provider(AnalyticsManager_Factory.create(provideAppContextProvider));

        // End of the repository chain: it captures the team and plan repositories, the analytics
        // manager and GeneralPreferences. Every one of them must be assigned before this line, and
        // initialize2 depends on it heavily.
        this.accountRepositoryProvider =
                DoubleCheck.provider(
                        AccountRepository_Factory.create(
                                MembersInjectors.<AccountRepository>noOp(),
                                provideIdentityServiceProvider,
                                localAccountSourceProvider,
                                MemoryAccountSource_Factory.create(),
                                provideUserServiceProvider,
                                teamRepositoryProvider,
                                planRepositoryProvider,
                                analyticsManagerProvider,
                                generalPreferencesProvider));

        // The notification manager comes from the AppModule and is captured by the notification
        // center factory just below.
        this.notificationManagerProvider =
                DoubleCheck.provider(
                        AppModule_NotificationManagerFactory.create(
                                builder.appModule, provideAppContextProvider));

        // The notification center is read in initialize2 by the session helper, settings and
        // reminder receiver injectors, so it has to be set in this first pass.
        this.provideNotificationCenterProvider =
                DoubleCheck.provider(
                        AppModule_ProvideNotificationCenterFactory.create(
                                builder.appModule,
                                provideAppContextProvider,
                                notificationManagerProvider,
                                generalPreferencesProvider));
    }

    /**
     * Second pass: builds helpers, a few leftover services, and one members injector for each
     * inject method. Each injector captures providers, not objects, so creating them costs nothing
     * until an inject call runs.
     */
    private void initialize2(final Builder builder) {
        // Unwrapped: Dagger's unscoped factories build a fresh SessionHelper on each get(), so
        // each injected activity or view model gets its own. All of them wrap the same client,
        // repository, preferences and notification center.
        this.sessionHelperProvider =
                SessionHelper_Factory.create(
                        provideOkHttpClientProvider,
                        accountRepositoryProvider,
                        cachePreferencesProvider,
                        provideNotificationCenterProvider);

        // The connectivity manager is a single instance, while the NetworkStatusMonitor built from
        // it below is unwrapped and created per get().
        this.provideConnectivityManagerProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideConnectivityManagerFactory.create(
                                builder.networkModule, provideAppContextProvider));

        this.networkStatusMonitorProvider =
                NetworkStatusMonitor_Factory.create(provideConnectivityManagerProvider);

        // Shared by the ErrorHandlerActivity and HomeActivity injectors; the noOp injector means
        // the factory sets no fields after construction.
        this.deCryptorProvider = DoubleCheck.provider(DeCryptor_Factory.create(MembersInjectors.<DeCryptor>noOp()));

        // Must follow the session helper, network monitor and DeCryptor assignments, all of which
        // it captures along with the OAuth service from the first pass.
        this.errorHandlerActivityMembersInjector =
                ErrorHandlerActivity_MembersInjector.create(
                        sessionHelperProvider,
                        analyticsManagerProvider,
                        networkStatusMonitorProvider,
                        deCryptorProvider,
                        generalPreferencesProvider,
                        provideOAuthServiceProvider);

        // The launcher needs only the two preference stores.
        this.launcherActivityMembersInjector =
                LauncherActivity_MembersInjector.create(
                        cachePreferencesProvider, generalPreferencesProvider);

        this.landingViewModelMembersInjector =
                LandingViewModel_MembersInjector.create(
                        accountRepositoryProvider,
                        cachePreferencesProvider,
                        analyticsManagerProvider);

        // EnCryptor is assigned here because the login, signup and authentication injectors below
        // capture it; the ErrorHandlerActivity injector above does not use it.
        this.enCryptorProvider = DoubleCheck.provider(EnCryptor_Factory.create(MembersInjectors.<EnCryptor>noOp()));

        this.loginViewModelMembersInjector =
                LoginViewModel_MembersInjector.create(
                        enCryptorProvider,
                        generalPreferencesProvider,
                        provideOAuthServiceProvider,
                        sessionHelperProvider);

        // Signup takes both the OAuth service and the identity service, plus the account
        // repository and session helper.
        this.signupViewModelMembersInjector =
                SignupViewModel_MembersInjector.create(
                        enCryptorProvider,
                        generalPreferencesProvider,
                        accountRepositoryProvider,
                        provideOAuthServiceProvider,
                        provideIdentityServiceProvider,
                        sessionHelperProvider,
                        analyticsManagerProvider);

        // The forgot-password, reset-password and email-verification injectors each take only the
        // identity service.
        this.forgotPasswordViewModelMembersInjector =
                ForgotPasswordViewModel_MembersInjector.create(provideIdentityServiceProvider);

        this.resetPasswordViewModelMembersInjector =
                ResetPasswordViewModel_MembersInjector.create(provideIdentityServiceProvider);

        this.resendEmailVerificationViewModelMembersInjector =
                ResendEmailVerificationViewModel_MembersInjector.create(provideIdentityServiceProvider);

        this.authenticationViewModelMembersInjector =
                AuthenticationViewModel_MembersInjector.create(enCryptorProvider, generalPreferencesProvider);

        // PlanHelper is a single instance shared by the home, collaborators, dashboard and
        // block-transactions injectors.
        this.planHelperProvider =
                DoubleCheck.provider(
                        PlanHelper_Factory.create(
                                accountRepositoryProvider, planRepositoryProvider, analyticsManagerProvider));

        // CalendarHelper must precede TeamHelper, whose factory captures calendarHelperProvider.
        this.calendarHelperProvider =
                DoubleCheck.provider(
                        CalendarHelper_Factory.create(calendarRepositoryProvider, balanceRepositoryProvider));

        this.teamHelperProvider =
                DoubleCheck.provider(TeamHelper_Factory.create(teamRepositoryProvider, calendarHelperProvider));

        // The largest injector; with the unwrapped session helper absent it receives only the
        // network monitor as a per-injection object, and everything else is a shared instance.
        this.homeViewModelMembersInjector =
                HomeViewModel_MembersInjector.create(
                        accountRepositoryProvider,
                        teamRepositoryProvider,
                        planRepositoryProvider,
                        calendarRepositoryProvider,
                        transactionRepositoryProvider,
                        balanceRepositoryProvider,
                        generalPreferencesProvider,
                        cachePreferencesProvider,
                        planHelperProvider,
                        teamHelperProvider,
                        calendarHelperProvider,
                        analyticsManagerProvider,
                        networkStatusMonitorProvider,
                        provideOkHttpClientProvider);

        this.drawerHeaderViewModelMembersInjector =
                DrawerHeaderViewModel_MembersInjector.create(
                        teamRepositoryProvider, teamHelperProvider, generalPreferencesProvider);

        // The create-calendar sheet gets only the team repository.
        this.createCalendarSheetMembersInjector =
                CreateCalendarSheet_MembersInjector.create(teamRepositoryProvider);

        this.teamViewModelMembersInjector =
                TeamViewModel_MembersInjector.create(
                        accountRepositoryProvider,
                        teamRepositoryProvider,
                        analyticsManagerProvider,
                        networkStatusMonitorProvider);

        // The calendar page view reads the balance and transaction repositories directly rather
        // than through a helper.
        this.calendarPageViewMembersInjector =
                CalendarPageView_MembersInjector.create(
                        balanceRepositoryProvider, transactionRepositoryProvider);

        // Created just before the DayView injector, its only consumer.
        this.provideSpanManagerProvider =
                DoubleCheck.provider(
                        AppModule_ProvideSpanManagerFactory.create(
                                builder.appModule, provideAppContextProvider));

        this.dayViewMembersInjector =
                DayView_MembersInjector.create(provideSpanManagerProvider, generalPreferencesProvider);

        this.itemViewModelMembersInjector =
                ItemViewModel_MembersInjector.create(
                        accountRepositoryProvider, operationHelperProvider, generalPreferencesProvider);

        // The receipt service and bitmap cache must be assigned before the operation injector that
        // captures them; the bitmap cache is also shared with PhotoCameraManager and HomeActivity.
        this.provideReceiptServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideReceiptServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        this.bitmapCacheProvider =
                DoubleCheck.provider(BitmapCacheProvider_Factory.create(provideAppContextProvider));

        // Captures fourteen providers, including the overview repository, so it relies on nearly
        // the whole first pass being complete.
        this.operationViewModelMembersInjector =
                OperationViewModel_MembersInjector.create(
                        accountRepositoryProvider,
                        teamRepositoryProvider,
                        categoryRepositoryProvider,
                        transactionRepositoryProvider,
                        calendarRepositoryProvider,
                        generalPreferencesProvider,
                        provideWordMapperProvider,
                        analyticsManagerProvider,
                        operationHelperProvider,
                        categoryHelperProvider,
                        networkStatusMonitorProvider,
                        provideReceiptServiceProvider,
                        bitmapCacheProvider,
                        overviewRepositoryProvider);

        this.transactionsViewModelMembersInjector =
                TransactionsViewModel_MembersInjector.create(
                        transactionRepositoryProvider,
                        calendarRepositoryProvider,
                        analyticsManagerProvider,
                        operationHelperProvider,
                        networkStatusMonitorProvider);

        // The diff callback receives the two helpers, which are single instances shared with the
        // view models.
        this.transactionsDiffCallbackMembersInjector =
                TransactionsDiffCallback_MembersInjector.create(operationHelperProvider, categoryHelperProvider);

        this.categoryListViewModelMembersInjector =
                CategoryListViewModel_MembersInjector.create(
                        categoryRepositoryProvider,
                        teamRepositoryProvider,
                        categoryHelperProvider,
                        analyticsManagerProvider,
                        networkStatusMonitorProvider,
                        generalPreferencesProvider);

        // The category screen injector is given the app Context provider directly, as well as the
        // repository and analytics.
        this.categoryViewModelMembersInjector =
                CategoryViewModel_MembersInjector.create(
                        categoryRepositoryProvider, analyticsManagerProvider, provideAppContextProvider);

        // The data export service is assigned here because its only consumer is the settings
        // injector right below.
        this.provideDataExportServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideDataExportServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        // Settings receives the Database provider as well as the user and export services, so it
        // reaches storage and network directly.
        this.settingsViewModelMembersInjector =
                SettingsViewModel_MembersInjector.create(
                        provideUserServiceProvider,
                        provideDataExportServiceProvider,
                        accountRepositoryProvider,
                        generalPreferencesProvider,
                        analyticsManagerProvider,
                        provideNotificationCenterProvider,
                        sessionHelperProvider,
                        provideDatabaseProvider);

        this.profileViewModelMembersInjector =
                ProfileViewModel_MembersInjector.create(
                        sessionHelperProvider,
                        accountRepositoryProvider,
                        analyticsManagerProvider,
                        planRepositoryProvider);

        this.collaboratorsViewModelMembersInjector =
                CollaboratorsViewModel_MembersInjector.create(accountRepositoryProvider, planHelperProvider);

        // The overview and plans injectors each need a single repository.
        this.overviewViewModelMembersInjector =
                OverviewViewModel_MembersInjector.create(overviewRepositoryProvider);

        this.plansViewModelMembersInjector =
                PlansViewModel_MembersInjector.create(planRepositoryProvider);

        // The billing and subscription-expiration injectors share the account, team and calendar
        // repositories.
        this.billingViewModelMembersInjector =
                BillingViewModel_MembersInjector.create(
                        accountRepositoryProvider,
                        teamRepositoryProvider,
                        planRepositoryProvider,
                        calendarRepositoryProvider);

        this.subscriptionExpirationViewModelMembersInjector =
                SubscriptionExpirationViewModel_MembersInjector.create(
                        accountRepositoryProvider,
                        teamRepositoryProvider,
                        calendarRepositoryProvider,
                        analyticsManagerProvider);

        this.changePasswordViewModelMembersInjector =
                ChangePasswordViewModel_MembersInjector.create(provideUserServiceProvider);

        // The reminder receiver gets the notification center built at the end of the first pass.
        this.addTransactionReminderReceiverMembersInjector =
                AddTransactionReminderReceiver_MembersInjector.create(
                        generalPreferencesProvider, provideNotificationCenterProvider);

        // The serial calendar service feeds only the SyncService injector just below.
        this.provideSerialCalendarServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideSerialCalendarServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        this.syncServiceMembersInjector =
                SyncService_MembersInjector.create(
                        provideDatabaseProvider,
                        provideSerialCalendarServiceProvider,
                        categoryHelperProvider);

        this.photoCameraManagerMembersInjector =
                PhotoCameraManager_MembersInjector.create(bitmapCacheProvider);

        // Receives the same six providers in the same order as the ErrorHandlerActivity injector,
        // plus the bitmap cache.
        this.homeActivityMembersInjector =
                HomeActivity_MembersInjector.create(
                        sessionHelperProvider,
                        analyticsManagerProvider,
                        networkStatusMonitorProvider,
                        deCryptorProvider,
                        generalPreferencesProvider,
                        provideOAuthServiceProvider,
                        bitmapCacheProvider);

        this.meltatoApplicationMembersInjector =
                MeltatoApplication_MembersInjector.create(generalPreferencesProvider);

        // Unwrapped, so every OverviewDetailViewModel injection gets its own repository, while the
        // overview screen shares the cached OverviewRepository.
        this.overviewDetailTransactionsRepositoryProvider =
                OverviewDetailTransactionsRepository_Factory.create(
                        MembersInjectors.<OverviewDetailTransactionsRepository>noOp(),
                        provideCalendarServiceProvider,
                        cachePreferencesProvider);

        this.overviewDetailViewModelMembersInjector =
                OverviewDetailViewModel_MembersInjector.create(
                        overviewDetailTransactionsRepositoryProvider, transactionRepositoryProvider);

        // The search service is wrapped, but the search repository built on it is not, so each
        // SearchViewModel injection gets a new repository over the same service.
        this.provideSearchServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideSearchServiceFactory.create(
                                builder.networkModule, provideRetrofitProvider));

        this.searchRepositoryProvider =
                SearchRepository_Factory.create(
                        MembersInjectors.<SearchRepository>noOp(),
                        provideSearchServiceProvider,
                        cachePreferencesProvider);

        this.searchViewModelMembersInjector =
                SearchViewModel_MembersInjector.create(
                        searchRepositoryProvider, transactionRepositoryProvider);

        // Must be assigned before dashboardUseCaseProvider, whose factory captures this injector;
        // otherwise use cases would be created with a null injector.
        this.dashboardUseCaseMembersInjector =
                DashboardUseCase_MembersInjector.create(
                        transactionRepositoryProvider,
                        balanceRepositoryProvider,
                        overviewRepositoryProvider,
                        calendarRepositoryProvider);

        // Each get() builds a new DashboardUseCase and runs the injector above on it, so the
        // dashboard view model receives a use case whose fields are already set.
        this.dashboardUseCaseProvider =
                DashboardUseCase_Factory.create(dashboardUseCaseMembersInjector);

        this.dashboardViewModelMembersInjector =
                DashboardViewModel_MembersInjector.create(planHelperProvider, dashboardUseCaseProvider);

        this.categoryBottomSheetViewModelMembersInjector =
                CategoryBottomSheetViewModel_MembersInjector.create(categoryRepositoryProvider);

        // The category bottom sheet gets only analytics, while its view model gets the category
        // repository.
        this.categoryBottomSheetMembersInjector =
                CategoryBottomSheet_MembersInjector.create(analyticsManagerProvider);

        this.blockTransactionsBottomSheetMembersInjector =
                BlockTransactionsBottomSheet_MembersInjector.create(planHelperProvider);
    }

    /**
     * Never constructs the argument: the caller creates the exception and must call this before
     * relying on its injected fields. Calling it again on the same object sets the fields once
     * more.
     */
    @Override
    public void inject(ServerException serverException) {
        serverExceptionMembersInjector.injectMembers(serverException);
    }

    /**
     * Injecting a second activity instance yields the same cached DoubleCheck objects but a new
     * session helper and network monitor.
     */
    @Override
    public void inject(ErrorHandlerActivity errorHandlerActivity) {
        errorHandlerActivityMembersInjector.injectMembers(errorHandlerActivity);
    }

    /**
     * Runs the HomeActivity injector, which differs from ErrorHandlerActivity's only by the bitmap
     * cache.
     */
    @Override
    public void inject(HomeActivity homeActivity) {
        homeActivityMembersInjector.injectMembers(homeActivity);
    }

    @Override
    public void inject(LauncherActivity launcherActivity) {
        launcherActivityMembersInjector.injectMembers(launcherActivity);
    }

    /**
     * The first injection of a landing view model may trigger construction of the whole account
     * repository chain, including Retrofit and the database; later injections reuse those.
     */
    @Override
    public void inject(LandingViewModel landingViewModel) {
        landingViewModelMembersInjector.injectMembers(landingViewModel);
    }

    @Override
    public void inject(LoginViewModel loginViewModel) {
        loginViewModelMembersInjector.injectMembers(loginViewModel);
    }

    /**
     * Runs the signup injector, whose fields include the unwrapped session helper, so each signup
     * view model holds its own helper.
     */
    @Override
    public void inject(SignupViewModel signupViewModel) {
        signupViewModelMembersInjector.injectMembers(signupViewModel);
    }

    @Override
    public void inject(ForgotPasswordViewModel forgotPasswordViewModel) {
        forgotPasswordViewModelMembersInjector.injectMembers(forgotPasswordViewModel);
    }

    @Override
    public void inject(ResetPasswordViewModel resetPasswordViewModel) {
        resetPasswordViewModelMembersInjector.injectMembers(resetPasswordViewModel);
    }

    @Override
    public void inject(
            ResendEmailVerificationViewModel resendEmailVerificationViewModel) {
        resendEmailVerificationViewModelMembersInjector.injectMembers(
                resendEmailVerificationViewModel);
    }

    @Override
    public void inject(AuthenticationViewModel authenticationViewModel) {
        authenticationViewModelMembersInjector.injectMembers(authenticationViewModel);
    }

    /**
     * The home view model injection touches more repositories than any other, so it is the usual
     * point where the storage graph is first built.
     */
    @Override
    public void inject(HomeViewModel homeViewModel) {
        homeViewModelMembersInjector.injectMembers(homeViewModel);
    }

    @Override
    public void inject(DrawerHeaderViewModel drawerHeaderViewModel) {
        drawerHeaderViewModelMembersInjector.injectMembers(drawerHeaderViewModel);
    }

    @Override
    public void inject(CreateCalendarSheet createCalendarSheet) {
        createCalendarSheetMembersInjector.injectMembers(createCalendarSheet);
    }

    @Override
    public void inject(TeamViewModel teamViewModel) {
        teamViewModelMembersInjector.injectMembers(teamViewModel);
    }

    @Override
    public void inject(CalendarPageView calendarPageView) {
        calendarPageViewMembersInjector.injectMembers(calendarPageView);
    }

    @Override
    public void inject(DayView dayView) {
        dayViewMembersInjector.injectMembers(dayView);
    }

    @Override
    public void inject(ItemViewModel itemViewModel) {
        itemViewModelMembersInjector.injectMembers(itemViewModel);
    }

    /**
     * Operation view models get the receipt service and bitmap cache along with every repository
     * except balance and plan.
     */
    @Override
    public void inject(OperationViewModel operationViewModel) {
        operationViewModelMembersInjector.injectMembers(operationViewModel);
    }

    @Override
    public void inject(TransactionsViewModel transactionsViewModel) {
        transactionsViewModelMembersInjector.injectMembers(transactionsViewModel);
    }

    @Override
    public void inject(TransactionsDiffCallback transactionsDiffCallback) {
        transactionsDiffCallbackMembersInjector.injectMembers(transactionsDiffCallback);
    }

    @Override
    public void inject(CategoryListViewModel categoryListViewModel) {
        categoryListViewModelMembersInjector.injectMembers(categoryListViewModel);
    }

    @Override
    public void inject(CategoryViewModel categoryViewModel) {
        categoryViewModelMembersInjector.injectMembers(categoryViewModel);
    }

    @Override
    public void inject(SettingsViewModel settingsViewModel) {
        settingsViewModelMembersInjector.injectMembers(settingsViewModel);
    }

    @Override
    public void inject(ProfileViewModel profileViewModel) {
        profileViewModelMembersInjector.injectMembers(profileViewModel);
    }

    @Override
    public void inject(CollaboratorsViewModel collaboratorsViewModel) {
        collaboratorsViewModelMembersInjector.injectMembers(collaboratorsViewModel);
    }

    @Override
    public void inject(OverviewViewModel overviewViewModel) {
        overviewViewModelMembersInjector.injectMembers(overviewViewModel);
    }

    @Override
    public void inject(PlansViewModel plansViewModel) {
        plansViewModelMembersInjector.injectMembers(plansViewModel);
    }

    @Override
    public void inject(BillingViewModel billingViewModel) {
        billingViewModelMembersInjector.injectMembers(billingViewModel);
    }

    @Override
    public void inject(
            SubscriptionExpirationViewModel subscriptionExpirationViewModel) {
        subscriptionExpirationViewModelMembersInjector.injectMembers(
                subscriptionExpirationViewModel);
    }

    @Override
    public void inject(ChangePasswordViewModel changePasswordViewModel) {
        changePasswordViewModelMembersInjector.injectMembers(changePasswordViewModel);
    }

    @Override
    public void inject(
            AddTransactionReminderReceiver addTransactionReminderReceiver) {
        addTransactionReminderReceiverMembersInjector.injectMembers(
                addTransactionReminderReceiver);
    }

    /**
     * A SyncService instance is injected with the database, serial calendar service and
     * CategoryHelper.
     */
    @Override
    public void inject(SyncService syncService) {
        syncServiceMembersInjector.injectMembers(syncService);
    }

    @Override
    public void inject(PhotoCameraManager photoCameraManager) {
        photoCameraManagerMembersInjector.injectMembers(photoCameraManager);
    }

    /**
     * The application object itself is injected with only GeneralPreferences.
     */
    @Override
    public void inject(
            MeltatoApplication meltatoApplication) {
        meltatoApplicationMembersInjector.injectMembers(meltatoApplication);
    }

    @Override
    public void inject(
            OverviewDetailViewModel overviewDetailViewModel) {
        // Each call fills the view model with a newly built overview-detail repository, as that
        // provider is unwrapped.
        overviewDetailViewModelMembersInjector.injectMembers(overviewDetailViewModel);
    }

    /**
     * Each call fills the view model with a newly built search repository, as that provider is
     * unwrapped.
     */
    @Override
    public void inject(SearchViewModel searchViewModel) {
        searchViewModelMembersInjector.injectMembers(searchViewModel);
    }

    @Override
    public void inject(DashboardViewModel dashboardViewModel) {
        dashboardViewModelMembersInjector.injectMembers(dashboardViewModel);
    }

    /**
     * Uses the same injector as dashboardUseCaseProvider, so a use case from that provider is
     * already injected; running this on it again just reassigns the same shared repositories.
     */
    @Override
    public void inject(DashboardUseCase dashboardUseCase) {
        dashboardUseCaseMembersInjector.injectMembers(dashboardUseCase);
    }

    @Override
    public void inject(
            CategoryBottomSheetViewModel categoryBottomSheetViewModel) {
        categoryBottomSheetViewModelMembersInjector.injectMembers(categoryBottomSheetViewModel);
    }

    @Override
    public void inject(CategoryBottomSheet categoryBottomSheet) {
        categoryBottomSheetMembersInjector.injectMembers(categoryBottomSheet);
    }

    @Override
    public void inject(
            BlockTransactionsBottomSheet blockTransactionsBottomSheet) {
        blockTransactionsBottomSheetMembersInjector.injectMembers(blockTransactionsBottomSheet);
    }

    /**
     * Holds the three modules until build(). Calling build() twice gives two components with
     * separate DoubleCheck caches, so each has its own Gson, client, database and repositories
     * while sharing the same module objects.
     */
    public static final class Builder {
        /**
         * Has no default; build() fails unless it is set.
         */
        private AppModule appModule;
        private SerializationModule serializationModule;
        private NetworkModule networkModule;

        /**
         * Private so that builder() is the only entry point.
         */
        private Builder() {
        }

        /**
         * Fills in missing optional modules, checks the required one, then constructs the
         * component, which runs both setup passes.
         */
        public AppComponent build() {
            // The serialization module gets a default instance when none was supplied.
            if (serializationModule == null) {
                this.serializationModule = new SerializationModule();
            }
            // The network module is likewise created by default.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // The AppModule cannot be defaulted because it supplies the Context. A build() without
            // appModule(...) throws IllegalStateException naming the module's class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
         * here rather than in build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Optional; when it is never called, build() creates a NetworkModule itself. The null
         * check still rejects an explicit null.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Optional in the same way as the network module; a passed module replaces the default
         * that build() would otherwise create.
         */
        public Builder serializationModule(
                SerializationModule serializationModule) {
            this.serializationModule = Preconditions.checkNotNull(serializationModule);
            return this;
        }
    }
}
