/*
 * Speaks plain text shared from another app and then closes. onCreate takes the text from a
 * "text/plain" ACTION_SEND and creates a TtsSpeaker with this activity as its callback. onReady
 * swaps the toast, starts the animation and speaks the text as a single Utterance. setIdleState
 * stops the animation, shuts the speaker down, starts FadeoutActivity with code 17 and finishes.
 * With any other action or type, or with no text, no speaker is created.
 */
package it.lrx.readit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import it.lrx.appcommons.FadeoutActivity;

import java.io.File;
import java.util.ArrayList;

public class ReceiveActivity extends Activity implements TtsSpeaker.SpeakerCallback {

    /**
     * Stays null unless a text/plain share carried text; onReady speaks only when it is set.
     */
    private String text;
    TtsSpeaker speaker;
    private Toast toast;
    private ImageView animationView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code passed to FadeoutActivity when synthesis ends
        if (requestCode == 17) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive);
        text=null;
        animationView = findViewById(R.id.imageViewAnimation);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {

                // The "awaiting" toast is kept so onReady can cancel it before showing "ready".
                toast = Toast.makeText(this, getString(R.string.awaiting), Toast.LENGTH_LONG);
                toast.show();
                text = intent.getStringExtra(Intent.EXTRA_TEXT);
                // The speaker is created only when there is text; onReady runs once the
                // engine is ready.
                if (text != null) {
                    speaker = new TtsSpeaker(this, this);
                }

            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the text is spoken releases the engine too.
        if (speaker != null) speaker.shutdown();
    }

    @Override
    public void setPlayingState(Object tag) {

    }

    @Override
    public void shareFile(File audio, Object tag) {

    }

    @Override
    public void setIdleState(Object tag) {
        ((AnimationDrawable) animationView.getDrawable()).stop();
        // Speaking is finished, so the engine is released before the fade-out screen opens.
        speaker.shutdown();
        FadeoutActivity.start(17, true, this);
        finish();
    }

    @Override
    public void onReady() {

        if (text != null) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, getString(R.string.ready), Toast.LENGTH_SHORT);
            toast.show();
            ((AnimationDrawable) animationView.getDrawable()).start();
            Utterance utterance = new Utterance(text);
            ArrayList<Utterance> paragraphs = new ArrayList<>();
            paragraphs.add(utterance);
            // The tag is null because there are no rows to link it to.
            speaker.speak(paragraphs, null);
        }
    }
}
