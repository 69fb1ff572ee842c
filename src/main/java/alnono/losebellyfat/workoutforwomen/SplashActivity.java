/*
 * Shows the splash layout in portrait for 1.5 seconds, then starts MainActivity and finishes
 * itself.
 */
package alnono.losebellyfat.workoutforwomen;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's name briefly, then opens the hub and finishes.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * The delay in milliseconds before the hub opens.
     */
    private static final long SPLASH_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);

        // Posted to the main looper, so the start runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // Finishing keeps Back from returning to the splash.
            finish();
        }, SPLASH_TIME);
    }
}
