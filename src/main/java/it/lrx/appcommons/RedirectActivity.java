/*
 * Base class for an activity that starts the class returned by getTargetActivity and finishes
 * itself at once, so it does not stay on the back stack.
 */
package it.lrx.appcommons;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RedirectActivity extends AppCompatActivity {

    protected abstract Class<?> getTargetActivity();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> targetActivity = getTargetActivity();
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
        finish();
    }

}
