// Stand-in for the Flurry analytics SDK's FlurryAgent, because the Flurry SDK and its servers
// can't be had here. It only writes what would have been sent to the log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Logs sessions and events under the tag "FlurryAgent" instead of sending them.
 */
public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "onStartSession " + name(context) + " apiKey=" + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "onEndSession " + name(context));
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "logEvent " + eventId + " " + parameters);
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getName();
    }
}
