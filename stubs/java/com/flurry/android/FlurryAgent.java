// Stands in for Flurry Analytics (com.flurry.android: no served version has setLogEvents): accepts the calls and sends nothing.
package com.flurry.android;

import android.content.Context;

import java.util.Map;

public final class FlurryAgent {

    private FlurryAgent() {
    }

    public static void setLogEvents(boolean logEvents) {
    }

    public static void logEvent(String eventId) {
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
    }

    public static void setUserId(String userId) {
    }

    public static void setVersionName(String versionName) {
    }

    public static class Builder {

        public void build(Context context, String apiKey) {
        }
    }
}
