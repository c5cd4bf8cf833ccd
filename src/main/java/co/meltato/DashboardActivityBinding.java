/*
 * Declares the typed handle for the dashboard_activity layout, exposing 28 views as final fields
 * and one bindable DashboardViewModel variable. A static inflate or bind factory creates the
 * binding for that layout id. The constructor then receives every view in one fixed order and
 * stores each one unchanged. The view model lives in mViewModel, is read through getViewModel, and
 * is written through setViewModel, which a concrete subclass must implement.
 */
package co.meltato;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.feature.dashboard.DashboardViewModel;
import co.meltato.feature.overview.MultipartProgressbar;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;

public abstract class DashboardActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AppBarLayout bar;

  /**
   * BarChart, and LineChart below, come from the MPAndroidChart library. This class only holds
   * references to them and sets no chart data.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView calendarName;

  /**
   * cashFlow, categoryBreakdown, expensesCard, incomeCard and incomeExpense are CardView widgets.
   * They can be styled through attributes such as cardCornerRadius and cardElevation, declared in
   * androidx.cardview.R.
   */
  @NonNull
  public final CardView cashFlow;

  @NonNull
  public final LineChart cashFlowChart;

  @NonNull
  public final TextView cashFlowTitle;

  @NonNull
  public final CardView categoryBreakdown;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final TextView expenses;

  @NonNull
  public final CardView expensesCard;

  @NonNull
  public final TextView expensesText;

  @NonNull
  public final ImageView iconCalendarFrom;

  @NonNull
  public final ImageView iconCalendarTo;

  @NonNull
  public final TextView income;

  @NonNull
  public final CardView incomeCard;

  @NonNull
  public final CardView incomeExpense;

  @NonNull
  public final TextView incomeExpenseTitle;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final MultipartProgressbar multipartProgressBar;

  @NonNull
  public final ImageView nextYearButton;

  @NonNull
  public final ImageView previousYearButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalSpent;

  @NonNull
  public final TextView yearLabel;

  @Bindable
  protected DashboardViewModel mViewModel;

  /**
   * The parameter order is the contract with the subclass. Views arrive sorted alphabetically by
   * field name, from arrow to yearLabel, so a view inserted by name shifts every later argument.
   */
  protected DashboardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, AppBarLayout bar, BarChart barChart, TextView calendarName, CardView cashFlow,
      LineChart cashFlowChart, TextView cashFlowTitle, CardView categoryBreakdown, TextView dateFrom,
      TextView dateTo, TextView expenses, CardView expensesCard, TextView expensesText,
      ImageView iconCalendarFrom, ImageView iconCalendarTo, TextView income, CardView incomeCard,
      CardView incomeExpense, TextView incomeExpenseTitle, TextView incomeText,
      ProgressBar loadingProgressbar, MultipartProgressbar multipartProgressBar,
      ImageView nextYearButton, ImageView previousYearButton, Toolbar toolbar, TextView total,
      TextView totalSpent, TextView yearLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.bar = bar;
    this.barChart = barChart;
    this.calendarName = calendarName;
    this.cashFlow = cashFlow;
    this.cashFlowChart = cashFlowChart;
    this.cashFlowTitle = cashFlowTitle;
    this.categoryBreakdown = categoryBreakdown;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.expenses = expenses;
    this.expensesCard = expensesCard;
    this.expensesText = expensesText;
    this.iconCalendarFrom = iconCalendarFrom;
    this.iconCalendarTo = iconCalendarTo;
    this.income = income;
    this.incomeCard = incomeCard;
    this.incomeExpense = incomeExpense;
    this.incomeExpenseTitle = incomeExpenseTitle;
    this.incomeText = incomeText;
    this.loadingProgressbar = loadingProgressbar;
    this.multipartProgressBar = multipartProgressBar;
    this.nextYearButton = nextYearButton;
    this.previousYearButton = previousYearButton;
    this.toolbar = toolbar;
    this.total = total;
    this.totalSpent = totalSpent;
    this.yearLabel = yearLabel;
  }

  /**
   * Abstract, so the concrete subclass decides how a new model is stored and which bindings it
   * refreshes. The annotation allows a null argument.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    // Returns the model last stored in mViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dashboard_activity. When attachToRoot is true, the root view is added to root at
    // once; when false, root only supplies layout parameters.
    return ViewDataBinding.<DashboardActivityBinding>inflateInternal(inflater, R.layout.dashboard_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent until the caller attaches it.
    return ViewDataBinding.<DashboardActivityBinding>inflateInternal(inflater, R.layout.dashboard_activity, null, false, component);
  }

  public static DashboardActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dashboard_activity yields this binding, because the lookup is
    // keyed by that layout id before the cast.
    return (DashboardActivityBinding)bind(component, view, R.layout.dashboard_activity);
  }
}
