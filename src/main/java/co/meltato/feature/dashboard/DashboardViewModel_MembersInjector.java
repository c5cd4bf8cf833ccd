/*
 * Dagger members injector that sets the PlanHelper and DashboardUseCase fields of a
 * DashboardViewModel, reading each stored provider again on every injectMembers call.
 */
package co.meltato.feature.dashboard;

import co.meltato.feature.billing.plans.PlanHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DashboardViewModel_MembersInjector implements MembersInjector<DashboardViewModel> {
    private final Provider<PlanHelper> planHelperProvider;

    private final Provider<DashboardUseCase> dashboardUseCaseProvider;

    public DashboardViewModel_MembersInjector(Provider<PlanHelper> planHelperProvider,
                                              Provider<DashboardUseCase> dashboardUseCaseProvider) {
        this.planHelperProvider = planHelperProvider;
        this.dashboardUseCaseProvider = dashboardUseCaseProvider;
    }

    public static MembersInjector<DashboardViewModel> create(Provider<PlanHelper> planHelperProvider,
                                                            Provider<DashboardUseCase> dashboardUseCaseProvider) {
        return new DashboardViewModel_MembersInjector(planHelperProvider, dashboardUseCaseProvider);
    }

    @Override
    public void injectMembers(DashboardViewModel instance) {
        // Null targets throw before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.planHelper = planHelperProvider.get();
        // If this provider is a DashboardUseCase_Factory, each injection gets a new, fully
        // injected use case, so two view models never share one.
        instance.dashboardUseCase = dashboardUseCaseProvider.get();
    }
}
