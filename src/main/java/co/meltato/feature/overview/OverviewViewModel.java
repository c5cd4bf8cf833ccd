/*
 * Loads the overview total and its category groups for one date, for expenses or not, in monthly
 * or yearly mode, and exposes them to data binding. A load starts only through setExpense.
 * loadData fetches from the repository on an IO thread. onDataReady then runs on the main thread
 * and publishes the formatted total, the placeholder flag, the bar segments and the group list for
 * the adapter. The CompositeDisposable holds at most the latest request and is cleared in onStop.
 */
package co.meltato.feature.overview;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import co.meltato.BR;
import co.meltato.MeltatoApplication;
import co.meltato.feature.common.error.ErrorHandlerViewModel;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.model.overview.CategoryGroup;
import co.meltato.model.overview.OverviewGroup;
import co.meltato.storage.repository.overview.OverviewRepository;
import co.meltato.util.NumberFormatUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class OverviewViewModel extends ErrorHandlerViewModel {

    public DateTime date;
    @Bindable
    public boolean expense;
    public final ObservableBoolean isLoading = new ObservableBoolean();
    public final ObservableBoolean showPlaceholder = new ObservableBoolean(false);
    public final ObservableField<List<MultipartProgressbar.Part>> parts =
            new ObservableField<>(new ArrayList<>());

    public interface ItemExpandedListener {

        void onItemExpanded(View itemView);
    }

    /**
     * Observed for the category list; setValue is called only from onDataReady, which runs on the
     * main thread.
     */
    final MutableLiveData<List<CategoryGroup>> adapterEvent = new MutableLiveData<>();

    @Inject
    OverviewRepository repository;

    private final CompositeDisposable disposable = new CompositeDisposable();
    private double value;
    private boolean isYearly;

    OverviewViewModel(DateTime date, boolean isYearly, RequestErrorListener errorListener) {
        super(errorListener);
        // Injection must happen before any load, since loadData uses repository.
        MeltatoApplication.getComponent().inject(this);
        this.date = date;
        this.isYearly = isYearly;
    }

    @Bindable
    public String getDate() {
        // The pattern is " MMMM yyyy" for monthly views and "  yyyy" for yearly ones; both start
        // with a space.
        return date.toString(String.format(" %s yyyy", isYearly ? "" : "MMMM"));
    }

    @Bindable
    public String getValue() {
        return NumberFormatUtil.getOverviewValue(value);
    }

    /**
     * Only updates the bound text; no new load starts until setExpense is called.
     */
    public void setDate(DateTime date) {
        this.date = date;
        notifyPropertyChanged(BR.date);
    }

    public void setExpense(boolean isExpense) {
        expense = isExpense;
        notifyPropertyChanged(BR.expense);
        loadData();
    }

    public void onStop() {
        disposable.clear();
    }

    private void loadData() {
        // Clearing first drops any earlier request, so only the newest result reaches onDataReady.
        disposable.clear();
        // Work runs on the IO scheduler and results arrive on the main thread. isLoading is reset
        // when the stream completes or fails, and on error the listener gets loadData as its retry
        // action.
        disposable.add(repository.get(date, expense, isYearly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // isLoading is raised only when the repository has no cache for this date, so
                    // cached loads leave it false.
                    if (!repository.hasCache(date)) {
                        isLoading.set(true);
                    }
                })
                .doOnTerminate(() -> isLoading.set(false))
                .subscribe(this::onDataReady, e -> getErrorListener()
                        .handleRequestError(e, v -> loadData())));
    }

    private void onDataReady(OverviewGroup response) {
        value = response.total;
        notifyPropertyChanged(BR.value);

        // An empty group list shows the placeholder; the total is still published.
        showPlaceholder.set(response.groups.isEmpty());

        List<MultipartProgressbar.Part> parts = new ArrayList<>();
        for (CategoryGroup group : response.groups) {
            // Each segment uses the group's colour and its thisMonth amount, in group order.
            parts.add(new MultipartProgressbar.Part(group.color, group.thisMonth));
        }
        this.parts.set(parts);

        this.adapterEvent.setValue(response.groups);
    }
}
