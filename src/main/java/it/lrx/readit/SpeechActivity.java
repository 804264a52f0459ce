/*
 * Base activity that turns text marked with MARKER spans into Utterance segments, each with its
 * own rate and pitch, and passes them to a TtsSpeaker. Marked text comes either from a resource
 * string through decodeMarkers or from saved JSON through fromJson, and both lay an ImageSpan and
 * Annotations over each marker. toSegments then splits the text at annotation starts, and speak or
 * synthesizeToFile hands the result on. The speaker exists only from onResume to onPause, its
 * onReady and shareFile callbacks arrive on the main thread, and the forwarding methods do nothing
 * while it is absent.
 */
package it.lrx.readit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.text.Annotation;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract: setIdleState and setPlayingState from SpeakerCallback are not implemented
 * here, so a concrete subclass must supply them, while onReady and shareFile are handled in this
 * class.
 */
abstract class SpeechActivity extends AppCompatActivity implements TtsSpeaker.SpeakerCallback, AudioManager.OnAudioFocusChangeListener {

    /**
     * Char sequence placed in the text at each prosody change; every scanner here matches it char
     * by char, and spans are laid over exactly its length.
     */
    protected static String MARKER = "\uD83D\uDCCC";

    private TtsSpeaker tts;
    /**
     * Kept so onReady can cancel the long waiting toast shown by onResume before showing its own.
     */
    private Toast waitToast;

    /**
     * Linear map of a 0 to 100 setting onto min..max with no clamping; for example i = 50, min
     * 0.2, max 3 gives 0.2 + 0.5 × 2.8 = 1.6, and i above 100 extrapolates past max.
     */
    private float interpolate(float i, float min, float max) {
        return min + (i / 100f) * (max - min);
    }

    /**
     * Reads a hex field for decodeMarkers; unparsable input returns 0xffffffff, which is -1 as an
     * int.
     */
    private int parseHex(String hex) {
        try {
            return Integer.valueOf(hex, 16);
        } catch (NumberFormatException e) {
            return 0xffffffff;
        }
    }

    /**
     * Skips empty buffers so adjacent markers add no empty segments; it does not clear the buffer,
     * which the caller must do.
     */
    private void flushSegment(float currentRate, float currentPitch, List<Utterance> segments, StringBuilder segBuffer) {
        String utterance = segBuffer.toString();
        if (utterance.length() > 0) {
            segments.add(new Utterance(utterance, currentRate, currentPitch));
        }
    }

    protected Annotation createAnnotation(String key, int value) {
        return new Annotation(key, "" + value);
    }

