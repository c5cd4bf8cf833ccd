/*
 * Holds the string names used for analytics events, their parameter keys and their parameter
 * values as constants grouped in nested annotation types. Event holds the event names, and Param
 * holds the two keys from and value. The other groups gather related strings, such as origins,
 * logout kinds, category fields and registration fields. Every group except Event is also a
 * source-retained @StringDef. Lint can then check that a String annotated with it takes one of the
 * listed constants, and the annotation leaves nothing in compiled classes.
 */
package co.meltato.component.analytics;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Analytics {

    public @interface Event {
        String LOG_OUT = "log_out";
        String PROFILE_OPEN = "profile_open";
        String MANAGE_CATEGORIES_OPEN = "manage_categories_open";
        String COLLABORATORS_OPEN = "collaborators_open";
        String CALENDAR_TODAY = "calendar_today";
        String SETTINGS_HIDE_ICONS = "settings_hide_icons";
        String SETTINGS_AUTOCATEGORIZE = "settings_autocategorize";
        /**
         * The constant name and its value differ here; code that compares strings must use the
         * value settings_notifications_remind.
         */
        String SETTINGS_NOTIFICATIONS_REMINDER = "settings_notifications_remind";
        String RATE_OPEN = "rate_open";
        String SOCIAL_FACEBOOK_OPEN = "social_facebook_open";
        String FAQ_OPEN = "faq_open";
        String PLANS_OPEN = "plans_open";
        String SETTINGS_DAILY_CHANGES_AND_SUMMARY = "settings_daily_changes_and_summary";
        String SETTINGS_WEEK_START_SUNDAY = "settings_week_start_sunday";
        String SETTINGS_DARK_MODE = "settings_dark_mode";
        String HOME_REFRESH = "home_refresh";
        String SOCIAL_TWITTER_OPEN = "social_twitter_open";
        String CATEGORY_EDIT = "category_edit";
        String CATEGORY_AI_OVERRIDDEN = "category_ai_overridden";
        String SEARCH_OPEN = "search_open";
        String OVERVIEW_OPEN = "overview_open";
        String OVERVIEW_DETAIL_OPEN = "overview_detail_open";
        String DUPLICATE_CALENDAR = "duplicate_calendar";
        String DELETE_CALENDAR = "delete_calendar";
        String CHANGE_CALENDAR_NAME = "change_calendar_name";
        String CALENDAR_SELECT_DEFAULT = "calendar_select_default";
        String TRANSFER_TOGGLE = "transfer_toggle";
        String TRANSACTION_ADDED = "transaction_added";
        String TRANSACTION_ADD_SCREEN = "transaction_add_screen";
        String CATEGORY_ADD = "category_add";
        String CATEGORY_DELETE = "category_delete";
        String DASHBOARD_OPEN = "dashboard_open";
        String EVENT_SUGGESTION_PRESS = "event_suggestion_press";
        String EVENT_CONFIRM = "event_confirm";
        String EVENT_CHANGE_SIGN = "event_change_sign";
        String EVENT_DELETE = "event_delete";
        String CHANGE_PASSWORD = "change_password";
        String CHANGE_EMAIL = "change_email";
        String CHANGE_NAME = "change_name";
        String DASHBOARD_TOGGLE_TYPE = "dashboard_toggle_type";
        String DASHBOARD_CHART_MARKER_TRIGGER = "dashboard_chart_marker_trigger";
        String LANDING_CHECK_FTUX = "landing_check_ftux";
        String REGISTER = "register";
    }

    @StringDef({
            Param.VALUE,
            Param.FROM,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Param {
        String FROM = "from";
        String VALUE = "value";
    }

    @StringDef({
            From.OVERVIEW,
            From.HOME,
            From.SIDE_MENU,
            From.DASHBOARD,
            From.CATEGORY_SHEET,
            From.EVENT,
            From.SETTINGS,
            From.MANAGE_CATEGORIES,
            From.TEAMS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface From {
        String OVERVIEW = "overview";
        String HOME = "home";
        String SIDE_MENU = "side_menu";
        String DASHBOARD = "dashboard";
        // The only camelCase value among the origins.
        String CATEGORY_SHEET = "categorySheet";
        // The constant is named EVENT but its value is transaction; anything matching on the
        // string must use transaction.
        String EVENT = "transaction";
        String SETTINGS = "settings";
        String MANAGE_CATEGORIES = "manage_categories";
        String TEAMS = "teams";
    }

    @StringDef({
            Logout.DEFAULT,
            Logout.UNVERIFIED_ACCOUNT,
            Logout.SESSION,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Logout {
        String DEFAULT = "default";
        String UNVERIFIED_ACCOUNT = "unverified_account";
        String SESSION = "session";
    }

    @StringDef({
            // Inside Analytics, the simple name Category refers to this annotation, so code here
            // that needs another Category type must qualify it.
            Category.NAME,
            Category.NAME_TO,
            Category.COLOR,
            Category.COLOR_TO,
            Category.ICON_INDEX,
            Category.ICON_INDEX_TO,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Category {
        String NAME = "name";
        String NAME_TO = "name_to";
        String COLOR = "color";
        String COLOR_TO = "color_to";
        // ICON_INDEX uses camelCase iconIndex while its pair ICON_INDEX_TO is icon_to, so the
        // pairs do not share one naming pattern.
        String ICON_INDEX = "iconIndex";
        String ICON_INDEX_TO = "icon_to";
    }

    @StringDef({
            Downgrade.CALENDARS,
            Downgrade.TEAMS,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Downgrade {
        String CALENDARS = "calendars";
        // Downgrade.TEAMS and From.TEAMS share the value teams; only the annotation on a String
        // tells them apart.
        String TEAMS = "teams";
    }

    @StringDef({
            Ai.LABEL,
            Ai.CATEGORY_FROM,
            Ai.CATEGORY_TO,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Ai {
        String LABEL = "label";
        String CATEGORY_FROM = "category_from";
        String CATEGORY_TO = "category_to";
    }

    @StringDef({
            Plans.ADD_CALENDAR,
            Plans.COLLABORATORS,
            Plans.GO_PREMIUM,
            Plans.RENEW,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Plans {
        String ADD_CALENDAR = "add_calendar";
        String COLLABORATORS = "collaborators";
        String GO_PREMIUM = "go_premium";
        String RENEW = "renew";
    }

    @StringDef({
            Register.EMAIL,
            Register.REFERRER,
            Register.BEGIN_TIMESTAMP,
            Register.CLICK_TIMESTAMP,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Register {
        String EMAIL = "email";
        String REFERRER = "referrer";
        // The constant names say TIMESTAMP but the values are begin_time and click_time.
        String BEGIN_TIMESTAMP = "begin_time";
        String CLICK_TIMESTAMP = "click_time";
    }
}
