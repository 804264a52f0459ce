/*
 * At process start, checks whether the analytics string is still the "$CONFIGURE$" placeholder
 * and, if so, only shows a toast. Otherwise it records whether the ad request marks this as a test
 * device, starts Firebase Analytics and logs the Firebase instance ID.
 */
package it.lrx.appcommons;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

public class MainApplication extends Application {

    /**
     * Stays false when analytics is unconfigured, because it is only assigned in the else branch.
     */
    static boolean isTestDevice;

    @Override public void onCreate() {
        super.onCreate();
        if ("$CONFIGURE$".equals(getString(StringResources.analytics)))
            Toast.makeText(this, getString(StringResources.configureAnalytics), Toast.LENGTH_LONG).show();
        else {
            isTestDevice = InterstitialAdHelper.buildAdRequest(this).isTestDevice(this);
            if (isTestDevice) Toast.makeText(this, getString(StringResources.testDevice), Toast.LENGTH_LONG).show();

            FirebaseAnalytics.getInstance(this);
            Log.d("Firebase ID", FirebaseInstanceId.getInstance().getId());
        }
    }

    @Override public void registerComponentCallbacks(ComponentCallbacks callbacks) {
        super.registerComponentCallbacks(callbacks);
    }

}
