package br.gov.rs.bentogoncalves.guia;

import android.app.Application;
import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the chosen language across launches and reports the app's events and screen views to
 * Flurry.
 */
public class BentoApplication extends Application {

    private static final String PREFS = "TURISMOBENTO";
    private static final String LANGUAGE = "LANGUAGE";

    /**
     * "pt", "en" or "es" once chosen, and "" before the first choice.
     */
    public String getLanguage() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(LANGUAGE, "");
    }

    public void setLanguage(String language) {
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(LANGUAGE, language).apply();
    }

    public void sendEvent(String category, String action) {
        sendEvent(category, action, null);
    }

    public void sendEvent(String category, String action, String label) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("action", action);
        if (label != null) {
            parameters.put("label", label);
        }
        FlurryAgent.logEvent(category, parameters);
    }

    public void sendScreenView(String name) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("screen", name);
        FlurryAgent.logEvent("ScreenView", parameters);
    }
}
