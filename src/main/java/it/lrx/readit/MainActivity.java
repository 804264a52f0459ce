/*
 * Hosts two tabs, a writing page and an archive page, and passes the speech engine's state
 * callbacks from SpeechActivity on to both fragments. play and share split a text into segments
 * using rate and pitch from the speed and pitch seek bars. They then either speak it or synthesize
 * it to a file, carrying a tag that comes back in the callbacks. The pager adapter creates the
 * fragments and records them in writeFragment and loadFragment, and re-links them after state
 * restore, so callbacks reach the live instances. Back goes through an ad flow with request code
 * 17.
 */
package it.lrx.readit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Annotation;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;

import it.lrx.appcommons.InterstitialAdHelper;
import it.lrx.appcommons.RateDialogHelper;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends SpeechActivity {

    private TabPagerAdapter pagerAdapter;

    private ViewPager viewPager;
    WriteFragment writeFragment;
    LoadFragment loadFragment;
    private AdView adView;
    SeekBar pitchBar;
    SeekBar speedBar;
    InterstitialAdHelper adHelper;

    /**
     * These alpha values are what RowAdapter uses for enabled buttons (full) and disabled buttons
     * (faded).
     */
    static float ENABLED_ALPHA = 1.0f;
    static float DISABLED_ALPHA = 0.3f;


    private void initAd() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = InterstitialAdHelper.buildAdRequest(this);
        adView.loadAd(adRequest);
    }

    /**
     * Uses the same segmenting as play, but writes audio to a file; the tag is the row position
     * from RowAdapter.
     */
    protected void share(Spannable text, Object tag) {
        synthesizeToFile(toSegments(text, toRate(speedBar.getProgress()), toPitch(pitchBar.getProgress())), tag);
    }

    /**
     * Only the Yes button deletes. It then reloads the archive from disk, so rows and adapter
     * positions match the files that remain.
     */
    protected void confirmDelete(File file) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.delete).setMessage(R.string.delete_message)
                .setIcon(R.drawable.trash_128)
                .setPositiveButton(getText(android.R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        file.delete();
                        dialogInterface.dismiss();
                        loadFragment.loadFiles();
                    }
                })
                .setNegativeButton(getText(android.R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }

    @Override
    public void setIdleState(Object tag) {
        if (writeFragment != null) writeFragment.setIdleState(tag);
        if (loadFragment != null) loadFragment.selectRow(tag);
    }

    @Override
    public void onReady() {
        super.onReady();
        if(writeFragment!=null)  writeFragment.showPlayControls();
        if(loadFragment!=null) loadFragment.resetRows();
    }


    /**
     * Puts an archived text into the editor and switches to tab 0, the Write page; writeFragment
     * must already exist.
     */
    public void showText(Spannable text) {
        writeFragment.editText.setText(text);
        viewPager.setCurrentItem(0);
    }

    protected void play(Spannable text, Object tag) {
        speak(toSegments(text, toRate(speedBar.getProgress()), toPitch(pitchBar.getProgress())), tag);
    }

    @Override
    public void setPlayingState(Object tag) {
        if (writeFragment != null) writeFragment.setPlayingState(tag);
        if (loadFragment != null) loadFragment.activateRow(tag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code of the exit flow started in onBackPressed
        if ((requestCode == 17) && (resultCode == RESULT_CANCELED)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly. The ad helper gets request code 17, and
        // onActivityResult finishes only when that returns RESULT_CANCELED.
        adHelper.showAd(17,false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pitchBar = findViewById(R.id.seekBarPitch);
        speedBar = findViewById(R.id.seekBarSpeed);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float offset, int offsetPixels) {
                // The keyboard belongs to the Write page at position 0, so it is hidden as soon as
                // the pager reports any other page.
                if (i != 0) hideKeyboard();
            }

            @Override
            public void onPageSelected(int i) {
                if (i != 0) hideKeyboard();
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        initAd();
        adHelper = new InterstitialAdHelper(this);
        RateDialogHelper.countLaunch(this, R.string.app_name);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (writeFragment != null) writeFragment.hideAllControls();
        if (loadFragment != null) loadFragment.disableRows();
    }

    /**
     * Keeps only regular files in the app's files directory whose whole name ends in ".txt" or
     * ".json". The match is case-sensitive, so "a.TXT" is left out.
     */
    protected File[] listTextFiles() {
        return this.getFilesDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file.isFile()) {
                    return file.getName().matches(".*[.](txt|json)");
                } else
                    return false;
            }
        });
    }


    /**
     * Holds the raw progress of the speed and pitch bars under the names "rate" and "pitch".
     */
    List<Annotation> buildSettingsAnnotations() {
        List<Annotation> r = new ArrayList<>();
        r.add(createAnnotation("rate", speedBar.getProgress()));
        r.add(createAnnotation("pitch", pitchBar.getProgress()));
        return r;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        // With no focused view there is no window token, and so nothing to hide.
        if (view == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Position 0 is Write and position 1 is Archive; both getItem and getPageTitle throw
            // on any other position.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when a fragment is not already in the
            // manager. The assignment keeps the activity's fields pointing at the instance it
            // creates.
            switch (position) {
                case 0:
                    return writeFragment = WriteFragment.newInstance();
                case 1:
                    return loadFragment = LoadFragment.newInstance();
                default:
                    throw new RuntimeException("Bad position:" + position);
            }
        }


        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            super.restoreState(state, loader);
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof WriteFragment) {
                    writeFragment = (WriteFragment) fragment;
                } else if (fragment instanceof LoadFragment) {
                    loadFragment = (LoadFragment) fragment;
                }
            }
        }

        @Override
        public Parcelable saveState() {
            return super.saveState();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getText(R.string.Write);

                case 1:
                    return getText(R.string.Archive);
                default:
                    throw new RuntimeException("Bad position:" + position);
            }
        }
    }
}
