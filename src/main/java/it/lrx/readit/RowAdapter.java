/*
 * Backs the archive list. Each position has a styled text, its file, and trash, load, share, play
 * and stop buttons. getView records the row layout and buttons in per-position arrays and tags
 * each button with its position so onClick can route to MainActivity. The public state methods
 * take a speech tag: a row index, or null for none. selectRow marks the last played row with all
 * buttons enabled. activateRow disables delete, load and share everywhere and shows stop on the
 * playing row. resetRows enables everything, and disableRows also hides play and stop. Only rows
 * whose views are currently bound are changed.
 */
package it.lrx.readit;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.List;

public class RowAdapter extends ArrayAdapter<Spannable> implements View.OnClickListener {


    final Spannable[] items;
    final MainActivity activity;
    final List<File> files;
    /**
     * Each array has one slot per item. A slot holds the view that currently shows that position,
     * or null when no view is bound to it.
     */
    final View[] rowViews;
    final View[] trashButtons;
    final View[] loadButtons;
    final View[] shareButtons;
    final View[] playButtons;
    final View[] stopButtons;

    /**
     * files must be in the same order as objects, because onClick indexes both with one position.
     */
    public RowAdapter(MainActivity context, int resource, int textViewResourceId, Spannable[] objects, List<File> files) {
        super(context, resource, textViewResourceId, objects);
        this.activity = context;
        this.items = objects;
        this.files = files;
        rowViews = new View[items.length];
        trashButtons = new View[items.length];
        loadButtons = new View[items.length];
        shareButtons = new View[items.length];
        playButtons = new View[items.length];
        stopButtons = new View[items.length];
    }