    /**
     * Rebuilds spans from the JSON written by WriteFragment's save dialog: an object with text and
     * a markers array of pos, key and value entries.
     */
    protected SpannableString fromJson(CharSequence json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json.toString());
        String text = jsonObject.getString("text");
        SpannableString result = new SpannableString(text);
        JSONArray markers = jsonObject.getJSONArray("markers");
        int match = 0;
        char[] markerChars = MARKER.toCharArray();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            boolean imgHere = false;
            if (markerChars[match] == ch) {
                match++;
                if (match == markerChars.length) {
                    match = 0;
                    imgHere = true;
                }
            } else {
                match = 0;
            }
            if (imgHere) {
                // p is where the completed marker began: with i on its last char, i - length + 1.
                int p = i - markerChars.length + 1;
                Object span = new ImageSpan(SpeechActivity.this, R.drawable.tone);
                result.setSpan(span, p, p + markerChars.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Each saved entry becomes one Annotation over marker-length chars at pos, so two entries
        // at one pos, such as rate and pitch, land on the same range.
        for (int i = 0; i < markers.length(); i++) {
            JSONObject inner = (JSONObject) markers.get(i);
            int pos = inner.getInt("pos");
            Object span = new Annotation(inner.getString("key"), inner.getString("value"));
            result.setSpan(span, pos, pos + markerChars.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }


    /**
     * Splits the text at every offset where an Annotation starts, applies rate and pitch
     * annotations to everything after that offset, and drops the marker chars from the spoken
     * text. Example: "hi [M]world" with a rate 50 annotation on [M] yields "hi " at startRate and
     * "world" at rate 1.6.
     */
    protected List<Utterance> toSegments(Spannable spanned, float startRate, float startPitch) {
        List<Utterance> segments = new ArrayList<Utterance>();

        float currentRate = startRate;
        float currentPitch = startPitch;

        StringBuilder segBuffer = new StringBuilder();
        StringBuilder markerBuffer = new StringBuilder();

        Map<Integer, List<Annotation>> annotations = getAnnotationsByStart(spanned);

        char[] markerChars = MARKER.toCharArray();
        int markerLen = markerChars.length;
        char ch;
        int matchIndex = 0;

        for (int i = 0; i < spanned.length(); i++) {

            ch = spanned.charAt(i);

            List<Annotation> anns = annotations.get(i);
            if (anns != null) {
                // Text before the annotation is spoken with the old settings; flushing first keeps
                // the new values from applying backwards.
                flushSegment(currentRate, currentPitch, segments, segBuffer);
                for (Annotation ann : anns) {
                    String key = ann.getKey();
                    Integer value = Integer.parseInt(ann.getValue());
                    // Keys other than rate and pitch are ignored, and a later annotation of the
                    // same key at the same offset wins.
                    switch (key) {
                        case "rate":
                            currentRate = toRate(value);
                            break;
                        case "pitch":
                            currentPitch = toPitch(value);
                            break;
                    }
                }
                segBuffer.setLength(0);
            }
            boolean skip = false;
            // Marker chars are held in markerBuffer rather than spoken until the whole marker is
            // seen.
            if (markerChars[matchIndex] == ch) {
                matchIndex++;
                skip = true;
                markerBuffer.append(ch);
                if (markerLen == matchIndex) {
                    // Complete marker: drop it
                    markerBuffer.setLength(0);
                    matchIndex = 0;
                }
            } else {
                if (markerBuffer.length() > 0) {
                    // Partial marker match is ordinary text
                    segBuffer.append(markerBuffer);
                    markerBuffer.setLength(0);
                }
                matchIndex = 0;
            }
            if (!skip) {
                segBuffer.append(ch);
            }
        }

        flushSegment(currentRate, currentPitch, segments, segBuffer);

        return segments;
    }

    /**
     * Collects every Annotation span, not only rate and pitch, grouped by start offset;
     * WriteFragment also uses this to serialize markers for saving.
     */
    protected Map<Integer, List<Annotation>> getAnnotationsByStart(Spannable spanned) {
        Annotation[] annotations = spanned.getSpans(0, spanned.length(), Annotation.class);
        Map<Integer, List<Annotation>> result = new HashMap<Integer, List<Annotation>>();
        for (Annotation annotation : annotations) {
            int start = spanned.getSpanStart(annotation);
            List<Annotation> anns = result.get(start);
            if (anns == null) {
                anns = new ArrayList<Annotation>();
                result.put(start, anns);
            }
            anns.add(annotation);
        }
        return result;
    }

    @Override
    public void shareFile(File file, Object token) {
        if (file != null) {
            Uri uri = FileProvider.getUriForFile(this, "it.lrx.readit", file);
            try {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Grants the receiving app read access to the content URI for this send; if no app
                // can receive it, the exception is swallowed and nothing happens.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("audio/raw");
                startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
            }
        }
    }

    protected void synthesizeToFile(List<Utterance> segments, Object token) {
        if (tts != null)
            tts.synthesize(segments, token);
    }


    protected SpannableStringBuilder decodeMarkers(CharSequence text) {
        StringBuilder input = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if ('\u2411' == ch) {
                input.append('\u2412');
                input.append(text.charAt(++i));
                input.append(text.charAt(++i));
                input.append(text.charAt(++i));
                input.append(text.charAt(++i));
                input.append((char) 0);
                input.append((char) 0);
                input.append((char) 0);
                input.append((char) 0);
                input.append((char) 0);
            } else {
                input.append(ch);
            }
        }
        CharSequence data = input.toString();
        SpannableStringBuilder result = new SpannableStringBuilder();
        for (int i = 0; i < data.length(); i++) {
            char ch = data.charAt(i);
            if ('\u2412' == ch) {
                // Nine chars after the group char are consumed: rate, pitch, volume and prefix
                // take two each, and one more is dropped.
                int start = result.length();
                result.append(MARKER);
                Object span = new ImageSpan(SpeechActivity.this, R.drawable.tone);
                result.setSpan(span, start, start + MARKER.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ch = data.charAt(++i);
                String rate = Character.valueOf(ch).toString();
                ch = data.charAt(++i);
                rate += ch;
                ch = data.charAt(++i);
                String pitch = Character.valueOf(ch).toString();
                ch = data.charAt(++i);
                pitch += ch;
                ch = data.charAt(++i);
                String volume = Character.valueOf(ch).toString();
                ch = data.charAt(++i);
                volume += ch;
                ch = data.charAt(++i);
                String prefix = Character.valueOf(ch).toString();
                ch = data.charAt(++i);
                prefix += ch;
                ch = data.charAt(++i);
                // Both fields are hex; for example rate "32" becomes 50, which toSegments maps to
                // speech rate 1.6.
                Annotation pitchAnn = createAnnotation("pitch", parseHex(pitch));
                Annotation rateAnn = createAnnotation("rate", parseHex(rate));
                result.setSpan(pitchAnn, start, (start + MARKER.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.setSpan(rateAnn, start, (start + MARKER.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else
                result.append(ch);
        }
        return result;
    }

    @Override
    public void onReady() {
        if (waitToast != null) {
            waitToast.cancel();
        }
        waitToast = Toast.makeText(this, getString(R.string.ready), Toast.LENGTH_SHORT);
        waitToast.show();
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Transient focus is requested once per engine start; onPause abandons it.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    protected void speak(List<Utterance> segments, Object token) {
        if (tts != null)
            tts.speak(segments, token);
    }

    protected float toPitch(int p) {
        return interpolate(p, 0, 2);
    }

    /**
     * 0 to 100 maps to rate 0.2 to 3, so the normal rate 1.0 lies at about 28.6.
     */
    protected float toRate(int p) {
        return interpolate(p, 0.2f, 3f);
    }

    protected void stopSpeaking() {
        if (tts != null)
            tts.stop();
    }

    @Override
    public void onAudioFocusChange(int focusState) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Relies on onResume having created the speaker, which the activity lifecycle ensures
        // before any onPause.
        tts.shutdown();
        tts = null;
        // onReady asks for the focus again after the next resume.
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        waitToast = Toast.makeText(this, getString(R.string.awaiting), Toast.LENGTH_LONG);
        waitToast.show();
        // A new speaker is built on each resume; onReady runs once its engine reports successful
        // initialization.
        tts = new TtsSpeaker(this, this);
    }
}
