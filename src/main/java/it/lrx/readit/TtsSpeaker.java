/*
 * Feeds a list of Utterances to a TextToSpeech engine one at a time, either speaking them or
 * synthesizing each one to a WAV file in a share folder under the cache directory. speak and
 * synthesize do nothing until onInit has reported SUCCESS. Otherwise they build a listener that
 * holds its own copy of the list, and its start and onDone calls send the segments one after
 * another. Engine events become messages on a main-looper Handler, which calls the matching
 * SpeakerCallback method; synthesis ends by merging the files with WavConcatenator and sending the
 * result with the caller's token.
 */
package it.lrx.readit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Wraps Android's TextToSpeech, reporting state changes to a callback on the main thread.
 */
public class TtsSpeaker implements TextToSpeech.OnInitListener {

    private Handler handler;
    /**
     * Holds the last onInit status; speak and synthesize do nothing until it is SUCCESS.
     */
    int status = TextToSpeech.ERROR;

    private int MSG_READY = 1;
    private int MSG_PLAYING = 2;
    private int MSG_STOPPED = 3;
    private int MSG_SHARE_READY = 4;

    interface SpeakerCallback {

        void shareFile(File file, Object token);

        void setIdleState(Object token);

        void onReady();

        void setPlayingState(Object token);
    }

    private TextToSpeech tts;
    private final File shareDir;

