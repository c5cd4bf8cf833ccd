/*
 * Binds the settings_activity layout to a SettingsViewModel and exposes the screen's views as
 * typed, final, non-null fields: text rows, switches, buttons, a progress bar, containers and the
 * included user layout. The inflate overloads create the views from settings_activity, and bind
 * wraps a view already inflated from it. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work. A concrete
 * subclass implements setViewModel and hands the found views to the constructor, which stores each
 * one once.
 */
package co.meltato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.R;
import co.meltato.feature.settings.SettingsViewModel;

@SuppressWarnings("unchecked")
public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appearance;

  @NonNull
  public final TextView cahedBalance;

  @NonNull
  public final TextView clearData;

  @NonNull
  public final TextView collaborators;

  @NonNull
  public final TextView dailyBalance;

  @NonNull
  public final LinearLayout darkModeContainer;

  @NonNull
  public final Switch darkModeSwitch;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final Button downloadUserData;

  @NonNull
  public final Button editLimitButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final Button exportUserData;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final TextView faq;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView policy;

  @NonNull
  public final LinearLayout remindToAddContainer;

  @NonNull
  public final RelativeLayout remindToAddNotification;

  @NonNull
  public final Switch remindToAddSwitch;

  @NonNull
  public final Switch setBalanceWarning;

  @NonNull
  public final Switch showDailySummary;

  @NonNull
  public final Switch startDay;

  @NonNull
  public final Switch startScreen;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView twitter;

  /**
   * Unlike the other fields, this is a nested binding object rather than a view; the user layout's
   * own views are reached through it, while userContainer is a separate FrameLayout.
   */
  @NonNull
  public final ViewUserBinding user;

  @NonNull
  public final FrameLayout userContainer;

  /**
   * Holds the view model given to setViewModel and returned by getViewModel; it is null until one
   * is set.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Arguments are matched by position, and many share a type (TextView, Switch, Button). A
   * subclass that passes two of them in the wrong order still compiles but puts the wrong views in
   * the fields.
   */
  protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appearance, TextView cahedBalance, TextView clearData, TextView collaborators,
      TextView dailyBalance, LinearLayout darkModeContainer, Switch darkModeSwitch,
      TextView deleteAccount, Button downloadUserData, Button editLimitButton, TextView email,
      Button exportUserData, TextView facebook, TextView faq, ProgressBar loadingProgressbar,
      TextView plan, TextView policy, LinearLayout remindToAddContainer,
      RelativeLayout remindToAddNotification, Switch remindToAddSwitch, Switch setBalanceWarning,
      Switch showDailySummary, Switch startDay, Switch startScreen, TextView store, TextView terms,
      TextView twitter, ViewUserBinding user, FrameLayout userContainer) {
    // Passes to the base class the number of observables the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.appearance = appearance;
    this.cahedBalance = cahedBalance;
    this.clearData = clearData;
    this.collaborators = collaborators;
    this.dailyBalance = dailyBalance;
    this.darkModeContainer = darkModeContainer;
    this.darkModeSwitch = darkModeSwitch;
    this.deleteAccount = deleteAccount;
    this.downloadUserData = downloadUserData;
    this.editLimitButton = editLimitButton;
    this.email = email;
    this.exportUserData = exportUserData;
    this.facebook = facebook;
    this.faq = faq;
    this.loadingProgressbar = loadingProgressbar;
    this.plan = plan;
    this.policy = policy;
    this.remindToAddContainer = remindToAddContainer;
    this.remindToAddNotification = remindToAddNotification;
    this.remindToAddSwitch = remindToAddSwitch;
    this.setBalanceWarning = setBalanceWarning;
    this.showDailySummary = showDailySummary;
    this.startDay = startDay;
    this.startScreen = startScreen;
    this.store = store;
    this.terms = terms;
    this.twitter = twitter;
    this.user = user;
    this.userContainer = userContainer;
  }

  /**
   * The implementation stores the view model in mViewModel; until this is called, the layout has
   * no data to show.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater creates the views with that
    // parent's layout parameters but leaves them unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root view has no parent layout parameters.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }

  public static SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from settings_activity.
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }
}
