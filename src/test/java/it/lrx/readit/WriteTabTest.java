/*
 * Robolectric tests drive the main activity's writing tab the way a user would, by clicking its
 * buttons, moving the speed and pitch sliders and typing into the editor. They then check which
 * controls are shown or enabled, the segments the speech engine speaks, and the files that sharing
 * and saving produce. The Host helpers start the activity, report the engine as ready, run queued
 * work and collect what was spoken. In that record each segment's text ends with the rate and
 * pitch it was spoken at.
 */
package it.lrx.readit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.speech.tts.TextToSpeech;
import android.text.Annotation;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WriteTabTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts from a freshly started
     * activity; the fragment reference is read here once, so it must already exist when startMain
     * returns.
     */
    private final ActivityController<MainActivity> controller = Host.startMain();
    private final MainActivity main = controller.get();
    private final WriteFragment write = main.writeFragment;

    /**
     * Clicking through the fragment's inflated view runs the buttons' own click listeners, as a
     * real tap would.
     */
    private void click(int id) {
        write.getView().findViewById(id).performClick();
    }

    /**
     * The sliders belong to the activity; play and mark read them when clicked, so tests set them
     * just before clicking.
     */
    private void setSliders(int speed, int pitch) {
        main.speedBar.setProgress(speed);
        main.pitchBar.setProgress(pitch);
    }

    @Test
    public void engineReadyShowsControlsAndPauseHidesThem() {
        // Until the engine reports ready, a toast says it is waiting and play stays hidden.
        assertEquals("Waiting for the speech engine…", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, write.playButton.getVisibility());
        Host.engineReady();
        assertEquals("Speech engine ready", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, write.playButton.getVisibility());
        assertEquals(View.VISIBLE, write.shareButton.getVisibility());
        // The audio focus request uses the activity itself as its focus listener.
        assertEquals(main, shadowOf(main.getSystemService(android.media.AudioManager.class)).getLastAudioFocusRequest().listener);

        // Pausing the activity hides play and share again and shuts the engine down.
        controller.pause();
        assertEquals(View.GONE, write.playButton.getVisibility());
        assertEquals(View.GONE, write.shareButton.getVisibility());
        assertTrue(Host.engine().isShutdown());
    }

    @Test
    public void playSpeaksEachSegmentWithItsOwnRateAndPitchThenIsIdle() {
        Host.engineReady();
        setSliders(40, 60);
        // The first segment is spoken with the current sliders, and each later segment with the
        // settings its marker carries.
        write.editText.setText(main.decodeMarkers("One \u24110A14two \u24115A46three"));
        click(R.id.imageButtonPlay);
        Host.untilPlaying(write.stopButton);
        assertEquals(View.VISIBLE, write.stopButton.getVisibility());
        assertEquals(View.GONE, write.playButton.getVisibility());
        // While speech runs, the editing, saving and sharing buttons are disabled; they are
        // enabled again once every queued segment has been spoken.
        assertFalse(write.shareButton.isEnabled());
        assertFalse(write.saveButton.isEnabled());
        assertFalse(write.clearButton.isEnabled());
        assertFalse(write.markSpeedButton.isEnabled());

        assertEquals(Arrays.asList("One @132/120", "two @48/40", "three@272/140"), Host.speakAll());
        assertEquals(View.VISIBLE, write.playButton.getVisibility());
        assertEquals(View.GONE, write.stopButton.getVisibility());
        assertTrue(write.shareButton.isEnabled());
        assertTrue(write.markSpeedButton.isEnabled());
    }

    @Test
    public void stopButtonStopsTheEngineAndTheTabIsIdleAgain() {
        Host.engineReady();
        write.editText.setText("A text of my own");
        click(R.id.imageButtonPlay);
        click(R.id.imageButtonStop);
        assertTrue(Host.engine().isStopped());
        // the engine reports the interrupted utterance
        Host.engine().getUtteranceProgressListener().onStop("current", true);
        Host.idle();
        assertEquals(View.VISIBLE, write.playButton.getVisibility());
        assertEquals(View.GONE, write.stopButton.getVisibility());
        assertTrue(write.shareButton.isEnabled());
    }

    @Test
    public void shareJoinsTheSynthesizedSegmentsIntoOneWavHandedOutByFileProvider() throws Exception {
        Host.engineReady();
        // File synthesis is set to succeed, so sharing has segment files to join.
        Host.engine().simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        write.editText.setText(main.decodeMarkers("One \u24110A14two"));
        click(R.id.imageButtonShare);
        Host.idle();

        File wav = Host.sharedWav(main);
        // the host's engine writes each segment's text; the first segment's file is the joined one
        assertEquals("One ", new String(Files.readAllBytes(wav.toPath()), StandardCharsets.UTF_8).substring(0, 4));
    }

    @Test
    public void clearEmptiesTheEditor() {
        // Clearing works even though the engine never became ready.
        click(R.id.imageButtonClear);
        assertEquals("", write.editText.getText().toString());
    }

    @Test
    public void markInsertsAMarkerWithTheSlidersThatChangesProsodyFromThere() {
        Host.engineReady();
        write.editText.setText("Slow fast");
        write.editText.setSelection(5);
        setSliders(80, 20);
        click(R.id.imageButtonMarkSpeed);

        Editable text = write.editText.getText();
        // With the cursor at 5, the marker and a space are inserted there, so the image span and
        // both annotations cover positions 5 to 7.
        assertEquals("Slow " + SpeechActivity.MARKER + " fast", text.toString());
        ImageSpan image = text.getSpans(0, text.length(), ImageSpan.class)[0];
        assertEquals(5, text.getSpanStart(image));
        assertEquals(7, text.getSpanEnd(image));
        Annotation[] settings = text.getSpans(5, 7, Annotation.class);
        assertEquals(2, settings.length);
        // The annotations hold the slider values from when the marker was inserted, with rate
        // first and pitch second.
        assertEquals("rate=80 pitch=20", settings[0].getKey() + "=" + settings[0].getValue()
                + " " + settings[1].getKey() + "=" + settings[1].getValue());

        setSliders(40, 60);
        click(R.id.imageButtonPlay);
        // Although the sliders are now 40/60, the marked segment keeps 80/20, while the first
        // segment gets the same 132/120 as with 40/60 in the play test.
        assertEquals(Arrays.asList("Slow @132/120", " fast@244/40"), Host.speakAll());
    }

    @Test
    public void saveWritesJsonWithMarkersAndTheArchiveListsIt() throws Exception {
        ListView archive = main.loadFragment.getView().findViewById(R.id.listViewLoad);
        int before = archive.getAdapter().getCount();
        // Saving happens without typing anything and is confirmed with the dialog's positive
        // button.
        click(R.id.imageButtonSave);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();

        File[] saved = main.getFilesDir().listFiles();
        // The files directory must contain nothing but the newly saved file.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".json"));
        assertEquals(before + 1, archive.getAdapter().getCount());
        String json = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8);
        Editable editor = write.editText.getText();
        // Reading the JSON back must restore the text, both annotations at the marker's position
        // and a single image span.
        android.text.SpannableString back = main.fromJson(json);
        assertEquals(editor.toString(), back.toString());
        List<Annotation> loaded = Arrays.asList(back.getSpans(0, back.length(), Annotation.class));
        assertEquals(2, loaded.size());
        int marker = editor.toString().indexOf(SpeechActivity.MARKER);
        for (Annotation a : loaded) assertEquals(marker, back.getSpanStart(a));
        assertEquals(1, back.getSpans(0, back.length(), ImageSpan.class).length);
    }
}
