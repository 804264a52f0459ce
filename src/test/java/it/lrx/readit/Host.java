package it.lrx.readit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/** The host's part in the tests: starting the main screen and playing the speech engine. */
final class Host {

    /**
     * Every test starts main through here so the FileProvider cache is cleared first.
     */
    static ActivityController<MainActivity> startMain() {
        // FileProvider keeps its roots in a static map, which outlives a test's own data folder
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static ShadowTextToSpeech engine() {
        // The app's engine is the last TextToSpeech built. A test that builds another one after
        // main would read that one instead.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /** The engine reports that it is ready. */
    static void engineReady() {
        // The shadow engine never calls its init listener by itself.
        engine().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The file a share handed out: an ACTION_SEND audio/raw intent whose stream is the FileProvider
     * URI of the one WAV file left in cache/share.
     */
    static File sharedWav(Activity activity) {
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("audio/raw", share.getType());
        // Exactly one file in cache/share means the pieces were joined into the first one and the
        // others deleted.
        File[] wavs = new File(activity.getCacheDir(), "share").listFiles();
        assertEquals(1, wavs.length);
        assertTrue(wavs[0].getName().endsWith(".wav"));
        // The URI must use the app's FileProvider authority with the share path.
        assertEquals(Uri.parse("content://it.lrx.readit/share/" + wavs[0].getName()), share.getParcelableExtra(Intent.EXTRA_STREAM));
        return wavs[0];
    }

    /** Runs the main looper until the stop button shows, at the latest before the next text is spoken. */
    static void untilPlaying(View stop) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int spoken = engine().getSpokenTextList().size();
        // Checking the spoken count stops before a second utterance can change the rows.
        while (stop.getVisibility() != View.VISIBLE && !looper.isIdle() && engine().getSpokenTextList().size() == spoken)
            looper.runOneTask();
    }

    /**
     * Runs the main looper until nothing is left, noting each text the engine is asked to speak
     * as "text@rate/pitch", the engine's rate and pitch in hundredths when it was asked.
     */
    static List<String> speakAll() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        List<String> spoken = new ArrayList<>();
        do {
            List<String> texts = engine().getSpokenTextList();
            while (spoken.size() < texts.size()) {
                // The shadow keeps only the last speak call's params. If one task speaks several
                // texts, all of them are noted with the last call's rate and pitch.
                Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
                spoken.add(texts.get(spoken.size()) + "@" + params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE)
                        + "/" + params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
            }
            // Idleness is checked after collecting, so texts spoken by the last task are still
            // noted.
            if (looper.isIdle()) return spoken;
            looper.runOneTask();
        } while (true);
    }
}
