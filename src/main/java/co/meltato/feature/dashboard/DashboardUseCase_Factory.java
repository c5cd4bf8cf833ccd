/*
 * Dagger factory that builds a DashboardUseCase with its no-argument constructor and then fills
 * its fields through the stored MembersInjector.
 */
package co.meltato.feature.dashboard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DashboardUseCase_Factory implements Factory<DashboardUseCase> {
    private final MembersInjector<DashboardUseCase> dashboardUseCaseMembersInjector;

    public DashboardUseCase_Factory(MembersInjector<DashboardUseCase> dashboardUseCaseMembersInjector) {
        this.dashboardUseCaseMembersInjector = dashboardUseCaseMembersInjector;
    }

    @Override
    public DashboardUseCase get() {
        // Each call builds and injects a new instance; nothing is cached here, so two calls never
        // return the same object.
        return MembersInjectors.injectMembers(dashboardUseCaseMembersInjector, new DashboardUseCase());
    }

    public static Factory<DashboardUseCase> create(
            MembersInjector<DashboardUseCase> dashboardUseCaseMembersInjector) {
        return new DashboardUseCase_Factory(dashboardUseCaseMembersInjector);
    }
}
