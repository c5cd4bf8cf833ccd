/*
 * Sends each app analytics event to three backends at once: Firebase Analytics, Calq and Flurry.
 * The constructor sets up all three SDKs. Each public method then builds the same event name and
 * properties three times, once per backend, in the form that backend's API takes: a typed Bundle
 * for Firebase, an Object map for Calq and a String-only map for Flurry. The firebase and calq
 * fields are the only state, and each backend block runs only when its guard method returns true.
 * setUserProperties attaches the user's identity to later events, and logout sends its event
 * before clearing that identity.
 */
package co.meltato.component.analytics;

import android.content.Context;
import android.os.Bundle;

import co.meltato.model.Account;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.dalvedex.android.CalqClient;

import java.util.Hashtable;
import java.util.Map;

import javax.inject.Inject;

public class AnalyticsManager {

    /**
     * Set once in the constructor; a null value makes firebaseEnabled return false and skips every
     * Firebase block.
     */
    private FirebaseAnalytics firebase;


    /**
     * Calq client obtained in the constructor and gated by calqEnabled in the same way as
     * firebase.
     */
    private CalqClient calq;

    /**
     * Built by the injector from a Context. Flurry is started here through its builder and is not
     * held in a field, so every later Flurry call goes through static FlurryAgent methods.
     */
    @Inject
    public AnalyticsManager(Context context) {
        new FlurryAgent.Builder()
                .build(context, "FLURRY_API_KEY");

        // The guard methods only skip a backend whose field is null after these assignments.
        firebase = FirebaseAnalytics.getInstance(context);

        calq = CalqClient.getOrCreateClient(context);

        FlurryAgent.setLogEvents(true);
    }

    private boolean firebaseEnabled() {
        return firebase != null;
    }

    private boolean calqEnabled() {
        return calq != null;
    }

    // App
    public void register(String email, String from, long clickTimestamp, long beginTimestamp) {
        // Sends the same four fields to each backend. The two timestamps stay longs for Firebase
        // and Calq but become decimal strings for Flurry, so 1500 is sent as "1500".
        if (firebaseEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("email", email);
            bundle.putString("referrer", from);
            bundle.putLong("click_time", clickTimestamp);
            bundle.putLong("begin_time", beginTimestamp);

            firebase.logEvent("register", bundle);
        }

        if (calqEnabled()) {
            // Hashtable throws NullPointerException on a null value, so a null email or referrer
            // fails here and in the Flurry map, after the Bundle, which accepts null, has already
            // been logged to Firebase.
            Map<String, Object> properties = new Hashtable<String, Object>();
            properties.put("email", email);
            properties.put("referrer", from);
            properties.put("click_time", clickTimestamp);
            properties.put("begin_time", beginTimestamp);
            // Calq receives the timestamps as boxed Long values, not strings.
            calq.track("register", properties);
        }

        if (flurryEnabled()) {
            Map<String, String> properties = new Hashtable<>();
            properties.put("email", email);
            properties.put("referrer", from);
            properties.put("click_time", Long.toString(clickTimestamp));
            properties.put("begin_time", Long.toString(beginTimestamp));
            FlurryAgent.logEvent("register", properties);
        }
    }

    public void setUserProperties(Account account) {
        // The ids are read before any backend check, so a null account, user or plan throws even
        // when every backend is skipped. A user id of 42 becomes "42".
        String id = Integer.toString(account.user.id);
        String planId = Integer.toString(account.plan.id);
        String planSubscription = Integer.toString(account.plan.ownedSubscriptionFrequency);

        if (firebaseEnabled()) {
            firebase.setUserId(id);
            // Version and environment are fixed strings; the environment is upper-cased to
            // "RELEASE".
            firebase.setUserProperty(UserProperty.APP_VERSION, "4.0.3");
            firebase.setUserProperty(UserProperty.ENVIRONMENT, "release".toUpperCase());
            firebase.setUserProperty(UserProperty.PLAN_ID, planId);
            firebase.setUserProperty(UserProperty.PLAN_SUBSCRIPTION, planSubscription);
        }

        if (calqEnabled()) {
            // Calq gets the numeric id, a profile with name and email, and the same four values as
            // global properties that Firebase gets as user properties.
            calq.identify(id);

            Map<String, Object> profile = new Hashtable<String, Object>();
            profile.put("name", account.user.name);
            profile.put("$email", account.user.email);

            calq.profile(profile);

            calq.setGlobalProperty(UserProperty.APP_VERSION, "4.0.3");
            calq.setGlobalProperty(UserProperty.ENVIRONMENT, "release".toUpperCase());
            calq.setGlobalProperty(UserProperty.PLAN_ID, planId);
            calq.setGlobalProperty(UserProperty.PLAN_SUBSCRIPTION, planSubscription);
        }

        if (flurryEnabled()) {
            // Unlike Firebase and Calq, Flurry is keyed by the user's email, not the numeric id,
            // and only the version name is set.
            FlurryAgent.setUserId(account.user.email);
            FlurryAgent.setVersionName("4.0.3");
        }

    }

