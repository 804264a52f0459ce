/*
 * Counts launches in the activity's private preferences and, from the fifth counted launch on,
 * shows a dialog asking the user to rate the app. countLaunch reads a stop flag, increments the
 * count and passes the same editor to showRateDialog. The rate-now and never buttons set the stop
 * flag and commit it, while the later button writes nothing, so the question returns on the next
 * launch.
 */
package it.lrx.appcommons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateDialogHelper {

    /**
     * The "$APP_NAME$" placeholder in the title and message is replaced with the string from
     * appNameRes, and prefsEditor is the caller's editor, which is committed again when a button
     * sets the flag.
     */
    private static void showRateDialog(int appNameRes, final Context context, final SharedPreferences.Editor prefsEditor) {
        final String packageName = context.getPackageName();
        String appName = context.getString(appNameRes);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(StringResources.ifyoulike).replace("$APP_NAME$", appName))
                .setTitle(context.getString(StringResources.rateit).replace("$APP_NAME$", appName))
                .setIcon(context.getApplicationInfo().icon)
                .setPositiveButton(context.getString(StringResources.ratenow), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        prefsEditor.putBoolean("rate_dont_show_again", true);
                        prefsEditor.commit();
                        // If no app handles the market URI, the exception is swallowed and the
                        // dialog still closes, with the flag already committed.
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException ex) {
                        }
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(context.getString(StringResources.ratelater), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(context.getString(StringResources.ratenever), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        if (prefsEditor != null) {
                            prefsEditor.putBoolean("rate_dont_show_again", true);
                            prefsEditor.commit();
                        }
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void countLaunch(Activity activity, int appNameRes) {
        // getPreferences is scoped to the activity class, so each calling activity keeps its own
        // count and flag.
        SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);

        boolean dontShowAgain = prefs.getBoolean("rate_dont_show_again", false);
        // Once the flag is set, the count stops growing.
        if (dontShowAgain)
            return;

        SharedPreferences.Editor editor = prefs.edit();

        // A missing count reads as 0, so the first launch stores 1; a stored 4 becomes 5, and the
        // dialog appears.
        long launchCount = prefs.getLong("rate_launch_count", 0) + 1;

        editor.putLong("rate_launch_count", launchCount);

        // ask for a rating from the fifth launch on
        if (launchCount >= 5)
            showRateDialog(appNameRes, activity, editor);

        // The dialog does not block, so this commit of the new count runs before any button is
        // clicked.
        editor.commit();
    }


}
