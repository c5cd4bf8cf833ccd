/*
 * Dagger members injector that gives a BlockTransactionsBottomSheet its PlanHelper by reading the
 * stored provider on each injectMembers call and writing the planHelper field directly.
 */
package co.meltato.feature.home;

import co.meltato.feature.billing.plans.PlanHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BlockTransactionsBottomSheet_MembersInjector implements MembersInjector<BlockTransactionsBottomSheet> {
    private final Provider<PlanHelper> planHelperProvider;

    public BlockTransactionsBottomSheet_MembersInjector(Provider<PlanHelper> planHelperProvider) {
        this.planHelperProvider = planHelperProvider;
    }

    // create only wraps the constructor; the provider is not read until injectMembers runs.
    public static MembersInjector<BlockTransactionsBottomSheet> create(
            Provider<PlanHelper> planHelperProvider) {
        return new BlockTransactionsBottomSheet_MembersInjector(planHelperProvider);
    }

    @Override
    public void injectMembers(BlockTransactionsBottomSheet instance) {
        // A null instance throws NullPointerException before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.planHelper = planHelperProvider.get();
    }
}
