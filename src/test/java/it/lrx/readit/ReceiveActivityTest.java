/*
 * Covers the share target. A text/plain ACTION_SEND builds ReceiveActivity, which creates a speech
 * engine and shows a toast while waiting and another once it is ready. It speaks the shared text
 * while an animation runs. It then stops the animation, shuts the engine down and starts
 * FadeoutActivity for a result in no-dialog mode before finishing. Sends of another type or
 * without text create no engine.
 */
package it.lrx.readit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;

import it.lrx.appcommons.FadeoutActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiveActivityTest {

    private static ReceiveActivity receive(String type, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType(type);
        // A null text leaves EXTRA_TEXT out entirely, the case of a send without text.
        if (text != null) send.putExtra(Intent.EXTRA_TEXT, text);
        return Robolectric.buildActivity(ReceiveActivity.class, send).setup().get();
    }

    @Test
    public void speaksSharedTextWithTheAnimationThenFadesOutAndFinishes() {
        // The manifest's intent filter must resolve a text/plain send to ReceiveActivity.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        assertEquals(ReceiveActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(send, 0).activityInfo.name);
        ReceiveActivity activity = receive("text/plain", "Shared from my notes, read it please.");
        // Before the engine reports ready the activity only waits.
        assertEquals("Waiting for the speech engine…", ShadowToast.getTextOfLatestToast());
        AnimationDrawable animation = (AnimationDrawable) ((ImageView) activity.findViewById(R.id.imageViewAnimation)).getDrawable();

        // Reports init success directly; the loop after it runs tasks only until the first text
        // reaches the engine, so the running animation is seen mid-speech.
        Host.engine().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (Host.engine().getSpokenTextList().isEmpty() && !looper.isIdle()) looper.runOneTask();
        assertEquals("Speech engine ready", ShadowToast.getTextOfLatestToast());
        assertTrue(animation.isRunning());
        // The shared text is spoken whole, as a single utterance.
        assertEquals(Arrays.asList("Shared from my notes, read it please."), Host.engine().getSpokenTextList());

        // Running the remaining tasks ends the speaking and everything that follows it.
        Host.idle();
        assertFalse(animation.isRunning());
        assertTrue(Host.engine().isShutdown());
        ShadowActivity.IntentForResult fadeout = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FadeoutActivity.class.getName(), fadeout.intent.getComponent().getClassName());
        // The same request code 17 that main's back press uses.
        assertEquals(17, fadeout.requestCode);
        assertTrue(fadeout.intent.getBooleanExtra("nodialog", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ignoresOtherTypesAndSendsWithoutText() {
        // speaker stays null both for an image type and for a text send with no text.
        assertNull(receive("image/png", "not text").speaker);
        assertNull(receive("text/plain", null).speaker);
        // Neither activity created an engine at all.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }
}
