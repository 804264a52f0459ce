package it.lrx.appcommons;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wraps one interstitial per activity. The ad is requested at construction, so showAd later can
 * use it if it has loaded.
 */
public class InterstitialAdHelper {

    public InterstitialAdHelper(Activity activity) {
        this.activity = activity;

        setUpAd();
    }

    private Activity activity;

    /**
     * Plain request with no extra targeting. The context argument is not used.
     */
    public static AdRequest buildAdRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        return builder.build();
    }

    /**
     * The {@link InterstitialAd} that we will display.
     */
    private InterstitialAd interstitialAd;

    void setUpAd() {
        interstitialAd = new InterstitialAd(activity);
        String adUnitId = activity.getString(StringResources.interstitial_ad_unit_id);
        // An unconfigured unit id gets a toast and no load. The ad is still created, so showAd
        // keeps working and goes straight to FadeoutActivity.
        if ("$CONFIGURE$".equals(adUnitId))
            Toast.makeText(activity, activity.getString(StringResources.configureAdunit), Toast.LENGTH_LONG).show();
        else {
            interstitialAd.setAdUnitId(adUnitId);
            AdRequest adRequest = buildAdRequest(activity);

            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * If isLoaded() returns true, the ad is shown first and FadeoutActivity starts from the
     * listener callback onAdClosed(). Otherwise FadeoutActivity starts at once. Either way it is
     * started exactly once.
     */
    public void showAd(final int requestCode, final boolean noDialog) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override public void onAdClosed() {
                    super.onAdClosed();
                    FadeoutActivity.start(requestCode, noDialog, activity);
                }
            });
            interstitialAd.show();
        } else {
            FadeoutActivity.start(requestCode, noDialog, activity);
        }
    }


}
