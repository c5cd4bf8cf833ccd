/*
 * Drives the data-bound screen that creates or edits one transaction: an expense, an income, a
 * transfer between calendars, or a balance update. A constructor builds or receives a Transaction,
 * and initialize() snapshots it as originalTransaction, builds the repeat, suggestion and calendar
 * adapters, and hands them to the EventCallback. Input arrives through afterValueChange,
 * afterLabelChange, onTypeChange and the category and date setters, and save() then writes it into
 * the transaction and adds or edits it through the repositories. The working category is kept
 * apart from transaction.category until save time. savePressed, finishedAutoCategorizing and
 * lastAutoCategorizedLabel let a save wait for a pending auto-categorization, and onDestroy
 * cancels the timer and subscriptions.
 */
package co.meltato.feature.operation;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.BR;
import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.component.ai.WordMapper;
import co.meltato.component.ai.WordVectorService;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.feature.operation.autofill.AutofillAdapter;
import co.meltato.feature.operation.repeat.RepeatTemplateAdapter;
import co.meltato.model.calendar.Calendar;
import co.meltato.model.category.Category;
import co.meltato.model.operation.Transaction;
import co.meltato.model.repeat.RepeatInfo;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.networking.model.ReceiptPhotoService;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.category.CategoryRepository;
import co.meltato.storage.repository.overview.OverviewRepository;
import co.meltato.storage.repository.team.TeamRepository;
import co.meltato.storage.repository.transaction.TransactionRepository;
import co.meltato.util.BitmapCacheProvider;
import co.meltato.util.CalendarUtils;
import co.meltato.util.NumberFormatUtil;
import co.meltato.util.model.CategoryHelper;
import co.meltato.util.model.OperationHelper;
import co.meltato.util.model.PermissionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

public class OperationViewModel extends BaseObservable {
    @IntDef(value = {Type.EXPENSE, Type.INCOME, Type.TRANSFER, Type.BALANCE_UPDATE})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Type {
        int EXPENSE = 1;
        int INCOME = 2;
        int TRANSFER = 3;
        int BALANCE_UPDATE = 4;
    }

    /**
     * Positions in the repeat template list; CUSTOM_REPEAT_INDEX opens the repeat details screen
     * in setRepeatTemplatePosition instead of being passed to the repeat manager.
     */
    private static final int DOES_NOT_REPEAT_INDEX = 0;
    private static final int REPEATS_WEEKLY_INDEX = 1;
    private static final int REPEATS_MONTHLY_INDEX = 2;
    private static final int REPEATS_YEARLY_INDEX = 3;
    private static final int CUSTOM_REPEAT_INDEX = 4;

    /**
     * Holds the receipt upload subscription; onDestroy clears it.
     */
    public final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Written as a side effect of each isOfTypeExpense call, so it tracks the type only as often
     * as that getter runs.
     */
    public ObservableBoolean isExpenseTab = new ObservableBoolean();
    /**
     * Set to true while a receipt upload is in flight and back to false when it succeeds or fails.
     */
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public final ObservableBoolean confirmed = new ObservableBoolean();
    public final ObservableField<ReceiptPreviewSource> receiptImagePreview = new ObservableField<>();

    /**
     * Each visibility flag pairs a private mutable holder with a read-only public view; initialize
     * sets both values, so the bindable getters never unbox null after construction.
     */
    private MutableLiveData<Boolean> _isMoreOptionsVisible = new MutableLiveData<>();
    public LiveData<Boolean> isMoreOptionsVisible = _isMoreOptionsVisible;

    private MutableLiveData<Boolean> _isRepeatVisible = new MutableLiveData<>();
    public LiveData<Boolean> isRepeatVisible = _isRepeatVisible;

    private MutableLiveData<Boolean> _isAddReceiptVisible = new MutableLiveData<>();
    public LiveData<Boolean> isAddReceiptVisible = _isAddReceiptVisible;

    @Inject TransactionRepository eventRepository;
    @Inject CalendarRepository calendarRepository;
    @Inject OverviewRepository overviewRepository;
    @Inject OperationHelper operationHelper;
    @Inject AccountRepository accountRepository;
    @Inject public AnalyticsManager analytics;
    @Inject CategoryHelper categoryHelper;
    @Inject NetworkStatusMonitor networkStatusMonitor;
    @Inject WordMapper wordMapper;
    @Inject BitmapCacheProvider bitmapProvider;
    @Inject ReceiptPhotoService receiptPhotoService;
    @Inject CategoryRepository categoryRepository;
    @Inject GeneralPreferences preferences;
    @Inject TeamRepository teamRepository;

