/*
 * Editor screen whose EditText holds text with marker spans and whose buttons act through the host
 * MainActivity. onClick tells the buttons apart by view tag and either calls play, stopSpeaking or
 * share there, clears the text, opens the save dialog or inserts a marker. The initial text is the
 * greetings resource decoded by the activity's decodeMarkers, and saving writes the text and its
 * annotations to a JSON file in the shape fromJson reads back. setIdleState and setPlayingState
 * switch the buttons, but only for the null token this fragment uses.
 */
package it.lrx.readit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Annotation;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach; onCreateView and the click and save handlers rely
     * on it.
     */
    private MainActivity activity;
    EditText editText;
    ImageButton playButton;
    ImageButton stopButton;
    ImageButton shareButton;
    ImageButton saveButton;
    ImageButton markSpeedButton;
    ImageButton clearButton;

    /**
     * Registers this fragment as the listener; onClick tells buttons apart by view tag, so each
     * button's tag in the layout must be one of the strings tested there.
     */
    private ImageButton findButton(View view, int id) {
        ImageButton button = view.findViewById(id);
        button.setOnClickListener(this);
        return button;
    }

    /**
     * Flattens the annotations into one map per annotation, with pos as a decimal string; a marker
     * with rate and pitch at offset 5 gives two maps, both with pos "5".
     */
    private List<Map<String, String>> toMarkerMaps(Map<Integer, List<Annotation>> spans) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (Map.Entry<Integer, List<Annotation>> entry : spans.entrySet()) {
            int pos = entry.getKey();
            for (Annotation annotation : entry.getValue()) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("pos", Integer.toString(pos));
                map.put("key", annotation.getKey());
                map.put("value", annotation.getValue());
                list.add(map);
            }
        }
        return list;

    }

    public static WriteFragment newInstance() {
        WriteFragment fragment = new WriteFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks for confirmation, then writes the text and its annotations as JSON to a new randomly
     * named file in the app's files directory, so a save never overwrites an earlier one.
     */
    private void showSaveDialog() {
        final Context userContext = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(userContext);
        builder.setTitle(R.string.save)
                .setMessage(R.string.save_message)
                .setIcon(R.drawable.save_128)
                .setPositiveButton(getText(android.R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                String fileName = UUID.randomUUID().toString() + ".json";
                                File userDir = userContext.getFilesDir();
                                File jsonFile = new File(userDir, fileName);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    Editable editable = editText.getText();
                                    jsonObject.put("text", editable.toString());
                                    // Start offsets are saved; fromJson restores each annotation
                                    // over marker-length chars from that offset and rescans the
                                    // text to restore the marker images.
                                    Map<Integer, List<Annotation>> spans = activity.getAnnotationsByStart(editable);
                                    List<Map<String, String>> markers = toMarkerMaps(spans);
                                    JSONArray jsonMarkers = new JSONArray(markers);
                                    jsonObject.put("markers", jsonMarkers);
                                    String contents = jsonObject.toString();
                                    OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(jsonFile));
                                    fw.append(contents);
                                    fw.flush();
                                    fw.close();
                                    // Called only after the file has been written and closed.
                                    activity.loadFragment.loadFiles();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(userContext, R.string.save_failed, Toast.LENGTH_LONG).show();
                                }
                                // Dismissed on both success and failure; a failure also shows a
                                // toast.
                                dialog.dismiss();
                            }
                        }
                )
                .setNegativeButton(getText(android.R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }
                );
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_write, container, false);
        editText = view.findViewById(R.id.editText);
        CharSequence text = getText(R.string.greetings);
        // onAttach runs before onCreateView, so the activity is available to decode the greeting's
        // marker groups into spans.
        SpannableStringBuilder output = activity.decodeMarkers(text);
        editText.setText(output);
        playButton = findButton(view, R.id.imageButtonPlay);
        // Play, stop and share start hidden and appear through showPlayControls; clear, save and
        // mark are usable at once.
        playButton.setVisibility(View.GONE);
        stopButton = findButton(view, R.id.imageButtonStop);
        stopButton.setVisibility(View.GONE);
        shareButton = findButton(view, R.id.imageButtonShare);
        shareButton.setVisibility(View.GONE);
        clearButton = findButton(view, R.id.imageButtonClear);
        saveButton = findButton(view, R.id.imageButtonSave);
        markSpeedButton = findButton(view, R.id.imageButtonMarkSpeed);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must be " + MainActivity.class.toString());
        }
    }

    /**
     * Only a null token, the one this fragment passes to play and share, changes its controls;
     * calls with other tokens are ignored.
     */
    public void setIdleState(Object token) {
        if (token == null) {
            playButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.GONE);
            shareButton.setAlpha(MainActivity.ENABLED_ALPHA);
            saveButton.setAlpha(MainActivity.ENABLED_ALPHA);
            clearButton.setAlpha(MainActivity.ENABLED_ALPHA);
            markSpeedButton.setAlpha(MainActivity.ENABLED_ALPHA);
            shareButton.setEnabled(true);
            saveButton.setEnabled(true);
            clearButton.setEnabled(true);
            markSpeedButton.setEnabled(true);
        }
    }

    /**
     * While speaking, the editing and exporting controls are dimmed and disabled, and stop
     * replaces play.
     */
    public void setPlayingState(Object token) {
        if (token == null) {
            playButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
            shareButton.setAlpha(MainActivity.DISABLED_ALPHA);
            saveButton.setAlpha(MainActivity.DISABLED_ALPHA);
            clearButton.setAlpha(MainActivity.DISABLED_ALPHA);
            markSpeedButton.setAlpha(MainActivity.DISABLED_ALPHA);
            shareButton.setEnabled(false);
            saveButton.setEnabled(false);
            clearButton.setEnabled(false);
            markSpeedButton.setEnabled(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public WriteFragment() {
    }

    @Override
    public void onClick(View clicked) {
        // Tags are compared with equals, so a view without a tag matches none of the branches.
        Object tag = clicked.getTag();
        if ("PLAY".equals(tag)) {
            Editable editable = editText.getText();
            // The null token marks the request as coming from this editor, which setIdleState and
            // setPlayingState check.
            activity.play(editable, null);
        }
        if ("STOP".equals(tag)) {
            activity.stopSpeaking();
        }
        if ("SHARE".equals(tag)) {
            Editable editable = editText.getText();
            activity.share(editable, null);
        }
        if ("CLEAR".equals(tag)) {
            // SPANNABLE keeps the buffer able to hold the marker spans added later.
            editText.setText("", TextView.BufferType.SPANNABLE);
        }
        if ("SAVE".equals(tag)) {
            showSaveDialog();
        }
        if ("MARK".equals(tag)) {
            // Inserts the marker plus a space at the cursor, puts the image over the marker chars
            // only, and lays the current settings annotations over the same range. Example: cursor
            // 10 gives spans from 10 to 10 plus the marker length, and the space follows them.
            int position = editText.getSelectionStart();
            Editable content = editText.getText();
            ImageSpan markerImage = new ImageSpan(getContext(), R.drawable.tone);
            int spanLen = SpeechActivity.MARKER.length();
            Editable updated = content.insert(position, SpeechActivity.MARKER + " ");
            int stop = position + spanLen;
            updated.setSpan(markerImage, position, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            for (Annotation annotation : activity.buildSettingsAnnotations()) {
                updated.setSpan(annotation, position, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Undoes hideAllControls; stop stays hidden until setPlayingState.
     */
    public void showPlayControls() {
        playButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.VISIBLE);
    }

    public void hideAllControls() {
        playButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
    }

}
