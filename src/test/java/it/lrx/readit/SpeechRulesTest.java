/*
 * Checks the rules that turn editor text into speech. decodeMarkers reads marker codes into the
 * marker character with an image and rate and pitch annotations, and fromJson does the same for
 * saved JSON. toSegments cuts the text into Utterance objects where settings start. Utterance
 * clamps its values. Results are turned into strings so whole lists compare in one assertion.
 */
package it.lrx.readit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Annotation;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeechRulesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly started main.
     */
    private final MainActivity main = Host.startMain().get();
    private static final String M = SpeechActivity.MARKER;

    private static String describe(List<Utterance> segments) {
        List<String> out = new ArrayList<>();
        for (Utterance u : segments)
            out.add(u.getText() + (u.hasProsody() ? "@" + Math.round(u.getRate() * 100) + "/" + Math.round(u.getPitch() * 100) : ""));
        return out.toString();
    }

    /**
     * Sorted as position:key=value strings so the result does not depend on the order getSpans
     * returns.
     */
    private static String annotations(Spanned text) {
        List<String> out = new ArrayList<>();
        for (Annotation a : text.getSpans(0, text.length(), Annotation.class))
            out.add(text.getSpanStart(a) + ":" + a.getKey() + "=" + a.getValue());
        java.util.Collections.sort(out);
        return out.toString();
    }

    @Test
    public void toSegmentsSplitsWhereAnnotationsStartAndNeverSpeaksMarkers() {
        // back to back markers: no empty segment, the later marker's values apply
        Spannable twoMarkers = main.decodeMarkers("a\u24110A14\u24115A46b");
        // Bar values 40 and 60 map to 1.32 and 1.20, used for the text before the first marker.
        assertEquals("[a@132/120, b@272/140]", describe(main.toSegments(twoMarkers, main.toRate(40), main.toPitch(60))));
        // a marker's rate applies where its pitch is the middle one
        assertEquals("[a@132/120, b@48/100]", describe(main.toSegments(main.decodeMarkers("a\u24110A32b"), main.toRate(40), main.toPitch(60))));
        // a marker without settings is dropped from speech and splits nothing
        assertEquals("[ab@132/120]", describe(main.toSegments(new SpannableString("a" + M + "b"), main.toRate(40), main.toPitch(60))));
        // half a marker is ordinary text, and a half marker at the end is not spoken
        assertEquals("[a\uD83Db]", describe(main.toSegments(new SpannableString("a\uD83Db\uD83D"), 1f, 1f)));
    }

    @Test
    public void utteranceKeepsProsodyUnlessBothValuesAreOne() {
        // Values of exactly 1 for both count as plain speech.
        assertFalse(new Utterance("t", 1f, 1f).hasProsody());
        assertTrue(new Utterance("t", 1f, 0.5f).hasProsody());
        assertTrue(new Utterance("t", 1.5f, 1f).hasProsody());
        // Zero and negative values are raised to 0.01, and such an utterance still counts as
        // having prosody.
        Utterance slow = new Utterance("t", 0f, -1f);
        assertTrue(slow.hasProsody());
        assertEquals(0.01f, slow.getRate(), 0f);
        assertEquals(0.01f, slow.getPitch(), 0f);
    }

    @Test
    public void decodeMarkersReadsBothMarkerFormsIntoImageAndSettings() {
        Spanned short4 = main.decodeMarkers("a\u24110A14b");
        assertEquals("a" + M + "b", short4.toString());
        // The marker lands at index 1 with rate 10 and pitch 20.
        assertEquals("[1:pitch=20, 1:rate=10]", annotations(short4));
        assertEquals(1, short4.getSpanStart(short4.getSpans(0, short4.length(), ImageSpan.class)[0]));

        // The longer marker form reads as rate 90 and pitch 70.
        Spanned long9 = main.decodeMarkers("a\u24125A4600000b");
        assertEquals("a" + M + "b", long9.toString());
        assertEquals("[1:pitch=70, 1:rate=90]", annotations(long9));

        // An unreadable rate part gives rate -1 while the pitch is still read.
        assertEquals("[0:pitch=20, 0:rate=-1]", annotations(main.decodeMarkers("\u2411zz14")));
    }

    @Test
    public void fromJsonPutsImagesOnEveryMarkerAndSettingsAtTheirPositions() throws JSONException {
        // pos is given once as a string and once as a number, and both forms are read.
        String json = "{\"text\":\"a" + M + "b" + M + "\",\"markers\":[{\"pos\":\"1\",\"key\":\"rate\",\"value\":\"10\"},"
                + "{\"pos\":4,\"key\":\"pitch\",\"value\":\"70\"}]}";
        SpannableString text = main.fromJson(json);
        assertEquals("a" + M + "b" + M, text.toString());
        // Settings appear only where the JSON lists them, while every marker character, at 1 and
        // 4, gets an image.
        assertEquals("[1:rate=10, 4:pitch=70]", annotations(text));
        List<Integer> images = new ArrayList<>();
        for (ImageSpan image : text.getSpans(0, text.length(), ImageSpan.class)) images.add(text.getSpanStart(image));
        java.util.Collections.sort(images);
        assertEquals("[1, 4]", images.toString());
    }
}
