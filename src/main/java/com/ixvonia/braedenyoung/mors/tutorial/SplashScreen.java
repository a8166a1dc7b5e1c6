/*
 * Shows a full-screen splash page with a fixed background color. A touch on the background or on
 * the tutorial image starts Explanation and passes that color in the "backgroundColor" extra. The
 * image handler launches only on ACTION_DOWN.
 */
package com.ixvonia.braedenyoung.mors.tutorial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvonia.braedenyoung.mors.R;

public class SplashScreen extends AppCompatActivity {

    public static final String TAG = SplashScreen.class.getSimpleName();
    int mBackgroundColor = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);

        final RelativeLayout layout = findViewById(R.id.splashScreenLayout);
        // Parsed once here and read later by both touch handlers when they build the Intent.
        mBackgroundColor = Color.parseColor("#51b46d");
        layout.setBackgroundColor(mBackgroundColor);
        // Fires for any touch on the background; returning false leaves the event unconsumed, and
        // this activity stays on the back stack under Explanation.
        layout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                Intent mainIntent = new Intent(SplashScreen.this, Explanation.class);
                mainIntent.putExtra("backgroundColor", mBackgroundColor);
                startActivity(mainIntent);
                return false;
            }
        });

        final ImageView tutorialImage = findViewById(R.id.tutorialImageView);
        tutorialImage.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // Non-down events are consumed without launching, so one tap on the image starts
                // Explanation once.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return true;
                }
                Intent mainIntent = new Intent(SplashScreen.this, Explanation.class);
                mainIntent.putExtra("backgroundColor", mBackgroundColor);
                startActivity(mainIntent);
                return true;
            }
        });
    }

    /**
     * Back finishes the splash screen directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
