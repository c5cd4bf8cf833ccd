/*
 * Dagger component that joins AppModule and NetworkModule into one dependency graph, and the place
 * where objects built outside Dagger receive their dependencies. Each inject overload does member
 * injection: Dagger sets the @Inject fields of the object passed in, using providers from the two
 * modules. AppModule has only a constructor that takes the application, so the component's builder
 * must be given an AppModule instance before build(), or building fails. Any call to inject must
 * happen before the target reads its injected fields.
 */
package co.meltato.component.di;

import co.meltato.MeltatoApplication;
import co.meltato.component.notifications.AddTransactionReminderReceiver;
import co.meltato.component.sync.SyncService;
import co.meltato.feature.LauncherActivity;
import co.meltato.feature.authentication.AuthenticationViewModel;
import co.meltato.feature.authentication.forgotpassword.ForgotPasswordViewModel;
import co.meltato.feature.authentication.landing.LandingViewModel;
import co.meltato.feature.authentication.login.LoginViewModel;
import co.meltato.feature.authentication.resetpassword.ResetPasswordViewModel;
import co.meltato.feature.authentication.signup.SignupViewModel;
import co.meltato.feature.authentication.verification.ResendEmailVerificationViewModel;
import co.meltato.feature.billing.expiration.SubscriptionExpirationViewModel;
import co.meltato.feature.billing.plans.PlansViewModel;
import co.meltato.feature.category.CategoryListViewModel;
import co.meltato.feature.category.add.CategoryViewModel;
import co.meltato.feature.common.billing.BillingViewModel;
import co.meltato.feature.common.error.ErrorHandlerActivity;
import co.meltato.feature.dashboard.DashboardUseCase;
import co.meltato.feature.dashboard.DashboardViewModel;
import co.meltato.feature.home.BlockTransactionsBottomSheet;
import co.meltato.feature.home.HomeActivity;
import co.meltato.feature.home.HomeViewModel;
import co.meltato.feature.home.calendar.CalendarPageView;
import co.meltato.feature.home.calendar.CreateCalendarSheet;
import co.meltato.feature.home.calendar.DayView;
import co.meltato.feature.home.drawer.DrawerHeaderViewModel;
import co.meltato.feature.home.list.ItemViewModel;
import co.meltato.feature.home.list.TransactionsDiffCallback;
import co.meltato.feature.home.list.TransactionsViewModel;
import co.meltato.feature.operation.OperationViewModel;
import co.meltato.feature.operation.category.CategoryBottomSheet;
import co.meltato.feature.operation.category.CategoryBottomSheetViewModel;
import co.meltato.feature.overview.OverviewViewModel;
import co.meltato.feature.overview.detail.OverviewDetailViewModel;
import co.meltato.feature.search.SearchViewModel;
import co.meltato.feature.settings.SettingsViewModel;
import co.meltato.feature.settings.collaborators.CollaboratorsViewModel;
import co.meltato.feature.settings.profile.ProfileViewModel;
import co.meltato.feature.settings.profile.password.ChangePasswordViewModel;
import co.meltato.feature.team.TeamViewModel;
import co.meltato.networking.error.ServerException;
import co.meltato.util.PhotoCameraManager;

import dagger.Component;

@AppScope
@Component(modules = {AppModule.class, NetworkModule.class})
public interface AppComponent {

    // Overloads are chosen by the static type of the argument, so a subclass passed as its parent
    // type gets only the parent's fields injected; each class that is injected needs its own
    // overload here.
    void inject(MeltatoApplication meltatoApp);
    void inject(AddTransactionReminderReceiver addTransactionReminderReceiver);
    void inject(SyncService syncService);

    // Activities are created by the Android framework rather than by Dagger, so fields are their
    // only way to receive dependencies, and they stay null until this call is made.
    void inject(LauncherActivity launcherActivity);

    // These view models are constructed first and injected afterwards, so a new view model with
    // @Inject fields needs its own overload added here, or those fields remain null.
    void inject(AuthenticationViewModel authenticationViewModel);
    void inject(ForgotPasswordViewModel forgotPasswordViewModel);
    void inject(LandingViewModel landingViewModel);
    void inject(LoginViewModel loginViewModel);
    void inject(ResetPasswordViewModel resetPasswordViewModel);
    void inject(SignupViewModel signupViewModel);
    void inject(ResendEmailVerificationViewModel resendEmailVerificationViewModel);

    void inject(SubscriptionExpirationViewModel subscriptionExpirationViewModel);
    void inject(PlansViewModel plansViewModel);

    void inject(CategoryListViewModel categoryListViewModel);
    void inject(CategoryViewModel categoryViewModel);

    void inject(BillingViewModel billingViewModel);

    void inject(ErrorHandlerActivity errorHandlerActivity);

    // A use case listed next to its view model: both are injected separately, so each gets its own
    // unscoped objects and shares only the @AppScope ones.
    void inject(DashboardUseCase dashboardUseCase);
    void inject(DashboardViewModel dashboardViewModel);

    // Calendar/Home.
    void inject(HomeActivity homeActivity);
    // Bottom sheets and custom views like DayView are inflated or built by Android, so they are
    // injected here in the same way as activities.
    void inject(BlockTransactionsBottomSheet blockTransactionsBottomSheet);
    void inject(HomeViewModel homeViewModel);
    void inject(CalendarPageView calendarPageView);
    void inject(CreateCalendarSheet createCalendarSheet);
    void inject(DayView dayView);

    // Drawer.
    void inject(DrawerHeaderViewModel drawerHeaderViewModel);

    // Transaction list.
    void inject(ItemViewModel itemViewModel);
    // Even a diff callback is injected, so it must not read its injected fields inside its
    // constructor, which runs before injection.
    void inject(TransactionsDiffCallback transactionsDiffCallback);
    void inject(TransactionsViewModel transactionsViewModel);

    // Operations.
    void inject(OperationViewModel operationViewModel);

    // Category bottom sheet.
    void inject(CategoryBottomSheet categoryBottomSheet);
    void inject(CategoryBottomSheetViewModel categoryBottomSheetViewModel);

    // Overview.
    void inject(OverviewViewModel overviewViewModel);
    void inject(OverviewDetailViewModel overviewDetailViewModel);

    // Search.
    void inject(SearchViewModel searchViewModel);

    // Settings.
    void inject(SettingsViewModel settingsViewModel);
    // Settings screens; any of these that use the database share the single @AppScope instance
    // with every other injected object.
    void inject(CollaboratorsViewModel collaboratorsViewModel);
    void inject(ProfileViewModel profileViewModel);
    void inject(ChangePasswordViewModel changePasswordViewModel);
    void inject(TeamViewModel teamViewModel);

    // Common.
    void inject(ServerException serverException);

    // Receipts.
    void inject(PhotoCameraManager photoCameraManager);
}
