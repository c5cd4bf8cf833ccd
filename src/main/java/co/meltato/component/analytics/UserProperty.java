/*
 * Key names that AnalyticsManager uses for the user-level properties it sets on Firebase and Calq.
 */
package co.meltato.component.analytics;

class UserProperty {
    final static String APP_VERSION = "app_version";
    final static String ENVIRONMENT = "environment";
    final static String PLAN_ID = "plan_id";
    final static String PLAN_SUBSCRIPTION = "plan_subscription";
}