    public void logout(String from) {
        // In each backend the log_out event is sent before the user id is cleared, so it is still
        // recorded under the signed-in user.
        if (firebaseEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            firebase.logEvent("log_out", bundle);

            firebase.setUserId(null);
        }

        if (calqEnabled()) {
            Map<String, Object> properties = new Hashtable<String, Object>();
            properties.put("from", from);
            calq.track("log_out", properties);

            calq.clear();
        }

        if (flurryEnabled()) {
            Map<String, String> properties = new Hashtable<>();
            properties.put("from", from);
            FlurryAgent.logEvent("log_out", properties);

            // Flurry's user id is cleared through the same static API that setUserProperties used
            // to set it.
            FlurryAgent.setUserId(null);
        }
    }

    // Common
    public void log(String event) {
        // An event with no parameters: Firebase and Calq get null, and Flurry uses the overload
        // that takes no map.
        if (firebaseEnabled()) {
            firebase.logEvent(event, null);
        }

        if (calqEnabled()) {
            calq.track(event, null);
        }

        if (flurryEnabled()) {
            FlurryAgent.logEvent(event);
        }
    }

    /**
     * true is sent as a boolean to Firebase and Calq and as the string "true" to Flurry.
     */
    public void logBooleanValue(String event, boolean value) {
        if (firebaseEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("value", value);
            firebase.logEvent(event, bundle);
        }

        if (calqEnabled()) {
            Map<String, Object> properties = new Hashtable<String, Object>();
            properties.put("value", value);
            calq.track(event, properties);
        }

        if (flurryEnabled()) {
            Map<String, String> properties = new Hashtable<>();
            properties.put("value", Boolean.toString(value));
            FlurryAgent.logEvent(event, properties);
        }
    }

    /**
     * Same shape as rate, openPlans and the logout event, but the caller chooses the event name.
     */
    public void logFrom(String event, String from) {
        if (firebaseEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            firebase.logEvent(event, bundle);
        }

        if (calqEnabled()) {
            Map<String, Object> properties = new Hashtable<String, Object>();
            properties.put("from", from);
            calq.track(event, properties);
        }

        if (flurryEnabled()) {
            Map<String, String> properties = new Hashtable<>();
            properties.put("from", from);
            FlurryAgent.logEvent(event, properties);
        }
    }

    // Rate
    public void rate(String from) {
        // Logs rate_open with the caller's from value; the event name is fixed.
        if (firebaseEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            firebase.logEvent("rate_open", bundle);
        }

        if (calqEnabled()) {
            Map<String, Object> properties = new Hashtable<String, Object>();
            properties.put("from", from);
            calq.track("rate_open", properties);
        }

        if (flurryEnabled()) {
            Map<String, String> properties = new Hashtable<>();
            properties.put("from", from);
            FlurryAgent.logEvent("rate_open", properties);
        }
    }

    // Categories
    public void addCategory(String name, String color, int icon, String from) {
        // The icon index goes to Firebase and Flurry as a string and to Calq as a boxed Integer,
        // so index 3 arrives as "3" or as 3.
        if (firebaseEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("color", color);
            bundle.putString("iconIndex", String.valueOf(icon));
            bundle.putString("from", from);
            firebase.logEvent("category_add", bundle);
        }

        if (calqEnabled()) {
            Map<String, Object> properties = new Hashtable<String, Object>();
            properties.put("name", name);
            properties.put("color", color);
            properties.put("iconIndex", icon);
            properties.put("from", from);
            calq.track("category_add", properties);
        }

        if (flurryEnabled()) {
            Map<String, String> properties = new Hashtable<>();
            properties.put("name", name);
            properties.put("color", color);
            properties.put("iconIndex", String.valueOf(icon));
            properties.put("from", from);
            FlurryAgent.logEvent("category_add", properties);
        }
    }

