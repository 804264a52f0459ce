/*
 * Launch screen whose only own code names MainActivity as its redirect target.
 */
package it.lrx.readit;

import it.lrx.appcommons.RedirectActivity;

public class SplashActivity extends RedirectActivity {

    @Override
    protected Class<?> getTargetActivity() {
        return MainActivity.class;
    }
}
