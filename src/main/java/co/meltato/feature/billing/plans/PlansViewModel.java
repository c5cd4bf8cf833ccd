package co.meltato.feature.billing.plans;

import androidx.databinding.BaseObservable;

import co.meltato.MeltatoApplication;
import co.meltato.model.billing.Plan;
import co.meltato.storage.repository.plan.PlanRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Behind the plans screen: the plans the server offers, one item each. Only plans that have
 * subscriptions to buy reach the list (MemoryPlanSource drops the others).
 */
public class PlansViewModel extends BaseObservable {

    @Inject PlanRepository planRepository;

    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Callback callback;

    public PlansViewModel(Callback callback) {
        MeltatoApplication.getComponent().inject(this);
        this.callback = callback;
    }

    /**
     * Shows the plans in memory at once and loads them again; every later change of the list
     * reaches the screen while it is started.
     */
    public void onStart() {
        disposable.add(planRepository.getStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plans -> callback.onPlansLoaded(toItems(plans))));

        callback.onPlansLoaded(toItems(planRepository.getPlans()));

        // Errors end as an empty load in the repository, so the last list stays shown.
        disposable.add(planRepository.loadPlans()
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    public void onStop() {
        disposable.clear();
    }

    private List<PlanItemViewModel> toItems(List<Plan> plans) {
        List<PlanItemViewModel> items = new ArrayList<>();
        for (Plan plan : plans) {
            items.add(new PlanItemViewModel(plan));
        }
        return items;
    }

    /**
     * Implemented by the plans screen. An empty list means there is nothing to offer.
     */
    public interface Callback {
        void onPlansLoaded(List<PlanItemViewModel> plans);
    }
}
