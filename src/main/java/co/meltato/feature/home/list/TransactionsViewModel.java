package co.meltato.feature.home.list;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.feature.ActionCallback;
import co.meltato.feature.common.error.ErrorHandlerViewModel;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.feature.home.calendar.CalendarDay;
import co.meltato.feature.home.calendar.callbacks.DateSelectionListener;
import co.meltato.feature.home.list.touch.AdvancedItemTouchHelper;
import co.meltato.model.base.BaseTransaction;
import co.meltato.model.operation.Transaction;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.transaction.TransactionRepository;
import co.meltato.util.CalendarUtils;
import co.meltato.util.NumberFormatUtil;
import co.meltato.util.model.OperationHelper;
import co.meltato.util.model.PermissionManager;
import co.meltato.util.model.RepeatHelper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * The home screen's list of the selected day: the day's transactions of the selected calendar,
 * incomes and expenses each under a section with its total. A swipe to the end deletes a row, a
 * swipe to the start confirms a planned one.
 */
public class TransactionsViewModel extends ErrorHandlerViewModel
        implements ItemCallback.SwipeCallbacks, DateSelectionListener {

    @Inject TransactionRepository transactionRepository;
    @Inject CalendarRepository calendarRepository;
    @Inject AnalyticsManager analytics;
    @Inject OperationHelper operationHelper;
    @Inject NetworkStatusMonitor networkStatusMonitor;

    private final Context context;
    private final TransactionsAdapter adapter;
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Start of the shown day; today until a day is selected.
     */
    private DateTime date = DateTime.now().withTimeAtStartOfDay();

    public TransactionsViewModel(Context context, ActionCallback actionCallback, RequestErrorListener errorListener) {
        super(errorListener);
        MeltatoApplication.getComponent().inject(this);
        this.context = context;
        this.adapter = new TransactionsAdapter(new ArrayList<>(), actionCallback);
    }

    /**
     * Shows the rows in the list and lets them be swiped. The swipe icons grow over the screen's
     * width.
     */
    public void attachTo(RecyclerView list) {
        list.setAdapter(adapter);
        new AdvancedItemTouchHelper(new ItemCallback(context, this, context.getResources().getDisplayMetrics().widthPixels))
                .attachToRecyclerView(list);
    }

    /**
     * Any change of the loaded transactions rebuilds the shown day while the screen is started.
     */
    public void onStart() {
        disposable.add(transactionRepository.getStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transactions -> load()));
        load();
    }

    public void onStop() {
        disposable.clear();
    }

    @Override
    public void onDateSelected(@NonNull CalendarDay day) {
        date = CalendarUtils.getJoda(day).withTimeAtStartOfDay();
        load();
    }

    /**
     * Reads the day from the transactions in memory; the calendar pages load them from the server.
     */
    private void load() {
        disposable.add(transactionRepository.get(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transactions -> adapter.refresh(toItems(transactions)),
                        getErrorListener()::handleRequestError));
    }

    private List<Object> toItems(List<Transaction> transactions) {
        List<Transaction> incomes = new ArrayList<>();
        List<Transaction> expenses = new ArrayList<>();
        for (Transaction transaction : transactions) {
            (BaseTransaction.Type.INCOME.equals(transaction.type) ? incomes : expenses).add(transaction);
        }

        List<Object> items = new ArrayList<>();
        addSection(items, R.string.income, incomes, 1);
        addSection(items, R.string.expenses, expenses, -1);
        return items;
    }

    /**
     * An empty group gets no section. The total carries the group's sign, as the rows do.
     */
    private void addSection(List<Object> items, int name, List<Transaction> transactions, int sign) {
        if (transactions.isEmpty()) {
            return;
        }

        double total = 0;
        for (Transaction transaction : transactions) {
            // The row view model may already have turned an expense negative.
            total += Math.abs(transaction.value);
        }

        items.add(new TransactionsAdapter.Section(context.getString(name),
                NumberFormatUtil.getTransactionValueForListItem(sign * total)));
        items.addAll(transactions);
    }

    /**
     * Deletes this occurrence only. The row goes at once; when the request fails the day is read
     * again, so a row that is still there comes back.
     */
    @Override
    public void onRemove(int position) {
        Transaction transaction = (Transaction) adapter.get(position);
        if (!canChange(transaction)) {
            adapter.notifyItemChanged(position);
            return;
        }

        analytics.logFrom("event_delete", "swipe");
        Completable request = RepeatHelper.doesNotRepeat(transaction.repeat)
                ? transactionRepository.delete(transaction)
                : transactionRepository.delete(transaction, "only-this");
        adapter.remove(position);

        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {}, e -> {
                    getErrorListener().handleRequestError(e);
                    load();
                });
    }

    /**
     * The repository copies the transaction before the row marks it confirmed.
     */
    @Override
    public void onConfirm(int position) {
        Transaction transaction = (Transaction) adapter.get(position);
        if (!canChange(transaction)) {
            adapter.notifyItemChanged(position);
            return;
        }

        analytics.logFrom("event_confirm", "swipe");
        Completable request = transactionRepository.confirm(transaction);
        adapter.confirm(position);

        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {}, getErrorListener()::handleRequestError);
    }

    /**
     * Rows of a calendar without the edit permission stay as they are. A synced transaction cannot
     * change offline; an unsynced one only changes on the device.
     */
    private boolean canChange(Transaction transaction) {
        if (!PermissionManager.canEdit(calendarRepository.getSelectedCalendar())) {
            return false;
        }
        if (!operationHelper.isUnsynced(transaction) && !networkStatusMonitor.isConnectionAvailable()) {
            getErrorListener().handleRequestError(R.string.error_cannot_perform_offline);
            return false;
        }
        return true;
    }
}
