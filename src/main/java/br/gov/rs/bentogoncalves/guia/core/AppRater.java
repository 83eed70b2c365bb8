/*
 * Keeps a launch counter and the time of the first counted launch in a preferences file of its
 * own, and shows a three-button rating dialog once both reach their thresholds. app_launched is
 * the only entry point and has to be called once per launch. The dialog's buttons either clear
 * both counters or set a flag that makes every later app_launched return at once.
 */
package br.gov.rs.bentogoncalves.guia.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import br.gov.rs.bentogoncalves.guia.R;

/**
 * Asks the user to rate the app once it has been launched often enough over enough days.
 */
public class AppRater {

    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;
    /**
     * One day in milliseconds. The L suffix makes DAY a long, so DAYS_UNTIL_PROMPT * DAY is also
     * computed as a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static final String PREFS = "APPRATER";
    private static final String DONT_SHOW_AGAIN = "DONT_SHOW_AGAIN";
    private static final String LAUNCH_COUNT = "LAUNCH_COUNT";
    private static final String FIRST_LAUNCH = "FIRST_LAUNCH";

    /**
     * Counts this launch and, past both thresholds, shows the prompt. "Later" starts both counts
     * again; "rate" and "never" stop the prompt for good.
     */
    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        long firstLaunch = prefs.getLong(FIRST_LAUNCH, 0);
        // A stored 0 means no first launch is recorded, either because none was ever saved or
        // because "later" removed it. This launch then starts the wait.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        prefs.edit().putLong(LAUNCH_COUNT, launchCount).putLong(FIRST_LAUNCH, firstLaunch).apply();

        // Example: launches 1 to 6 only count. The seventh shows the dialog only if 3 * 86,400,000
        // = 259,200,000 ms have passed since the first launch. Otherwise each later launch checks
        // again.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DAY) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.rate_title));
        builder.setMessage(context.getString(R.string.rate_message));
        builder.setPositiveButton(context.getString(R.string.rate_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            }
        });
        builder.setNeutralButton(context.getString(R.string.rate_later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removing both keys makes the next launch count as the first again, so the prompt
                // needs another seven launches spread over three days.
                prefs.edit().remove(LAUNCH_COUNT).remove(FIRST_LAUNCH).apply();
            }
        });
        builder.setNegativeButton(context.getString(R.string.rate_never), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
            }
        });
        builder.create().show();
    }
}