    /**
     * A negative row means "no row" and does nothing, and so does a row whose views now show
     * another row.
     */
    private void setRowState(int whichRow, boolean deleteState, boolean loadState, boolean playState, boolean stopState, boolean shareState) {
        if (whichRow >= 0 && trashButtons[whichRow] != null) {
            trashButtons[whichRow].setEnabled(deleteState);
            trashButtons[whichRow].setAlpha(deleteState ? MainActivity.ENABLED_ALPHA : MainActivity.DISABLED_ALPHA);
            loadButtons[whichRow].setEnabled(loadState);
            loadButtons[whichRow].setAlpha(loadState ?  MainActivity.ENABLED_ALPHA : MainActivity.DISABLED_ALPHA);
            shareButtons[whichRow].setEnabled(shareState);
            shareButtons[whichRow].setAlpha(shareState ? MainActivity.ENABLED_ALPHA : MainActivity.DISABLED_ALPHA);
            playButtons[whichRow].setVisibility(playState ? View.VISIBLE : View.GONE);
            stopButtons[whichRow].setVisibility(stopState ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * The position is stored under the tagPosition key so onClick can tell which row's button was
     * pressed.
     */
    private void bindButton(View parent, int id, int index, View[] views) {
        View button = parent.findViewById(id);
        button.setOnClickListener(this);
        button.setTag(R.string.tagPosition, index);
        releaseSlot(views, button);
        views[index] = button;
    }

    /**
     * A recycled view still sits in the slot of the row it showed before; that slot is emptied.
     */
    private void releaseSlot(View[] views, View view) {
        for (int i = 0; i < views.length; i++)
            if (views[i] == view) views[i] = null;
    }

    /**
     * Gives a row the color as its background and clears the others, so only one row is
     * highlighted. A negative row changes nothing.
     */
    private void highlightRow(int whichRow, int colorRes) {
        if (whichRow >= 0) {
            for (View row : rowViews)
                if (row != null) row.setBackground(null);
            if (rowViews[whichRow] != null)
                rowViews[whichRow].setBackgroundColor(activity.getResources().getColor(colorRes));
        }
    }

    /**
     * Example: a tag of 2 highlights row 2 and enables delete, load, share and play on every row,
     * with stop hidden.
     */
    private void selectRow(Integer thePlayingRow) {

        setRowState(thePlayingRow, true, true, true, false, true);
        setAllStates(true, true, true, false, true, thePlayingRow);

        highlightRow(thePlayingRow, R.color.toolBackGround);

    }


    /**
     * The play and stop flags set visibility, while the other three flags set enabled state and
     * alpha.
     */
    private void setAllStates(boolean enableTrashButtons, boolean enableLoadButtons, boolean showPlayButtons, boolean showStopButtons, boolean enableShareButtons, int exceptRow) {
        setViewsState(trashButtons, true, enableTrashButtons, exceptRow);
        setViewsState(loadButtons, true, enableLoadButtons, exceptRow);
        setViewsState(shareButtons, true, enableShareButtons, exceptRow);
        setViewsState(playButtons, showPlayButtons, true, exceptRow);
        setViewsState(stopButtons, showStopButtons, true, exceptRow);

    }

    private void setViewsState(View[] views, boolean show, boolean enabled, int exceptRow) {
        if (views != null)
            for (int i = 0; i < views.length; i++) {
                // A row of -1 matches no index, so every bound row is changed.
                if (i == exceptRow) continue;
                View view = views[i];
                if (view != null) {
                    view.setVisibility(show ? View.VISIBLE : View.GONE);
                    view.setEnabled(enabled);
                    view.setAlpha(enabled ?  MainActivity.ENABLED_ALPHA : MainActivity.DISABLED_ALPHA);
                }
            }
    }

    private void activateRow(Integer thePlayingRow) {
        // The playing row shows only stop. The other rows keep only their play button visible and
        // enabled.
        setRowState(thePlayingRow, false, false, false, true, false);
        setAllStates(false, false, true, false, false, thePlayingRow);
        highlightRow(thePlayingRow, R.color.toolActiveBackGround);

    }

    public void resetRows() {
        // Re-enables delete, load, share and play on all rows, hides stop, and leaves the
        // highlight as it is.
        setAllStates(true, true, true, false, true, -1);
    }


    public void selectRow(Object tag) {

        Integer row = -1;
        // A non-null tag must be an Integer or the cast throws. A null tag gives -1, which leaves
        // the row and highlight unchanged but still updates every other row.
        if (tag != null) row = (Integer) tag;

        selectRow(row);
    }

    public void activateRow(Object tag) {

        Integer row = -1;
        if (tag != null) row = (Integer) tag;

        activateRow(row);
    }

    public void disableRows() {
        // Delete, load and share stay visible but disabled, and play and stop are hidden on every
        // row.
        setAllStates(false, false, false,false, false, -1);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The superclass puts the item's text into R.id.textViewList within the row layout.
        final View view = super.getView(position, convertView, parent);
        View rl = view.findViewById(R.id.relativeLayout);
        // With recycled views, each index points to the latest view bound for that position, and
        // only while that view still shows it.
        releaseSlot(rowViews, rl);
        rowViews[position] = rl;
        bindButton(view, R.id.btnTrash, position, trashButtons);
        bindButton(view, R.id.btnLoad, position, loadButtons);
        bindButton(view, R.id.btnShare, position, shareButtons);
        bindButton(view, R.id.btnPlay, position, playButtons);
        bindButton(view, R.id.btnStop, position, stopButtons);

        return view;
    }

    @Override
    public void onClick(View view) {

        // Only the button ids set up in getView carry this tag, so each matching branch below has
        // a valid position.
        Integer position = (Integer) view.getTag(R.string.tagPosition);
        Spannable text = items[position];

        if (R.id.btnPlay == view.getId()) {
            // The position becomes the speech tag, so the engine's callbacks can later highlight
            // and switch this row.
            activity.play(text, position);
        }
        if (R.id.btnStop == view.getId()) {
            activity.stopSpeaking();
        }
        if (R.id.btnTrash == view.getId()) {
            File file = files.get(position);
            activity.confirmDelete(file);
        }
        if (R.id.btnLoad == view.getId()) {
            activity.showText(text);
        }
        if (R.id.btnShare == view.getId()) {
            activity.share(text, position);
        }
    }


}