    /**
     * Reports whether there was a segment to send. Pitch and rate are set only for segments with
     * prosody; the engine keeps those settings, so a plain segment inherits the previous segment's
     * values.
     */
    private boolean speakNext(Queue<Utterance> segments) {
        Utterance seg = segments.poll();
        if (seg != null) {
            if (seg.hasProsody()) {
                tts.setPitch(seg.getPitch());
                tts.setSpeechRate(seg.getRate());
            }
            UUID utteranceId = UUID.randomUUID();
            HashMap<String, String> params = new HashMap<String, String>();
            // A fresh utterance ID is needed for the progress listener to receive callbacks for
            // this utterance.
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId.toString());
            tts.speak(seg.getText(), TextToSpeech.QUEUE_ADD, params);
            return true;
        }
        return false;
    }

    private boolean synthesizeNext(Queue<Utterance> segments) {
        Utterance seg = segments.poll();
        if (seg != null) {
            if (seg.hasProsody()) {
                tts.setPitch(seg.getPitch());
                tts.setSpeechRate(seg.getRate());
            }
            UUID utteranceId = UUID.randomUUID();
            // The file is named after the utterance ID so onDone can find it again through
            // fileFor.
            String fileName = fileFor(utteranceId.toString()).toString();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId.toString());
            tts.synthesizeToFile(seg.getText(), params, fileName);
            return true;
        }
        return false;
    }

    private void notifyReady() {
        handler.obtainMessage(MSG_READY).sendToTarget();
    }

    File fileFor(String utteranceId) {
        return new File(shareDir, utteranceId + ".wav");
    }

    public TtsSpeaker(Context context, SpeakerCallback callback) {
        // The handler exists before the engine is built, so notifyReady from onInit always has a
        // target.
        createHandler(callback);
        tts = new TextToSpeech(context, this, "com.google.android.tts");
        File cacheDir = context.getCacheDir();
        shareDir = new File(cacheDir, "share");
        shareDir.mkdirs();
        shareDir.deleteOnExit();
    }

    private void createHandler(SpeakerCallback callback) {
        Looper looper = Looper.getMainLooper();
        // Bound to the main looper so every SpeakerCallback method runs on the UI thread,
        // whichever thread the engine reports from.
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
                if (what == MSG_PLAYING) {
                    callback.setPlayingState(msg.obj);
                }
                if (what == MSG_STOPPED) {
                    callback.setIdleState(msg.obj);
                }
                if (what == MSG_SHARE_READY) {
                    // Share messages carry the merged file and the caller's token as a two-element
                    // array.
                    Object[] data = (Object[]) msg.obj;
                    callback.shareFile((File) data[0], data[1]);
                }
                if (what == MSG_READY) {
                    callback.onReady();
                }
            }
        };
    }

    public void stop() {
        tts.stop();
    }

    public void synthesize(List<Utterance> input, Object token) {
        if (status == TextToSpeech.SUCCESS) {
            SynthesisListener listener = new SynthesisListener(input, token);
            listener.start();
        }
    }

    public void shutdown() {
        tts.shutdown();
    }

    public void speak(List<Utterance> input, Object token) {
        if (status == TextToSpeech.SUCCESS) {
            PlaybackListener listener = new PlaybackListener(input, token);
            listener.start();
        }
    }

    @Override
    public void onInit(int status) {
        this.status = status;
        if (status == TextToSpeech.SUCCESS) {
            notifyReady();
        }
    }

    class PlaybackListener extends UtteranceProgressListener {

        private final Queue<Utterance> queue;
        private final Object token;

        private PlaybackListener(List<Utterance> input, Object token) {
            this.token = token;
            this.queue = new LinkedList<Utterance>(input);
        }

        /**
         * Stops any current utterance, polling every 100 ms until the engine is quiet, and blocks
         * the calling thread while it waits; stopping may fire onStop on the previous listener.
         * Then it registers itself, posts the playing state and calls onDone(null) to queue the
         * first segment.
         */
        public void start() {
            while (tts.isSpeaking()) {
                tts.stop();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
            tts.setOnUtteranceProgressListener(this);
            handler.obtainMessage(MSG_PLAYING, token).sendToTarget();
            onDone(null);
        }

        @Override
        public void onDone(String utteranceId) {
            System.out.print("Done: " + utteranceId);
            boolean somethingToSay = speakNext(queue);
            if (!somethingToSay) {
                tts.setOnUtteranceProgressListener(null);
                try {
                    handler.obtainMessage(MSG_STOPPED, token).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(String utteranceId) {
            System.err.print("Error:-( " + utteranceId);
            handler.obtainMessage(MSG_STOPPED, token).sendToTarget();
        }

        @Override
        public void onStart(String utteranceId) {
            System.out.print("Start: " + utteranceId);
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            super.onStop(utteranceId, interrupted);
            handler.obtainMessage(MSG_STOPPED, token).sendToTarget();
        }
    }

    class SynthesisListener extends UtteranceProgressListener {

        private final Queue<Utterance> queue;
        private final Object token;
        private final List<File> files;

        private SynthesisListener(List<Utterance> input, Object token) {
            this.token = token;
            this.queue = new LinkedList<Utterance>(input);
            this.files = new ArrayList<>();
        }

        /**
         * Same drain-and-register start as playback, but no playing message is posted.
         */
        public void start() {
            while (tts.isSpeaking()) {
                tts.stop();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
            tts.setOnUtteranceProgressListener(this);
            onDone(null);
        }

        @Override
        public void onDone(String utteranceId) {
            System.out.print("Done: " + utteranceId);
            if (utteranceId != null) {
                File file = fileFor(utteranceId);
                files.add(file);
            }
            boolean somethingToSay = synthesizeNext(queue);
            if (!somethingToSay) {
                tts.setOnUtteranceProgressListener(null);
                try {
                    if (!files.isEmpty()) {
                        File f = WavConcatenator.concatWavFiles(files);
                        handler.obtainMessage(MSG_SHARE_READY, new Object[]{f, token}).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    files.clear();
                }
            }
        }

        @Override
        public void onError(String utteranceId) {
            System.err.print("Error:-( " + utteranceId);
            files.clear();
        }

        @Override
        public void onStart(String utteranceId) {
            System.out.print("Start: " + utteranceId);
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            super.onStop(utteranceId, interrupted);
            files.clear();
        }
    }

}
