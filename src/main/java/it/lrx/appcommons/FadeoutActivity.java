/*
 * Shows a pause screen for one second, then either finishes at once or asks an exit question, and
 * reports the outcome to the caller through the activity result. start launches it for a result
 * and passes a flag that says whether to skip the dialog. onCreate posts one delayed task on the
 * main looper. onBackPressed and that task share two flags under the instance lock, so whichever
 * runs first decides what happens. onDestroy drops the pending task.
 */
package it.lrx.appcommons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public class FadeoutActivity extends AppCompatActivity {

    /**
     * Set by the delayed task; once it is true, onBackPressed skips the default back handling.
     */
    private boolean delayElapsed;
    /**
     * Set by a back press during the delay, and tells the delayed task to return without finishing
     * or showing a dialog.
     */
    private boolean backPressed;
    private Handler handler;

    public static void start(int requestCode, boolean noDialog, Activity activity) {
        Intent intent = new Intent(activity, FadeoutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The "nodialog" key must match the one read in onCreate; when it is missing there, the
        // default is false, so the dialog is shown.
        intent.putExtra("nodialog", noDialog);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override public void onBackPressed() {
        // Takes the same monitor as the delayed task, so a back press and the task cannot
        // interleave their flag checks.
        synchronized (this) {
            if (!delayElapsed) {
                backPressed = true;
                // The default handling finishes without setResult, so the caller receives
                // RESULT_CANCELED.
                super.onBackPressed();
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the main looper so the task runs on the UI thread, where building and showing the
        // dialog is allowed.
        handler = new Handler(Looper.getMainLooper());
        final boolean noDialog = getIntent().getBooleanExtra("nodialog", false);
        // The delay is 1000 ms; for example, with noDialog true and no back press, the activity
        // finishes with RESULT_CANCELED one second after creation.
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                synchronized (FadeoutActivity.this) {
                    // This is set before backPressed is checked, so any later back press is
                    // ignored even when this run returns early.
                    delayElapsed = true;
                    if (backPressed) return;

                    if (noDialog) {
                        setResult(RESULT_CANCELED);
                        finish();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FadeoutActivity.this);
                        builder.setTitle(getString(StringResources.dialog_exit))
                                .setMessage(getString(StringResources.dialog_exit_sure))
                                .setOnCancelListener(
                                        new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                // Dismissing the dialog with back or an outside
                                                // touch counts as RESULT_CANCELED.
                                                setResult(RESULT_CANCELED);
                                                finish();
                                            }
                                        })
                                .setNegativeButton(
                                        getString(StringResources.dialog_exit_no),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The negative button is the only path that returns
                                                // RESULT_OK.
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        })
                                .setPositiveButton(
                                        getString(StringResources.dialog_exit_yes),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                setResult(RESULT_CANCELED);
                                                finish();
                                            }
                                        });
                        builder.show();
                    }

                }
            }
        }, 1000);
    }

    /**
     * A destroyed instance drops its delayed task; a recreated one posts its own in onCreate.
     */
    @Override protected void onDestroy() {
        // Passing null matches every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
