/*
 * Checks the shared app-commons behaviour as the main screen uses it under Robolectric: the
 * start-up toasts, the exit flow, the rate dialog and the push messaging service. In the exit flow
 * a back press starts FadeoutActivity for a result, and a delayed dialog decides that result. The
 * rate dialog appears from the fifth launch. The exit tests hand FadeoutActivity's result back to
 * main by hand. Rate-dialog state carries over from one launch to the next within a test, so each
 * rate test counts its launches from one.
 */
package it.lrx.readit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import it.lrx.appcommons.FadeoutActivity;
import it.lrx.appcommons.LrxFirebaseMessagingService;
import it.lrx.appcommons.StringResources;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppCommonsTest {

    @Test
    public void unconfiguredAnalyticsAsksToConfigureAtStart() {
        // No activity is built in this test, so the toast comes from the application the runner
        // starts while the analytics string still holds its placeholder.
        assertEquals("$CONFIGURE$", RuntimeEnvironment.getApplication().getString(StringResources.analytics));
        assertEquals("Analytics not configured", ShadowToast.getTextOfLatestToast());
    }

    /** Presses back on a fresh main screen and starts the FadeoutActivity it asks for. */
    private static FadeoutActivity backPress(MainActivity main) {
        // The back press starts FadeoutActivity for a result with request code 17 instead of
        // finishing main; the returned activity is built from that very intent so its extras
        // match.
        main.onBackPressed();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(17, started.requestCode);
        return Robolectric.buildActivity(FadeoutActivity.class, started.intent).setup().get();
    }

    private static AlertDialog afterDelay() {
        // Advances the main looper clock by one second so the fadeout's delayed dialog is shown;
        // the result is the latest dialog ever shown, which may be an older one or null, and later
        // checks use that to see that no new dialog came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the tasks the click posted, such as finishing and setting the result, before the
        // caller asserts.
        Host.idle();
    }

    @Test
    public void backPressShowsTheExitDialogAndYesFinishesMain() {
        MainActivity main = Host.startMain().get();
        // showedToast searches every toast so far, so this finds the start-up message even if
        // another toast came later.
        assertTrue(ShadowToast.showedToast("Interstitial ad unit not configured"));
        FadeoutActivity fadeout = backPress(main);
        AlertDialog exit = afterDelay();
        assertEquals("Do you really want to exit?", shadowOf(exit).getMessage().toString());
        assertEquals("Yes", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(exit, AlertDialog.BUTTON_POSITIVE);
        assertTrue(fadeout.isFinishing());
        // Yes leaves with RESULT_CANCELED, which main then takes as the signal to finish.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fadeout).getResultCode());

        // Robolectric does not deliver the result of an activity started for result, so the test
        // passes fadeout's result to main itself.
        shadowOf(main).receiveResult(fadeout.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitDialogNoStaysCancelLeavesAndEarlyBackShowsNoDialog() {
        MainActivity main = Host.startMain().get();
        FadeoutActivity fadeout = backPress(main);
        press(afterDelay(), AlertDialog.BUTTON_NEGATIVE);
        // No answers RESULT_OK, and main keeps running once it receives that result.
        assertEquals(Activity.RESULT_OK, shadowOf(fadeout).getResultCode());
        shadowOf(main).receiveResult(fadeout.getIntent(), Activity.RESULT_OK, null);
        assertFalse(main.isFinishing());

        fadeout = backPress(main);
        // Cancelling the dialog ends the fadeout like Yes, with RESULT_CANCELED.
        afterDelay().cancel();
        Host.idle();
        assertTrue(fadeout.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fadeout).getResultCode());

        // Remembers the last dialog so the check after the delay can show that a back press inside
        // the delay ends the fadeout before any new dialog appears.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        fadeout = backPress(main);
        fadeout.onBackPressed();
        assertTrue(fadeout.isFinishing());
        assertEquals(shown, afterDelay());
    }

    @Test
    public void fadeoutRecreatedWithinTheDelayAsksOnce() {
        MainActivity main = Host.startMain().get();
        main.onBackPressed();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // recreate destroys and rebuilds the fadeout within the delay; the test expects one dialog
        // in all, not one per instance.
        Robolectric.buildActivity(FadeoutActivity.class, intent).setup().recreate();
        afterDelay();
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void noDialogFadeoutFinishesAfterTheDelay() {
        Activity caller = Host.startMain().get();
        // With true as the second argument the fadeout shows no dialog: after the delay it
        // finishes on its own with RESULT_CANCELED, and afterDelay finds no dialog at all.
        FadeoutActivity.start(17, true, caller);
        FadeoutActivity fadeout = Robolectric.buildActivity(FadeoutActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertFalse(fadeout.isFinishing());
        assertNull(afterDelay());
        assertTrue(fadeout.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fadeout).getResultCode());
    }

    /** Launches the main screen and returns the rate dialog it shows, or null. */
    private static AlertDialog launch() {
        // Dialogs are compared by identity: a launch that shows no new dialog leaves the latest
        // one unchanged and yields null, as does a new dialog that is not showing.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Host.startMain();
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        return latest != before && latest.isShowing() ? latest : null;
    }

    @Test
    public void rateDialogFromTheFifthLaunchAndRateNowOpensTheStoreOnce() {
        // Launches one to four show no rate dialog; the fifth one does.
        for (int i = 1; i < 5; i++) assertNull(launch());
        AlertDialog rate = launch();
        assertEquals("Rate Read It", shadowOf(rate).getTitle().toString());
        assertTrue(shadowOf(rate).getMessage().toString().startsWith("If you like Read It,"));
        press(rate, AlertDialog.BUTTON_POSITIVE);
        // The store page is started through the application, so the intent is read from the
        // application's shadow, not from main's.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=it.lrx.readit", store.getDataString());
        // After rating, the sixth launch asks no more.
        assertNull(launch());
    }

    @Test
    public void rateNowWithNoStoreAppKeepsTheAppAndStopsAsking() {
        // With this set, starting an activity that nothing resolves fails as on a device, so the
        // market intent finds no store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 1; i < 5; i++) launch();
        // Rate now on the fifth launch must not bring the app down even with no store, and it
        // still ends the asking.
        press(launch(), AlertDialog.BUTTON_POSITIVE);
        assertNull(launch());
    }

    @Test
    public void rateLaterAsksAgainAndNeverStopsAsking() {
        for (int i = 1; i < 5; i++) launch();
        // The neutral button makes the very next launch ask again; the negative button then leaves
        // the launch after it without a dialog.
        press(launch(), AlertDialog.BUTTON_NEUTRAL);
        press(launch(), AlertDialog.BUTTON_NEGATIVE);
        assertNull(launch());
    }

    @Test
    public void pushServiceIsDeclaredForMessagingEventsAndCreatable() {
        // The manifest must route Firebase messaging events for this package to
        // LrxFirebaseMessagingService; only the first resolved service is checked, and creating it
        // must not throw.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("it.lrx.readit");
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals(LrxFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        assertNotNull(Robolectric.buildService(LrxFirebaseMessagingService.class, event).create().get());
    }
}
