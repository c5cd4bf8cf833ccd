/*
 * Keeps the dashboard views in step with a DashboardViewModel through a bit mask of dirty flags.
 * The setters and the LiveData change handlers set bits under the object lock and ask for a
 * rebind. executeBindings then takes a snapshot of the mask and clears it. It rereads only the
 * values whose bit, the model bit or the full-pass bit is set, points each observer slot at the
 * current LiveData, and writes the values to the views through binding adapters. The construction
 * order matters: the views are mapped and the listeners created before invalidateAll starts the
 * first full pass.
 */
package co.meltato;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the dashboard to a DashboardViewModel. Seven LiveData values and the model itself are
 * observed; the year buttons call decreaseYear and increaseYear.
 */
public class DashboardActivityBindingImpl extends DashboardActivityBinding implements co.meltato.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts for this binding to manage.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, so mapBindings can place views that have
     * an id but no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 11 carry binding tags; these views have ids but no expressions and fill 12
        // to 28.
        sViewsWithIds = new android.util.SparseIntArray();
        // The highest slot here is 28, for bar_chart, which is why the constructor asks
        // mapBindings for an array of 29 entries.
        sViewsWithIds.put(R.id.bar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.icon_calendar_from, 14);
        sViewsWithIds.put(R.id.icon_calendar_to, 15);
        sViewsWithIds.put(R.id.income_expense, 16);
        sViewsWithIds.put(R.id.income_expense_title, 17);
        sViewsWithIds.put(R.id.income_card, 18);
        sViewsWithIds.put(R.id.income_text, 19);
        sViewsWithIds.put(R.id.expenses_card, 20);
        sViewsWithIds.put(R.id.expenses_text, 21);
        sViewsWithIds.put(R.id.cash_flow, 22);
        sViewsWithIds.put(R.id.cash_flow_title, 23);
        sViewsWithIds.put(R.id.cash_flow_chart, 24);
        sViewsWithIds.put(R.id.category_breakdown, 25);
        sViewsWithIds.put(R.id.arrow, 26);
        sViewsWithIds.put(R.id.multipart_progress_bar, 27);
        sViewsWithIds.put(R.id.bar_chart, 28);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Both click listeners are final fields created once in the constructor, so the same instances
     * are attached on every full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the view tree under root and fills a 29-slot array. Slots 0 to 11 come
     * from binding tags and slots 12 to 28 come from sViewsWithIds, and the private constructor
     * then takes the views from that array.
     */
    public DashboardActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the layout declares. If the layout and this class
     * disagree, the cast throws a ClassCastException here.
     */
    private DashboardActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields: 0 to 6 are the LiveData read in executeBindings, 7 is the view model.
        // The views come in the base class's alphabetical field order.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.github.mikephil.charting.charts.BarChart) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (com.github.mikephil.charting.charts.LineChart) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[4]
            , (co.meltato.feature.overview.MultipartProgressbar) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Each of the twelve tagged views, slots 0 to 11, has its tag cleared once it has been
        // found.
        this.calendarName.setTag(null);
        this.dateFrom.setTag(null);
        this.dateTo.setTag(null);
        this.expenses.setTag(null);
        this.income.setTag(null);
        this.loadingProgressbar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextYearButton.setTag(null);
        this.previousYearButton.setTag(null);
        this.total.setTag(null);
        this.totalSpent.setTag(null);
        this.yearLabel.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new co.meltato.generated.callback.OnClickListener(this, 1);
        // mCallback3 carries source id 1 and mCallback4 carries source id 2, and
        // _internalCallbackOnClick switches on these ids. executeBindings puts mCallback3 on
        // previousYearButton and mCallback4 on nextYearButton.
        mCallback4 = new co.meltato.generated.callback.OnClickListener(this, 2);
        // This runs last, because the first pass reads every view field and both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is guarded by this object's lock, as in every setter and change handler. Plain
        // assignment here drops any pending bits, which is harmless because the full-pass bit
        // covers them all.
        synchronized(this) {
                // 0x100 is in every mask below, so it alone forces a full pass.
                mDirtyFlags = 0x100L;
        }
        // Only schedules executeBindings; the views are not updated inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The mask reads zero only after
            // executeBindings has taken and cleared it, with no change since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is viewModel. Any other id returns false.
        if (BR.viewModel == variableId) {
            // An object passed with the viewModel id but of another type fails this cast with a
            // ClassCastException.
            setViewModel((co.meltato.feature.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.meltato.feature.dashboard.DashboardViewModel ViewModel) {
        // The model is observed in slot 7: its notifyChange (field 0) rereads everything, which
        // is how the start and end dates reach the views.
        updateRegistration(7, ViewModel);
        // The model is registered before the field is assigned and the flag set. The pass that
        // requestRebind schedules therefore sees both the new model and its observer slot.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies anything observing this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration. A true result tells the base class the change needs a
        // rebind. Slot 3, for example, leads to the handler that sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCalendarName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelForecastedIncome((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelForecastedExpenses((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelForecastedChange((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelTotalSpent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBarChartYear((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModel((co.meltato.feature.dashboard.DashboardViewModel) object, fieldId);
        }
        // A slot outside 0 to 7 is not handled, so no rebind is asked for.
        return false;
    }
    private boolean onChangeViewModelCalendarName(androidx.lifecycle.LiveData<java.lang.String> ViewModelCalendarName, int fieldId) {
        // A LiveData change arrives here only with fieldId equal to BR._all, and any other id is
        // ignored. A new calendar name sets 0x1, and executeBindings then runs only the blocks
        // whose masks hold 0x1, namely 0x181.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForecastedIncome(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelForecastedIncome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForecastedExpenses(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelForecastedExpenses, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForecastedChange(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelForecastedChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalSpent(androidx.lifecycle.LiveData<java.lang.String> ViewModelTotalSpent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarChartYear(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBarChartYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification marks the model dirty. A change reported for one bindable
     * property id falls through, returns false and causes no rebind.
     */
    private boolean onChangeViewModel(co.meltato.feature.dashboard.DashboardViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared under the lock. A change that lands while the views are
        // being written sets its bit again and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so every block in this pass works on the same
        // instance even if setViewModel runs on another thread.
        co.meltato.feature.dashboard.DashboardViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCalendarName = null;
        java.lang.String viewModelCalendarNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelForecastedIncome = null;
        java.lang.Integer viewModelForecastedIncomeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelForecastedExpenses = null;
        java.lang.Integer viewModelForecastedExpensesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelForecastedChange = null;
        java.lang.Integer viewModelForecastedChangeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalSpent = null;
        java.lang.String viewModelTotalSpentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBarChartYear = null;
        java.lang.Integer viewModelBarChartYearGetValue = null;
        org.joda.time.DateTime viewModelStartDate = null;
        org.joda.time.DateTime viewModelEndDate = null;

        // 0x1ff covers every flag; each block's mask is its own bit | 0x80 (model) | 0x100 (all).
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Worked case with only 0x1 set: 0x181 & 0x1 is nonzero, so this block runs. The
            // isLoading block tests 0x182 & 0x1, which is zero, so it is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calendarName
                        viewModelCalendarName = viewModel.getCalendarName();
                    }
                    // Runs even for null, so a previous model's LiveData stops being observed.
                    updateLiveDataRegistration(0, viewModelCalendarName);


                    if (viewModelCalendarName != null) {
                        // read viewModel.calendarName.getValue()
                        viewModelCalendarNameGetValue = viewModelCalendarName.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Points observer slot 1 at this LiveData. A null value stops the slot from
                    // observing anything.
                    updateLiveDataRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forecastedIncome
                        viewModelForecastedIncome = viewModel.getForecastedIncome();
                    }
                    // With no model, or with a LiveData that holds no value, the Integer stays
                    // null and setTextInt later receives null.
                    updateLiveDataRegistration(2, viewModelForecastedIncome);


                    if (viewModelForecastedIncome != null) {
                        // read viewModel.forecastedIncome.getValue()
                        viewModelForecastedIncomeGetValue = viewModelForecastedIncome.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forecastedExpenses
                        viewModelForecastedExpenses = viewModel.getForecastedExpenses();
                    }
                    // Observer slot 3 follows the expenses LiveData, so its changes come back
                    // through onFieldChange as 0x8.
                    updateLiveDataRegistration(3, viewModelForecastedExpenses);


                    if (viewModelForecastedExpenses != null) {
                        // read viewModel.forecastedExpenses.getValue()
                        viewModelForecastedExpensesGetValue = viewModelForecastedExpenses.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forecastedChange
                        viewModelForecastedChange = viewModel.getForecastedChange();
                    }
                    // The forecasted change feeds only the total view, through the 0x190 mask.
                    updateLiveDataRegistration(4, viewModelForecastedChange);


                    if (viewModelForecastedChange != null) {
                        // read viewModel.forecastedChange.getValue()
                        viewModelForecastedChangeGetValue = viewModelForecastedChange.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalSpent
                        viewModelTotalSpent = viewModel.getTotalSpent();
                    }
                    // Unlike the integer values, totalSpent is already a String and goes straight
                    // to TextViewBindingAdapter.setText.
                    updateLiveDataRegistration(5, viewModelTotalSpent);


                    if (viewModelTotalSpent != null) {
                        // read viewModel.totalSpent.getValue()
                        viewModelTotalSpentGetValue = viewModelTotalSpent.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barChartYear
                        viewModelBarChartYear = viewModel.getBarChartYear();
                    }
                    // A change in the year LiveData sets 0x40, and only the year label is
                    // rewritten.
                    updateLiveDataRegistration(6, viewModelBarChartYear);


                    if (viewModelBarChartYear != null) {
                        // read viewModel.barChartYear.getValue()
                        viewModelBarChartYearGetValue = viewModelBarChartYear.getValue();
                    }
            }
            // The dates are plain properties, reread when the model is replaced or notifies.
            if ((dirtyFlags & 0x180L) != 0) {

                    // There is no observer slot for these dates, so a date change on its own
                    // reaches the views only when the model notifies as a whole or is replaced.
                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
            }
        }
        // Each write uses the same mask as the read that produced its value. A local left at its
        // null or false default because its read block was skipped is therefore never written to a
        // view.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calendarName, viewModelCalendarNameGetValue);
        }
        // Both date views are written together, and a null model passes null for each date.
        if ((dirtyFlags & 0x180L) != 0) {

            co.meltato.feature.common.BindingAdapters.dashboardDate(this.dateFrom, viewModelStartDate);
            co.meltato.feature.common.BindingAdapters.dashboardDate(this.dateTo, viewModelEndDate);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Expenses and income use the same integer adapter, each gated by its own bit.
            co.meltato.feature.common.BindingAdapters.setTextInt(this.expenses, viewModelForecastedExpensesGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            co.meltato.feature.common.BindingAdapters.setTextInt(this.income, viewModelForecastedIncomeGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Only the isLoading bit, the model bit or the full-pass bit reaches this line.
            co.meltato.feature.common.BindingAdapters.isVisible(this.loadingProgressbar, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
        // The listeners never change, so they are attached only on a full pass.
        if ((dirtyFlags & 0x100L) != 0) {

            // mCallback4 carries source id 2, so the next-year button ends in increaseYear.
            // mCallback3 carries id 1, so the previous-year button ends in decreaseYear.
            this.nextYearButton.setOnClickListener(mCallback4);
            this.previousYearButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The total view shows the forecasted change, through the 0x190 mask.
            co.meltato.feature.common.BindingAdapters.setTextInt(this.total, viewModelForecastedChangeGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalSpent, viewModelTotalSpentGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The year label is set from the Integer barChartYear, and a null Integer is passed on
            // unchanged.
            co.meltato.feature.common.BindingAdapters.setTextInt(this.yearLabel, viewModelBarChartYearGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the previous-year button and 2 the next-year button. With no view model a
        // click does nothing.
        switch(sourceId) {
            // Source id 1 comes from mCallback3, which the full pass attaches to
            // previousYearButton.
            case 1: {
                // localize variables for thread safety
                // viewModel
                co.meltato.feature.dashboard.DashboardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The null check is made on the local copy, so the model checked is the one whose
                // method is called.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only the model is called here. The views change later, when the model's
                    // LiveData or its notification marks this binding dirty.
                    viewModel.decreaseYear();
                }
                break;
            }
            // Source id 2 comes from mCallback4, which sits on nextYearButton.
            case 2: {
                // localize variables for thread safety
                // viewModel
                co.meltato.feature.dashboard.DashboardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is taken into a local and checked in the same way as in case 1.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // As with decreaseYear, any change on screen comes back through the observed
                    // LiveData, not from this handler.
                    viewModel.increaseYear();
                }
                // Any source id other than 1 or 2 matches no case and the click is ignored.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.calendarName
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.forecastedIncome
        flag 3 (0x8L): viewModel.forecastedExpenses
        flag 4 (0x10L): viewModel.forecastedChange
        flag 5 (0x20L): viewModel.totalSpent
        flag 6 (0x40L): viewModel.barChartYear
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