    private EventCallback listener;
    private Context context;
    /**
     * Snapshot taken in initialize before any edits; it is the baseline passed to edit(), compared
     * by areTheSame, and checked for unsynced status.
     */
    private Transaction originalTransaction;
    private RepeatInfoManager repeatManager;
    private WordVectorService wordVector;

    public boolean isNew;
    private boolean isIntentFromFab;
    /**
     * When true, the next afterLabelChange call returns early once and clears it, so writing a
     * picked suggestion into the note does not start a new search or categorization.
     */
    private boolean skipSuggesting;
    /**
     * True for existing transactions and after any forceSelectCategory call; while set,
     * canAutoCategorize returns false.
     */
    public boolean isCategoryForceSelected;
    @Bindable public Transaction transaction;
    int type;
    /**
     * Working category shown by the UI; it reaches transaction.category only in save,
     * getEventForInstanceSave or an auto-categorization success.
     */
    @Bindable public Category category;
    private TransferAdapter transferAdapter;
    private TransferAdapter transactionCalendarsAdapter;
    private boolean isCategorySelectedByAi;
    private AutofillAdapter suggestionsAdapter;
    private int oldRepeatPosition = -1;
    Disposable suggestionObserver;
    Disposable autoCategorizationObserver;
    /**
     * Replaced on each label change because a cancelled java.util.Timer throws if asked to
     * schedule again.
     */
    private Timer autoCategorizationTimer = new Timer();
    /**
     * Set when save runs before auto-categorization has produced a result for the current note;
     * the success or failure handler then performs the add.
     */
    private boolean savePressed;
    private boolean finishedAutoCategorizing = true;
    /**
     * Label the most recent auto-categorization ran on, set whether it found a category or not;
     * save compares it with the current note.
     */
    private String lastAutoCategorizedLabel;

    /**
     * New-transaction constructor: the date gets milliseconds zeroed and the id comes from
     * operationHelper. The transaction counts as confirmed only when the date is before now. It
     * starts uncategorized and as EXPENSE, with the category not force-selected.
     */
    OperationViewModel(Context context, DateTime date, EventCallback listener) {
        MeltatoApplication.getComponent().inject(this);
        DateTime eventDate = CalendarUtils.getDateWithCurrentTime(date).withMillisOfSecond(0);
        Transaction transaction = new Transaction(operationHelper.getUnsyncedId(eventDate), eventDate, eventRepository.getIdentifier());
        transaction.confirmed = date.isBefore(DateTime.now());
                transaction.category = categoryRepository.getUncategorized();
        initialize(context, listener, true, transaction, Type.EXPENSE, false);
    }

    /**
     * Type is derived only for existing transactions, by precedence: transfer category, then
     * balance-update category, then stored type "income", else EXPENSE. For example, a
     * non-transfer, non-balance category with type "income" gives INCOME. New ones start as
     * EXPENSE.
     */
    OperationViewModel(Context context, boolean isNew, Transaction transaction, EventCallback listener) {
        MeltatoApplication.getComponent().inject(this);
        int type = Type.EXPENSE;
        if (!isNew) {
            type = transaction.category.transfer ? Type.TRANSFER : (transaction.category.balanceUpdate ? Type.BALANCE_UPDATE : (transaction.type.equals("income") ? Type.INCOME : Type.EXPENSE));
        }
        // Existing transactions start with the category force-selected, so editing their label
        // never triggers auto-categorization.
        initialize(context, listener, isNew, transaction, type, !isNew);
    }

