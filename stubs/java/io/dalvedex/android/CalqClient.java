// Stands in for the Calq analytics client (io.dalvedex.android.CalqClient, not served): accepts the calls and sends nothing.
package io.dalvedex.android;

import android.content.Context;

import java.util.Map;

public class CalqClient {

    private static final CalqClient CLIENT = new CalqClient();

    private CalqClient() {
    }

    public static CalqClient getOrCreateClient(Context context) {
        return CLIENT;
    }

    public void track(String action, Map<String, Object> properties) {
    }

    public void identify(String actor) {
    }

    public void profile(Map<String, Object> properties) {
    }

    public void setGlobalProperty(String name, Object value) {
    }

    public void clear() {
    }
}
