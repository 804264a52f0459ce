/*
 * Runs the cold start by hand: the launcher intent builds SplashActivity, and its next started
 * intent builds MainActivity. The toast is printed before and after the engine reports ready so
 * both start-up messages reach the console.
 */
package it.lrx.readit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as the launcher does (README: mvn -q test -Dtest=AppStart),
 * lets the host's speech engine report ready, prints what the main screen shows and draws it to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The explicit class name makes the intent match what the launcher sends to the splash
        // entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("it.lrx.readit", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        Host.engineReady();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Screen: " + main.getClass().getSimpleName() + ", title " + main.getSupportActionBar().getTitle());
        System.out.println("Editor: " + main.writeFragment.editText.getText());

        // 100 ms of looper time lets posted view updates land before the frame is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View screen = main.getWindow().getDecorView();
        // With the qualifiers above the screen is 360 by 640 dp at xhdpi, 720 by 1280 pixels, and
        // the bitmap takes the decor view's own size in pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/screen.png");
    }
}
