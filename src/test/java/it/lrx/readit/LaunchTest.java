/*
 * Follows a launcher start through SplashActivity into MainActivity and checks what the user first
 * sees. That means the toolbar title, the Write and Archive tabs, and a greeting in the editor
 * that holds one marker with an image and two settings. It then checks that turning to the Archive
 * page hides a visible soft keyboard.
 */
package it.lrx.readit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Annotation;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensMainScreenWithGreeting() {
        // No component is set, so the splash is built from a bare launcher intent; it must still
        // name MainActivity as next and finish itself.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Read It", toolbar.getTitle().toString());
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("Write", tabs.getTabAt(0).getText().toString());
        assertEquals("Archive", tabs.getTabAt(1).getText().toString());

        Editable text = main.writeFragment.editText.getText();
        // indexOf gives -1 if the greeting has no marker, and then the span checks below fail.
        int marker = text.toString().indexOf(SpeechActivity.MARKER);
        assertTrue(text.toString().startsWith("Hello!"));
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        // The single image starts exactly on the marker character.
        assertEquals(marker, text.getSpanStart(text.getSpans(0, text.length(), ImageSpan.class)[0]));
        // Both settings annotations touch the marker's position.
        assertEquals(2, text.getSpans(marker, marker, Annotation.class).length);

        // leaving the write tab hides the keyboard; Robolectric's window reports focus as set here
        InputMethodManager keyboard = main.getSystemService(InputMethodManager.class);
        shadowOf(main).setCurrentFocus(main.writeFragment.editText);
        // Shows the keyboard for the editor so the page change has something to hide.
        keyboard.showSoftInput(main.writeFragment.editText, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(1);
        // Moving to page 1 must hide the keyboard again.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