    private void initialize(Context context, EventCallback listener, boolean isNew, Transaction transaction, int type, boolean isCategoryForceSelected) {
        this.context = context;
        this.listener = listener;
        this.isNew = isNew;
        this.transaction = transaction;
        // The copy is taken before anything below can change the transaction, so
        // originalTransaction holds the values as loaded.
        originalTransaction = transaction.copy();
        this.type = type;
        this.isCategoryForceSelected = isCategoryForceSelected;

        // Balance updates hide the repeat controls; every other type shows them.
        _isRepeatVisible.setValue(type != Type.BALANCE_UPDATE);

        // Registered before the set below, so a non-empty preview built from the stored receiptUrl
        // also reaches onReceiptPhotoReceived. Since receiptUrl is then non-null, no upload
        // starts; only a preview picked while receiptUrl is null uploads.
        receiptImagePreview.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ReceiptPreviewSource preview = receiptImagePreview.get();
                if (preview != null && !preview.isEmpty()) {
                    listener.onReceiptPhotoReceived();
                    if (transaction.receiptUrl == null) {
                        uploadReceipt();
                    }
                }
            }
        });
        receiptImagePreview.set(ReceiptPreviewSource.create(transaction.receiptUrl));

        repeatManager = new RepeatInfoManager(context, this.transaction.repeat);
        wordVector = new WordVectorService(context);
        confirmed.set(transaction.confirmed);
        category = this.transaction.category;
        initSuggestionAdapter();

        initTransferAdapters();

        // New items start with the "more options" button shown and the receipt control hidden;
        // existing items show the receipt control directly.
        if (isNew) {
            _isMoreOptionsVisible.setValue(true);
            _isAddReceiptVisible.setValue(false);
        } else {
            _isMoreOptionsVisible.setValue(false);
            _isAddReceiptVisible.setValue(true);
        }

        // The repeat adapter is handed to the listener last, after the other adapters have been
        // delivered.
        listener.onRepeatAdapterInitialized(repeatManager.getAdapter());
    }

    /**
     * Picking a suggestion copies it into the note and picks a category by direct mapping, with -1
     * falling back to uncategorized. The category counts as force-selected without logging an AI
     * override, and the color animation plays only for expenses.
     */
    private void initSuggestionAdapter() {
        suggestionsAdapter = new AutofillAdapter();
        suggestionsAdapter.setCallback(item -> {
            transaction.note = item;

            int categoryId = wordMapper.getCategoryIdWithDirectMapping(item);
            if (categoryId == -1) {
                forceSelectCategory(categoryRepository.getUncategorized(), false);
                if (type == Type.EXPENSE) {
                    // Reads the field after forceSelectCategory has updated it, so this is the
                    // uncategorized category's color.
                    listener.animateColorChange(category.color);
                }

            } else {
                // This local shadows the category field for the rest of the branch.
                Category category = categoryRepository.get(categoryId);
                forceSelectCategory(category, false);
                if (type == Type.EXPENSE) {
                    listener.animateColorChange(category.color);
                }
            }

            suggestionsAdapter.clear();
            skipSuggesting = true;
            notifyPropertyChanged(BR.transaction);
        });
    }

    /**
     * Cancels any pending auto-categorization run and disposes the running one before clearing the
     * other subscriptions and closing the word vector service.
     */
    public void onDestroy() {
        autoCategorizationTimer.cancel();
        if (autoCategorizationObserver != null) {
            autoCategorizationObserver.dispose();
        }
        disposable.clear();
        wordVector.close();
    }

    /**
     * Custom repeat defers to the listener with the current date and repeat info; the result comes
     * back through setRepeatInfo.
     */
    public void setRepeatTemplatePosition(int position) {
        if (position == CUSTOM_REPEAT_INDEX) {
            listener.onOpenRepeatDetails(transaction.date, repeatManager.getInfo());
        } else {
            repeatManager.setTemplatePosition(position);
        }
    }

    public List<Category> getCategories() {
        return categoryRepository.get();
    }

    public Category getCurrentCategory() {
        return category;
    }

    void setRepeatInfo(RepeatInfo repeatInfo) {
        repeatManager.setInfo(repeatInfo);
    }

    /**
     * Returns null for new items; otherwise the title names the type and reads as an edit title
     * only when isEventManagementAvailable is true.
     */
    @Bindable
    public String getScreenTitle() {
        if (isNew) {
            return null;
        }
        if (type == Type.EXPENSE || type == Type.INCOME) {
            return context.getString(isEventManagementAvailable() ? R.string.edit_event : R.string.transaction);
        }
        if (type == Type.TRANSFER) {
            return context.getString(isEventManagementAvailable() ? R.string.edit_transfer : R.string.transfer);
        }
        if (type == Type.BALANCE_UPDATE) {
            return context.getString(isEventManagementAvailable() ? R.string.edit_balance_update : R.string.balance_update);
        }
        return null;
    }

    /**
     * Online, editing depends on the permission on the selected calendar; offline, only new or
     * still-unsynced transactions can be managed.
     */
    public boolean isEventManagementAvailable() {
        if (networkStatusMonitor.isConnectionAvailable()) {
            return PermissionManager.canEdit(calendarRepository.getSelectedCalendar());
        } else {
            return isNew || operationHelper.isUnsynced(originalTransaction);
        }
    }

    public boolean isNewlyCreated() {
        return isNew;
    }

    @Bindable
    public boolean isTransferAvailable() {
        // Transfers need more than one calendar, a plan that has not expired, a screen not opened
        // from the FAB, and a new transaction.
        return calendarRepository.getAll().size() > 1 && !accountRepository.getPlan().expired && !isIntentFromFab && isNewlyCreated();
    }

    @Bindable
    public boolean isBalanceUpdateAvailable() {
        return networkStatusMonitor.isConnectionAvailable() && !isIntentFromFab;
    }

    @Bindable
    public boolean isOfTypeExpense() {
        isExpenseTab.set(type == Type.EXPENSE);
        return isExpenseTab.get();
    }

    @Bindable
    public boolean isOfTypeTransfer() {
        return type == Type.TRANSFER;
    }

    @Bindable
    public boolean isOfTypeBalanceUpdate() {
        return type == Type.BALANCE_UPDATE;
    }

    /**
     * Unboxes the LiveData value; initialize guarantees it is set.
     */
    @Bindable
    public boolean isMoreOptionsVisible() {
        return _isMoreOptionsVisible.getValue();
    }

    @Bindable
    public boolean isAddReceiptVisible() {
        return _isAddReceiptVisible.getValue();
    }

    @Bindable
    public boolean isOfTypeIncome() {
        return type == Type.INCOME;
    }

    /**
     * Does nothing when the type is unchanged. Otherwise it picks the header color: expense and
     * income use the category color, transfer and balance update use fixed colors. For new items
     * the option visibility is then reset and the type-dependent bindings refreshed.
     */
    public void onTypeChange(@Type int type) {
        if (this.type != type) {
            this.type = type;

            switch (type) {
                case Type.EXPENSE:
                    listener.animateColorChange(category.color);
                    listener.animateColorChange(category.color);
                    break;

                case Type.INCOME:
                    listener.animateColorChange(category.color);
                    break;

                case Type.TRANSFER:
                    listener.animateColorChange(ContextCompat.getColor(context, R.color.transfer));
                    break;

                case Type.BALANCE_UPDATE:
                    listener.animateColorChange(ContextCompat.getColor(context, R.color.balance_update));
                    break;
            }
            if (isNew) {
                // Re-shows "more options" for a new item on every type other than balance update
                // and hides the receipt control again until the button is tapped.
                _isMoreOptionsVisible.setValue(type != Type.BALANCE_UPDATE);
                notifyPropertyChanged(BR.moreOptionsVisible);

                _isAddReceiptVisible.setValue(false);
                notifyPropertyChanged(BR.addReceiptVisible);
            }
            listener.onSignChanged(type, isNew);
            // getDate depends on the type, because balance updates show today, so the date binding
            // is refreshed too.
            notifyPropertyChanged(BR.date);
            notifyPropertyChanged(BR.ofTypeExpense);
            notifyPropertyChanged(BR.ofTypeTransfer);
            notifyPropertyChanged(BR.ofTypeIncome);
            notifyPropertyChanged(BR.ofTypeBalanceUpdate);
        }
    }

    /**
     * Checks the stored type string, not the type field, so it can differ from the selected tab.
     */
    boolean isExpense() {
        return "expense".equals(transaction.type);
    }

    /**
     * The sign comes from the selected type and the magnitude from the absolute value. For
     * example, INCOME with value -12.5 yields "+" followed by 12.5 formatted. A new item with
     * value 0 yields only the sign, "-" for expenses. Transfers and balance updates get no sign.
     */
    public String getValueChecked() {
        if (isNew) {
            if (transaction.value == 0) {
                return getSign(type);
            } else {
                return (getSign(type)) + NumberFormatUtil.getEvenInputValue(Math.abs(transaction.value));
            }
        } else {
            return (getSign(type)) + NumberFormatUtil.getEvenInputValue(Math.abs(transaction.value));
        }
    }

    /**
     * Swaps the "more options" button for the receipt control, which is shown only for expense and
     * income.
     */
    public void onMoreOptionsClicked(View v) {
        _isMoreOptionsVisible.setValue(false);
        if(!isOfTypeTransfer()) {
            _isAddReceiptVisible.setValue(type != Type.BALANCE_UPDATE);
            notifyPropertyChanged(BR.addReceiptVisible);
        }
        notifyPropertyChanged(BR.moreOptionsVisible);
    }

    /**
     * ".5" is read as "0.5". Text without digits, such as "" or "-", sets the value to 0. Other
     * unparseable text leaves the previous value in place.
     */
    public void afterValueChange(Editable editable) {
        String newVal = editable.toString();

        if (newVal.startsWith(".")) {
            newVal = "0" + newVal;
        }

        try{
            // Stores the parsed number as typed; getValueChecked shows its absolute value with the
            // sign of the selected type.
            transaction.value = Double.parseDouble(newVal);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (!newVal.matches(".*\\d.*")) {
                transaction.value = 0;
            }
        }
    }

    /**
     * Each change refreshes suggestions and, when auto-categorization applies, restarts a
     * one-second timer, so categorization runs only after typing pauses. The runnable reads the
     * Editable when the timer fires, on the timer thread, so it uses the text current at that
     * moment.
     */
    public void afterLabelChange(Editable s) {
        if (skipSuggesting) {
            skipSuggesting = false;
            return;
        }

        filterlabels(s.toString());

        if (canAutoCategorize()) {
            autoCategorizationTimer.cancel();
            autoCategorizationTimer = new Timer();
            autoCategorizationTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    autoCategorize(s.toString());
                }
            }, 1000);
        }
    }

    /**
     * Blocks only existing, already-synced transactions while offline and reports the error
     * through the listener; new or unsynced ones pass.
     */
    private boolean canPerformOffline() {
        if (!operationHelper.isUnsynced(originalTransaction) && !isNew && !networkStatusMonitor.isConnectionAvailable()) {
            listener.handleRequestError(R.string.error_cannot_perform_offline);
            return false;
        }

        return true;
    }

    public void onReceiptFullscreen() {
        listener.onReceiptFullScreen();
    }

    /**
     * Only previews of URI type are uploaded. The file is rescaled, sent as multipart field
     * "receipt" on the io scheduler, and the returned url is stored in transaction.receiptUrl.
     */
    private void uploadReceipt() {
        if (!canPerformOffline()) {
            return;
        }

        ReceiptPreviewSource source = receiptImagePreview.get();

        if (source == null || source.sourceType != ReceiptPreviewSource.Type.URI) {
            return;
        }

        refreshing.setValue(true);
        disposable.add(bitmapProvider.provideRescaledBitmapFileFromUri(source.uriSource)
                .flatMap(file -> {
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("receipt", file.getName(), requestFile);
                            return receiptPhotoService.uploadReceipt(body);
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> refreshing.setValue(false))
                .subscribe(receiptUrl -> transaction.receiptUrl = receiptUrl.url, throwable -> {
                    // A local file error dismisses the photo; any other error goes to the listener
                    // with a retry action that runs this upload again.
                    if (throwable instanceof BitmapCacheProvider.FileIoException) {
                        listener.onReceiptPhotoDismissed();
                    } else {
                        listener.handleRequestError(throwable, view -> uploadReceipt());
                    }
                }));
    }

    /**
     * Returns true on every path, including when canPerformOffline refuses. The working confirmed
     * flag, category, owner and repeat info are copied into the transaction before it is added or
     * edited.
     */
    public boolean save() {
        if (!canPerformOffline()) {
            return true;
        }

        transaction.confirmed = confirmed.get();

        if (!category.equals(transaction.category)) {
            transaction.category = category;
        }

        transaction.owner = accountRepository.getOwner();

        transaction.repeat = repeatManager.getInfo();

        if (isNew) {
            // An expense that qualifies for auto-categorization is added at once only if
            // categorization has finished on exactly the current note. For example, if the last
            // run used "coffe" and the note is now "coffee", savePressed is set and the result
            // handler adds it instead.
            if (canAutoCategorize()) {
                if (finishedAutoCategorizing && transaction.note.equals(lastAutoCategorizedLabel)) {
                    addEventToRepository(type, true, false);
                } else {
                    savePressed = true;
                }
            } else {
                switch (type) {
                    case Type.EXPENSE:
                    case Type.INCOME:
                        addEventToRepository(type, false, false);
                        break;
                    // The transfer direction follows isDestination: when true, the selected
                    // calendar is the source and the adapter's pick is the destination; otherwise
                    // the roles swap.
                    case Type.TRANSFER:
                        transaction.category = categoryRepository.getTransfer();
                        transaction.sourceCalendarId = (transferAdapter.isDestination()?calendarRepository.getSelectedCalendar():transferAdapter.getSelectedCalendar()).id;
                        transaction.destinationCalendarId = (transferAdapter.isDestination()?transferAdapter.getSelectedCalendar():calendarRepository.getSelectedCalendar()).id;
                        addEventToRepository(type, false, false);
                        break;
                    // Balance updates drop the note, take the current time, and derive the type
                    // from the sign: -20 and 0 become "expense", 15 becomes "income".
                    case Type.BALANCE_UPDATE:
                        transaction.note = "";
                        transaction.category = categoryRepository.getBalanceUpdate();
                        transaction.date = DateTime.now().withMillisOfSecond(0);
                        transaction.type = transaction.value <= 0 ? "expense" : "income";
                        addEventToRepository(type, false, false);
                        break;
                }
            }
        } else {
            // For existing items balance updates keep their stored type, and every other type
            // except INCOME is stored as "expense".
            transaction.type = type == Type.INCOME?"income":(type == Type.BALANCE_UPDATE?transaction.type:"expense");
            // Only expense and income edits take their calendar from the calendar picker.
            if (type == Type.EXPENSE || type == Type.INCOME) {
                Calendar calendar = transactionCalendarsAdapter.getSelectedCalendar();
                transaction.calendarId = calendar.id;
            }

            // For a transaction that was repeating, an unchanged one is saved with scope
            // "only-this"; a changed one is left to the listener's dialog instead of being written
            // here.
            if (repeatManager.isOriginalyRepeating()) {
                if (operationHelper.areTheSame(transaction, originalTransaction)) {
                    analytics.logFrom("event_confirm", "transaction");
                    save("only-this");
                } else {
                    listener.onShowUpdateRepeatingDialog();
                }
            } else {
                // For non-repeating edits the screen finishes first and the edit runs
                // asynchronously, with failures going to the listener.
                if (operationHelper.areTheSame(transaction, originalTransaction)) {
                    analytics.logFrom("event_confirm", "transaction");
                }
                listener.supportFinishAfterTransition();
                eventRepository.edit(originalTransaction, transaction)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                                },
                                listener::handleRequestError);
            }
        }

        return true;
    }

    /**
     * Shown only for existing transactions, when they are unsynced or the device is offline.
     */
    public boolean isSynchronizationStatusVisible() {
        return !isNew && (operationHelper.isUnsynced(originalTransaction)
                || !networkStatusMonitor.isConnectionAvailable());
    }

    public boolean isUnsynchronized() {
        return !isNew && operationHelper.isUnsynced(originalTransaction);
    }

    /**
     * A missing selected calendar is shown with the removed-calendar text.
     */
    public String getCalendarName() {
        if (calendarRepository.getSelectedCalendar() == null) {
            return context.getString(R.string.removed_calendar);
        }
        return calendarRepository.getSelectedCalendar().name;
    }


    public String getSourceCalendarName() {

        return getCalendarNameWithId(transaction.sourceCalendarId);
    }

    public String getDestinationCalendarName() {
        return getCalendarNameWithId(transaction.destinationCalendarId);

    }

    @Bindable
    public String getCategoryName() {
        return category.name;
    }

    @Bindable
    public int getCategoryIcon() {
        return category.icon;
    }

    @Bindable
    public int getCategoryColor() {
        return category.color;
    }

    @Bindable
    public String getDate() {
        // Balance updates show today's date instead of the transaction date.
        return (isOfTypeBalanceUpdate() ? DateTime.now() : transaction.date).toString("yyyy MMM dd");
    }

    @Bindable
    public String getDescription() {
        // Empty or null details show the placeholder description text.
        return TextUtils.isEmpty(transaction.details) ? context.getString(R.string.event_detail_description) : transaction.details;
    }

    public void setDesccription(String desccription) {
        transaction.details = desccription;
        notifyPropertyChanged(BR.description);
    }

    /**
     * Afterwards isTransferAvailable and isBalanceUpdateAvailable both return false.
     */
    public void setIsAvailableFromFabIntent() {
        this.isIntentFromFab = true;
        notifyPropertyChanged(BR.transferAvailable);
    }

    /**
     * Replaces the baseline used for edits, unsynced checks and sameness comparisons.
     */
    public void setOriginalTransaction(Transaction originalTransaction) {
        this.originalTransaction = originalTransaction;
    }

    public Transaction getOriginalTransaction() {
        return originalTransaction;
    }

    /**
     * Writes the same working state that save writes, without any repository call, and returns the
     * live transaction object.
     */
    public Transaction getEventForInstanceSave() {
        transaction.confirmed = confirmed.get();
        transaction.category = category;

        transaction.repeat = repeatManager.getInfo();
        transaction.owner = accountRepository.getOwner();
        return transaction;
    }

    /**
     * A null scope deletes the transaction alone; otherwise the scope goes to the repository. The
     * screen finishes without waiting for the delete to complete.
     */
    void delete(String scope) {
        if (!canPerformOffline()) {
            return;
        }

        (scope == null ? eventRepository.delete(transaction) : eventRepository.delete(transaction, scope))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        listener::handleRequestError);
        listener.supportFinishAfterTransition();
    }

    public RecyclerView.Adapter getAdapter() {
        return suggestionsAdapter;
    }

    /**
     * Online, it starts a sync and finishes the screen after 300 ms; offline, it reports no
     * connection and returns false.
     */
    boolean synchronize() {
        if (networkStatusMonitor.isConnectionAvailable()) {
            eventRepository.sync();
            new Handler().postDelayed(() -> listener.supportFinishAfterTransition(), 300);
            return true;
        }

        listener.handleRequestError(R.string.error_no_internet);
        return false;
    }

    Category getCategory() {
        return category;
    }

    private void loadCategories() {
        if (categoryRepository.get().isEmpty()) {
            disposable.add(categoryRepository.load().subscribeOn(Schedulers.io()).subscribe(categories -> {}, throwable -> {}));
        }
    }

    /**
     * An AI override is logged only when requested and the current category came from
     * auto-categorization, recording the note and both category names. The force flag then stops
     * further auto-categorization.
     */
    void forceSelectCategory(Category category, boolean logAiOverride) {
        if (logAiOverride && isCategorySelectedByAi) {
            analytics.aiOverride(transaction.note.trim(), this.category.name, category.name);
        }

        updateCategory(category);
        isCategoryForceSelected = true;
    }

    DateTime getEventDate() {
        return transaction.date;
    }

    /**
     * The month is zero-based, so 0 means January, and the time is set to the start of the day.
     * Unsynced transactions get a new id from the new date.
     */
    void setDate(int year, int month, int day) {
        DateTime newDate = new DateTime().withDate(year, month + 1, day).withTimeAtStartOfDay();

        if (operationHelper.isUnsynced(transaction)) {
            transaction.id = operationHelper.getUnsyncedId(newDate);
        }

        transaction.date = newDate;
        notifyPropertyChanged(BR.date);
    }

    /**
     * Write used for repeating transactions with the chosen scope; it refreshes the repeat info,
     * finishes the screen, then edits asynchronously.
     */
    void save(String scope) {
        transaction.repeat = repeatManager.getInfo();
        listener.supportFinishAfterTransition();
        eventRepository.edit(originalTransaction, transaction, scope)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        listener::handleRequestError);
    }

    /**
     * Choosing an income category on a stored expense turns it into "income"; an expense category
     * on an income transaction leaves the type unchanged.
     */
    public void updateCategory(Category category) {
        this.category = category;
        notifyPropertyChanged(BR.categoryName);
        notifyPropertyChanged(BR.categoryColor);
        notifyPropertyChanged(BR.categoryIcon);

        if (categoryHelper.isIncome(category) && isExpense()) {
            transaction.type = "income";
        }
    }

    /**
     * Applies only to the expense tab, without a force-selected category, with the preference on,
     * and with a note of at least two characters: "a" does not qualify, "ab" does.
     */
    private boolean canAutoCategorize() {
        return isOfTypeExpense()
            && !isCategoryForceSelected
                && preferences.useAutoCategorization() &&
                        !TextUtils.isEmpty(transaction.note)
                        && transaction.note.length() >= 2;
    }

    /**
     * Replaces any running categorization. The lookup runs on the computation scheduler; a null
     * category or a run longer than two seconds becomes an error, so the failure handler runs.
     * Both outcomes record the label so save can tell whether the current note was processed.
     */
    private void autoCategorize(String label) {
        if (autoCategorizationObserver != null) {
            autoCategorizationObserver.dispose();
        }

        //TODO Add to disposable compositions
        autoCategorizationObserver = io.reactivex.Observable.<Category>create(emitter -> {
            Category category = getCategoryWithAi(label);

            if (category == null) {
                lastAutoCategorizedLabel = label;
                emitter.onError(new Throwable());
            } else {
                lastAutoCategorizedLabel = label;
                emitter.onNext(category);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
          .timeout(2, TimeUnit.SECONDS, io.reactivex.Observable.create(emitter -> emitter.onError(new Throwable())))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
                  category -> handleAutoCategorizationSuccess(category),
                  throwable -> handleAutoCategorizationFailure(throwable)
          );
    }

    /**
     * An id of -1, or one with no matching category, gives uncategorized. A predicted income
     * category is replaced by the direct mapping for the label.
     */
    private Category getCategoryWithAi(String label) {
        int predictedCategoryId = wordMapper.getKeyForLabel(label, wordVector);

        if (predictedCategoryId != -1) {
            for (Category category : categoryRepository.get()) {
                if (category.id == predictedCategoryId) {
                    if (categoryHelper.isIncome(category)) {
                        return categoryRepository.get(wordMapper.getCategoryIdWithDirectMapping(label));
                    } else {
                        return category;
                    }
                }
            }
        }

        return categoryRepository.getUncategorized();
    }

    /**
     * A pending save goes ahead with the category as it stands, flagged as not auto-categorized.
     */
    private void handleAutoCategorizationFailure(Throwable throwable) {
        if (savePressed) {
            addEventToRepository(type, false, false);
        }

        finishedAutoCategorizing = true;
    }

    /**
     * The chosen calendar becomes the transaction's calendar and the selected one in the calendar,
     * overview and transaction repositories before the add. A delayed finish of 400 ms is used
     * only when performFinish is true, which only handleAutoCategorizationSuccess passes.
     */
    private void addEventToRepository(int type, boolean auto, boolean performFinish) {
        Calendar calendar = transactionCalendarsAdapter.getSelectedCalendar();
        transaction.calendarId = calendar.id;
        calendarRepository.setSelectedCalendar(calendar);
        overviewRepository.setSelectedCalendar(calendar);
        eventRepository.setSelectedCalendar(calendar);
        eventRepository.add(transaction, type, auto);

        if (performFinish) {
            new Handler().postDelayed(listener::supportFinishAfterTransition, 400);
        } else {
            listener.supportFinishAfterTransition();
        }
    }

    /**
     * Applies the category to both the working field and the transaction, animates its color, and
     * performs a save that was waiting on this result.
     */
    private void handleAutoCategorizationSuccess(Category category) {
        updateCategory(category);
        isCategorySelectedByAi = true;
        listener.animateColorChange(category.color);
        transaction.category = category;

        finishedAutoCategorizing = true;

        if (savePressed) {
            addEventToRepository(type, true, true);
        }
    }

    /**
     * The transaction picker gets every calendar with the selected one preselected. The transfer
     * picker gets the list without it, starting at its first entry: with [A, B, C] and B selected,
     * transfers offer [A, C] with A chosen. If the selected calendar is not in the list, nothing
     * is removed.
     */
    private void initTransferAdapters() {
        Collection<Calendar> collection = calendarRepository.getAll();
        List<Calendar> calendars = new ArrayList<>(collection);
        int currentCalendarPosition = calendars.indexOf(calendarRepository.getSelectedCalendar());
        initTransactionAdapter(calendars, currentCalendarPosition);
        List<Calendar> finalList = new ArrayList<>(calendars);
        if (!finalList.isEmpty() && currentCalendarPosition >= 0) {
            finalList.remove(currentCalendarPosition);
        }
        initTransferAdapter(finalList);

    }

    /**
     * Created once; later calls leave the existing adapter and its selection untouched.
     */
    private void initTransactionAdapter(List<Calendar> calendars, int currentCalendarPosition) {
        if (transactionCalendarsAdapter == null) {
            transactionCalendarsAdapter = new SelectCalendarAdapter(context, calendars);
            transactionCalendarsAdapter.setSelectedCalendarPosition(currentCalendarPosition);
            listener.onSelectCalendarAdapterReady(transactionCalendarsAdapter);

        }
    }

    private void initTransferAdapter(List<Calendar> calendars) {
        if (transferAdapter == null) {
            transferAdapter = new TransferAdapter(context, calendars);
            transferAdapter.setSelectedCalendarPosition(0);
            listener.onTransferAdapterReady(transferAdapter);
        }
    }

    /**
     * An id of 0 or one with no stored calendar is shown as a removed calendar.
     */
    private String getCalendarNameWithId(int id) {
        if (id != 0) {
            Calendar calendar = calendarRepository.getCalendar(id);

            if (calendar == null) {
                return context.getString(R.string.removed_calendar);
            } else {
                return calendar.name;
            }

        }
        return context.getString(R.string.removed_calendar);
    }

    /**
     * Disposes the previous search, then matches stored notes by case-insensitive substring, so
     * "Cof" finds "coffee shop". The filter step comes after observeOn, so matching runs on the
     * main thread. An empty label clears the list.
     */
    public void filterlabels(String label) {
        if (suggestionObserver != null) {
            suggestionObserver.dispose();
        }

        if (TextUtils.isEmpty(label)) {
            suggestionsAdapter.clear();
        } else {
            suggestionObserver = io.reactivex.Observable.fromIterable(wordMapper.getNotes())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(s -> s.toLowerCase().contains(label.toLowerCase()))
                    .toList()
                    .subscribe(strings -> suggestionsAdapter.refresh(label, strings));
        }
    }

    String getSign(@OperationViewModel.Type int type) {
        switch (type) {
            case Type.INCOME:
                return "+";
            case Type.EXPENSE:
                return "-";
            default:
                return "";
        }
    }

    /**
     * Callbacks from this model to its screen: adapter handoff, color and sign changes,
     * navigation, repeat and receipt events, plus request errors from RequestErrorListener.
     */
    interface EventCallback extends RequestErrorListener {
        void onTransferAdapterReady(TransferAdapter adapter);

        void onSelectCalendarAdapterReady(TransferAdapter adapter);

        void onShowUpdateRepeatingDialog();

        void onSignChanged(@OperationViewModel.Type int newType, boolean isCreating);

        void supportFinishAfterTransition();

        void animateColorChange(int categoryColor);

        void onRepeatAdapterInitialized(RepeatTemplateAdapter adapter);

        void onOpenRepeatDetails(DateTime date, RepeatInfo currentInfo);

        void onReceiptFullScreen();

        void onReceiptPhotoReceived();

        void onReceiptPhotoDismissed();
    }
}
