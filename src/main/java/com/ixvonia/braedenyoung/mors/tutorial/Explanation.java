/*
 * Shows a full-screen explanation page. A title, body text and icon fade in over one second, and a
 * tap prompt fades in after 2.5 seconds. One shared AlphaAnimation drives both fades. A touch on
 * the background or the icon opens Tutorial and passes the page's background color as the
 * "backgroundColor" extra.
 */
package com.ixvonia.braedenyoung.mors.tutorial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvonia.braedenyoung.mors.R;

public class Explanation extends AppCompatActivity {

    public static final String TAG = SplashScreen.class.getSimpleName();
    /**
     * Timer tick interval in milliseconds; ticks are ignored, so it only sets how often onTick
     * runs.
     */
    private static final int TIMER_STEP = 100;
    /**
     * Stays 0 until onCreate parses the color, which is then applied to the layout and forwarded
     * to Tutorial.
     */
    int mBackgroundColor = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the system fade for the transition into this activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // Window features must be requested before setContentView, so this order has to stay.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.explanation);

        final RelativeLayout layout = findViewById(R.id.explanationLayout);
        final TextView explanationTitleTextView = findViewById(R.id.explanationTitleTextView);
        final TextView explanationTextView = findViewById(R.id.explanationTextView);
        final TextView tapToContinueTextView = findViewById(R.id.tapToContinueTextView);
        final ImageView iconImage = findViewById(R.id.explanationImageView);

        explanationTitleTextView.setVisibility(View.INVISIBLE);
        explanationTextView.setVisibility(View.INVISIBLE);
        iconImage.setVisibility(View.INVISIBLE);
        tapToContinueTextView.setVisibility(View.INVISIBLE);

        Animation fadeIn = new AlphaAnimation(0, 1);

        // Runs after every use of fadeIn, including the later prompt fade, so it sets the three
        // views visible again each time.
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                explanationTitleTextView.setVisibility(View.VISIBLE);
                explanationTextView.setVisibility(View.VISIBLE);
                iconImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeIn.setDuration(1000);

        // All three views run the same Animation instance, so they fade together from alpha 0 to
        // 1.
        explanationTitleTextView.startAnimation(fadeIn);
        explanationTextView.startAnimation(fadeIn);
        iconImage.startAnimation(fadeIn);

        // Invisible views are not drawn, so they are made visible at once for the fade to show.
        explanationTitleTextView.setVisibility(View.VISIBLE);
        explanationTextView.setVisibility(View.VISIBLE);
        iconImage.setVisibility(View.VISIBLE);

        // Finishes 2500 ms after creation, 1500 ms after the 1000 ms fade ends, then fades in the
        // prompt.
        new CountDownTimer(2500, TIMER_STEP) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Not used but must override
            }

            @Override
            public void onFinish() {
                tapToContinueTextView.startAnimation(fadeIn);
                tapToContinueTextView.setVisibility(View.VISIBLE);
            }
        }.start();

        mBackgroundColor = Color.parseColor("#51b46d");
        layout.setBackgroundColor(mBackgroundColor);
        // Any touch on the background opens Tutorial; returning false leaves the event unconsumed.
        layout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                Intent mainIntent = new Intent(Explanation.this, Tutorial.class);
                mainIntent.putExtra("backgroundColor", mBackgroundColor);
                startActivity(mainIntent);
                return false;
            }
        });

        iconImage.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // The icon consumes every event of a gesture but launches only on ACTION_DOWN, so
                // one tap starts Tutorial once, not once per move or release.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return true;
                }
                Intent mainIntent = new Intent(Explanation.this, Tutorial.class);
                mainIntent.putExtra("backgroundColor", mBackgroundColor);
                startActivity(mainIntent);
                return true;
            }
        });
    }

    /**
     * Back only closes this screen and returns to the activity that started it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