    /**
     * Only name and color are sent for a delete; no icon index is included.
     */
    public void deleteCategory(String name, String color) {
        if (firebaseEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("color", color);
            firebase.logEvent("category_delete", bundle);
        }

        if (calqEnabled()) {
            Map<String, Object> properties = new Hashtable<String, Object>();
            properties.put("name", name);
            properties.put("color", color);
            calq.track("category_delete", properties);
        }

        if (flurryEnabled()) {
            Map<String, String> properties = new Hashtable<>();
            properties.put("name", name);
            properties.put("color", color);
            FlurryAgent.logEvent("category_delete", properties);
        }
    }

    public void editCategory(String name, String nameTo, String color, String colorTo, int icon, int iconTo) {
        // Each field is sent with its before and after value, and both icon indexes are sent as
        // strings to all three backends, so icon 3 changed to 5 is sent as "3" and "5".
        if (firebaseEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("name_to", nameTo);
            bundle.putString("color", color);
            bundle.putString("color_to", colorTo);
            bundle.putString("color_to", colorTo);
            bundle.putString("iconIndex", String.valueOf(icon));
            bundle.putString("icon_to", String.valueOf(iconTo));

            firebase.logEvent("category_edit", bundle);
        }

        if (calqEnabled()) {
            Map<String, Object> properties = new Hashtable<String, Object>();
            properties.put("name", name);
            properties.put("name_to", nameTo);
            properties.put("color", color);
            properties.put("color_to", colorTo);
            properties.put("iconIndex", String.valueOf(icon));
            properties.put("icon_to", String.valueOf(iconTo));
            calq.track("category_edit", properties);
        }

        if (flurryEnabled()) {
            Map<String, String> properties = new Hashtable<>();
            properties.put("name", name);
            properties.put("name_to", nameTo);
            properties.put("color", color);
            properties.put("color_to", colorTo);
            properties.put("iconIndex", String.valueOf(icon));
            properties.put("icon_to", String.valueOf(iconTo));
            FlurryAgent.logEvent("category_edit", properties);
        }
    }

    // Calendars
    public void selectDefaulCalendar(int teams, int calendars) {
        // Counts stay integers for Firebase and Calq and become strings for Flurry, so 2 teams is
        // sent as "2".
        if (firebaseEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putInt("teams", teams);
            bundle.putInt("calendars", calendars);
            firebase.logEvent("calendar_select_default", bundle);
        }

        if (calqEnabled()) {
            Map<String, Object> properties = new Hashtable<String, Object>();
            properties.put("teams", teams);
            properties.put("calendars", calendars);
            calq.track("calendar_select_default", properties);
        }

        if (flurryEnabled()) {
            Map<String, String> properties = new Hashtable<>();
            properties.put("teams", Integer.toString(teams));
            properties.put("calendars", Integer.toString(calendars));
            FlurryAgent.logEvent("calendar_select_default", properties);
        }
    }

    // Classifier
    public void aiOverride(String label, String from, String to) {
        // from and to are sent under the keys category_from and category_to, alongside the label.
        if (firebaseEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("label", label);
            bundle.putString("category_from", from);
            bundle.putString("category_to", to);
            firebase.logEvent("category_ai_overridden", bundle);
        }

        if (calqEnabled()) {
            Map<String, Object> properties = new Hashtable<String, Object>();
            properties.put("label", label);
            properties.put("category_from", from);
            properties.put("category_to", to);
            calq.track("category_ai_overridden", properties);
        }

        if (flurryEnabled()) {
            Map<String, String> properties = new Hashtable<>();
            properties.put("label", label);
            properties.put("category_from", from);
            properties.put("category_to", to);
            FlurryAgent.logEvent("category_ai_overridden", properties);
        }
    }

    // Billing
    public void openPlans(String from) {
        // Logs plans_open with the caller's from value, in the same three-backend pattern as rate.
        if (firebaseEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            firebase.logEvent("plans_open", bundle);
        }


        if (calqEnabled()) {
            Map<String, Object> properties = new Hashtable<String, Object>();
            properties.put("from", from);
            calq.track("plans_open", properties);
        }

        if (flurryEnabled()) {
            Map<String, String> properties = new Hashtable<>();
            properties.put("from", from);
            FlurryAgent.logEvent("plans_open", properties);
        }
    }

    /**
     * Returns a constant true, so every Flurry block runs on each call, with no field check like
     * the other two backends.
     */
    private boolean flurryEnabled() {
        return true;
    }

}
