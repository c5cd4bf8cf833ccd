/*
 * Fills the two injected fields of AddTransactionReminderReceiver from providers kept since
 * construction, either both at once through injectMembers or one at a time through the static
 * methods.
 */
package co.meltato.component.notifications;

import co.meltato.storage.preference.GeneralPreferences;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddTransactionReminderReceiver_MembersInjector implements MembersInjector<AddTransactionReminderReceiver> {
  private final Provider<GeneralPreferences> settingsProvider;

  private final Provider<NotificationCenter> notificationCenterProvider;

  public AddTransactionReminderReceiver_MembersInjector(
      Provider<GeneralPreferences> settingsProvider,
      Provider<NotificationCenter> notificationCenterProvider) {
    this.settingsProvider = settingsProvider;
    this.notificationCenterProvider = notificationCenterProvider;
  }

  // Only wraps the two providers; neither is called until members are injected.
  public static MembersInjector<AddTransactionReminderReceiver> create(
      Provider<GeneralPreferences> settingsProvider,
      Provider<NotificationCenter> notificationCenterProvider) {
    return new AddTransactionReminderReceiver_MembersInjector(settingsProvider, notificationCenterProvider);
  }

  @Override
  public void injectMembers(AddTransactionReminderReceiver instance) {
    // A null receiver fails here with a NullPointerException before any provider is asked for a
    // value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each injection asks the provider anew, so whether receivers share one instance depends on
    // how the binding is scoped.
    instance.settings = settingsProvider.get();
    instance.notificationCenter = notificationCenterProvider.get();
  }

  // Sets only the settings field and leaves the notification center as it is.
  public static void injectSettings(AddTransactionReminderReceiver instance,
      Provider<GeneralPreferences> settingsProvider) {
    instance.settings = settingsProvider.get();
  }

  public static void injectNotificationCenter(AddTransactionReminderReceiver instance,
      Provider<NotificationCenter> notificationCenterProvider) {
    instance.notificationCenter = notificationCenterProvider.get();
  }
}
