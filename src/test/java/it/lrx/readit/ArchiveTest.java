/*
 * Drives the Archive tab of the main screen. Files written into the app's files folder before
 * start become rows of a RowAdapter. Each test clicks a row's play, stop, load, trash or share
 * button and checks buttons, colours, the editor, the file system or the spoken text. Setup writes
 * the files first, starts main, turns the pager to the Archive page and lets the speech engine
 * report ready, so every row starts enabled. Rows are found through the adapter's files list, so
 * the button arrays are indexed by the file's row, not by its place on screen.
 */
package it.lrx.readit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.text.Annotation;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

    private static final String M = SpeechActivity.MARKER;
    /**
     * One file per case: plain text with a marker code, saved JSON with marker settings, an empty
     * text file and a file of another extension.
     */
    private File txt, json, empty, other;
    /**
     * Kept so tests can pause and resume the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ListView list;

    private File put(String name, String content) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    @Before
    public void filesThenStart() throws Exception {
        // The marker code in this text comes back as the marker character with an image, as the
        // listing test asserts.
        txt = put("poem.txt", "Roses are red \u24110A14violets are blue");
        // Both settings sit at pos 6, the index of the marker after the six characters of "Saved
        // ".
        json = put("saved.json", "{\"text\":\"Saved " + M + " words\",\"markers\":["
                + "{\"pos\":\"6\",\"key\":\"rate\",\"value\":\"90\"},{\"pos\":\"6\",\"key\":\"pitch\",\"value\":\"70\"}]}");
        empty = put("empty.txt", "");
        other = put("notes.md", "not a text");
        controller = Host.startMain();
        main = controller.get();
        list = main.loadFragment.getView().findViewById(R.id.listViewLoad);
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(1);
        Host.engineReady();
    }

    private RowAdapter rows() {
        return (RowAdapter) list.getAdapter();
    }

    /**
     * Yields -1 for a file that is not listed, so callers must pass only listed files.
     */
    private int row(File file) {
        return rows().files.indexOf(file);
    }

    private void click(View[] buttons, File file) {
        buttons[row(file)].performClick();
        Host.idle();
    }

    /**
     * Valid only for rows whose background is a ColorDrawable; a row may also have no background
     * at all.
     */
    private int background(File file) {
        return ((ColorDrawable) rows().rowViews[row(file)].getBackground()).getColor();
    }

    @Test
    public void listsTxtAndJsonFilesAndDeletesEmptyOnes() {
        // Only the txt and json files are listed: the empty one is deleted while loading, and the
        // .md file is skipped but left in place.
        assertEquals(2, rows().getCount());
        assertEquals("Roses are red " + M + "violets are blue", rows().getItem(row(txt)).toString());
        assertEquals(1, rows().getItem(row(txt)).getSpans(0, 30, ImageSpan.class).length);
        assertEquals("Saved " + M + " words", rows().getItem(row(json)).toString());
        // The JSON's two settings come back as two annotations at index 6.
        assertEquals(2, rows().getItem(row(json)).getSpans(6, 6, Annotation.class).length);
        assertFalse(empty.exists());
        assertTrue(other.exists());
    }

    @Test
    public void rowPlayHighlightsTheRowAndDisablesTheOthersUntilItEndsOrStops() {
        RowAdapter rows = rows();
        // Bar values 40 and 60 give the text before the marker rate 1.32 and pitch 1.20.
        main.speedBar.setProgress(40);
        main.pitchBar.setProgress(60);
        rows.playButtons[row(json)].performClick();
        // Runs the looper only until the stop button shows, so the mid-playback state can be
        // checked before speaking goes on.
        Host.untilPlaying(rows.stopButtons[row(json)]);
        assertEquals(View.VISIBLE, rows.stopButtons[row(json)].getVisibility());
        assertEquals(View.GONE, rows.playButtons[row(json)].getVisibility());
        assertEquals(main.getColor(R.color.toolActiveBackGround), background(json));
        assertFalse(rows.trashButtons[row(txt)].isEnabled());
        assertFalse(rows.loadButtons[row(txt)].isEnabled());
        assertFalse(rows.shareButtons[row(txt)].isEnabled());
        assertFalse(rows.shareButtons[row(json)].isEnabled());

        // The text splits at the marker: "Saved " uses the bars' 132/120 and " words" the marker's
        // rate 90 and pitch 70, spoken as 272/140; once all is spoken the row returns to its idle
        // look.
        assertEquals(Arrays.asList("Saved @132/120", " words@272/140"), Host.speakAll().subList(0, 2));
        assertEquals(main.getColor(R.color.toolBackGround), background(json));
        assertEquals(View.VISIBLE, rows.playButtons[row(json)].getVisibility());
        assertEquals(View.GONE, rows.stopButtons[row(json)].getVisibility());
        assertTrue(rows.trashButtons[row(txt)].isEnabled());
        assertTrue(rows.shareButtons[row(json)].isEnabled());

        rows.playButtons[row(txt)].performClick();
        Host.untilPlaying(rows.stopButtons[row(txt)]);
        assertFalse(rows.trashButtons[row(json)].isEnabled());
        rows.stopButtons[row(txt)].performClick();
        assertTrue(Host.engine().isStopped());
        // The shadow engine only records the stop, so the test delivers the stop callback for the
        // utterance "current" itself.
        Host.engine().getUtteranceProgressListener().onStop("current", true);
        Host.idle();
        assertTrue(rows.trashButtons[row(json)].isEnabled());
        assertEquals(main.getColor(R.color.toolBackGround), background(txt));
        // After the stop the played row keeps toolBackGround, while the other row has no
        // background at all.
        assertNull(rows.rowViews[row(json)].getBackground());
    }

    @Test
    public void aRowShownInARecycledViewKeepsItsStopWhilePlaying() throws Exception {
        // Twenty more files make 22 rows, indexes 0 to 21, more than the list shows at once, so
        // row 21 is reached only by scrolling through recycled views.
        for (int i = 0; i < 20; i++) put("more" + i + ".txt", "Text " + i);
        // Files written after start appear only once the list is reloaded.
        main.loadFragment.loadFiles();
        Host.idle();
        while (list.getLastVisiblePosition() < 21) list.scrollListBy(100);
        RowAdapter rows = rows();
        // Row 21 is the last one; its play must bring up its own stop even though its view was
        // recycled from another row.
        rows.playButtons[21].performClick();
        Host.untilPlaying(rows.stopButtons[21]);
        assertEquals(View.VISIBLE, rows.stopButtons[21].getVisibility());
        assertEquals(View.GONE, rows.playButtons[21].getVisibility());
    }

    @Test
    public void pauseDisablesTheRowsAndTheNextEngineReadyResetsThem() {
        RowAdapter rows = rows();
        // Pausing disables the rows and hides play; only the next engine ready after resume
        // restores them.
        controller.pause();
        assertFalse(rows.trashButtons[row(txt)].isEnabled());
        assertFalse(rows.shareButtons[row(json)].isEnabled());
        assertEquals(View.GONE, rows.playButtons[row(txt)].getVisibility());
        controller.resume();
        Host.engineReady();
        assertTrue(rows.trashButtons[row(txt)].isEnabled());
        assertTrue(rows.shareButtons[row(json)].isEnabled());
        assertEquals(View.VISIBLE, rows.playButtons[row(txt)].getVisibility());
    }

    @Test
    public void rowLoadPutsTheTextWithMarkersInTheEditorAndShowsWriteTab() {
        click(rows().loadButtons, txt);
        Editable editor = main.writeFragment.editText.getText();
        assertEquals("Roses are red " + M + "violets are blue", editor.toString());
        // "Roses are red " is 14 characters long, so the marker and its two settings sit at index
        // 14.
        assertEquals(2, editor.getSpans(14, 14, Annotation.class).length);
        // Loading turns the pager to page 0, the Write tab.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.container)).getCurrentItem());
    }

    @Test
    public void rowDeleteAsksFirstThenDeletesAndRebuildsTheList() {
        click(rows().trashButtons, txt);
        // The negative button cancels the delete, so the file stays.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(txt.exists());

        click(rows().trashButtons, txt);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertFalse(txt.exists());
        // The list is rebuilt from the folder with only the json file left.
        assertEquals(Arrays.asList(json), rows().files);
    }

    @Test
    public void rowShareHandsOutOneJoinedWav() {
        // Makes the shadow engine report success for each synthesis to file, so the share can join
        // the results into one WAV.
        Host.engine().simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        click(rows().shareButtons, json);
        Host.sharedWav(main);
    }
}
