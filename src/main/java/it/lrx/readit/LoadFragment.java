/*
 * Shows the archive of saved texts as a list in which each row has its own buttons, managed by
 * RowAdapter. When the view is created, it asks the host MainActivity for the .txt and .json files
 * and reads each one whole. Each file becomes styled text through the activity's decodeMarkers or
 * fromJson, and the result goes into a new adapter. The activity calls loadFiles again after a
 * delete. The row-state methods pass through to that adapter, so they need onCreateView to have
 * run, and loadFiles needs the activity that onAttach stored.
 */
package it.lrx.readit;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONException;

/**
 * A simple {@link Fragment} subclass.
 */
public class LoadFragment extends Fragment {


    private ListView listView;
    private MainActivity activity;
    private RowAdapter rowAdapter;

    public LoadFragment() {
        // Required empty public constructor
    }

    public static LoadFragment newInstance() {
        LoadFragment fragment = new LoadFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, the activity is gone, so a loadFiles call after this point would fail on
        // the null reference.
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_load, container, false);
        listView = rootView.findViewById(R.id.listViewLoad);
        loadFiles();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity because loadFiles and the adapter call its methods; any
        // other host makes attaching throw.
        if (context instanceof MainActivity) {
            this.activity = (MainActivity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must be " + MainActivity.class.toString());
        }

    }


    public void selectRow(Object tag) {
        rowAdapter.selectRow(tag);

    }

    public void activateRow(Object tag) {
        rowAdapter.activateRow(tag);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    public void resetRows() {
        rowAdapter.resetRows();
    }


    /**
     * Returns true only when at least one text made it into the list. Each call builds a new
     * adapter, so row states set earlier are lost.
     */
    protected boolean loadFiles() {

        File[] files = activity.listTextFiles();

        List<Spannable> texts = new ArrayList<>();

        List<File> textFiles = new ArrayList<>();

        for (File file : files) {
            Scanner s = null;
            try {
                // With end of input as the delimiter, next() returns the file's whole content as
                // one token.
                s = new Scanner(file).useDelimiter("\\Z");
                if (s.hasNext()) {
                    String theText = s.next();
                    if(file.getName().toLowerCase().endsWith(".txt")) {
                        // The text and file lists must stay aligned by index, because RowAdapter
                        // uses one position for both.
                        texts.add(activity.decodeMarkers(theText));
                    }
                    if(file.getName().toLowerCase().endsWith(".json")) {
                        // If the JSON fails to parse, the exception skips the add below, so
                        // neither list gets an entry and they stay aligned.
                        texts.add(activity.fromJson(theText));
                    }

                    s.close();
                    // The file is added only after its text, so texts.get(i) always belongs to
                    // textFiles.get(i).
                    textFiles.add(file);
                } else {
                    s.close();
                    // A file with no token is empty; it is deleted so it never shows up as a blank
                    // row.
                    file.delete();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // This covers the exception paths; a second close on a Scanner has no effect.
                if (s != null) s.close();
            }
        }

        Spannable[] textArray = texts.toArray(new Spannable[0]);
        rowAdapter = new RowAdapter(activity, R.layout.activity_load_row, R.id.textViewList, textArray, textFiles);
        listView.setAdapter(rowAdapter);

        return textArray.length > 0;
    }

    public void disableRows() {
        rowAdapter.disableRows();
    }
}
