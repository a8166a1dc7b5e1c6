/*
 * Runs the start screen. It takes a background color from the launching intent's "backgroundColor"
 * extra, or from a new ColorWheel when that value is zero. It then reads the saved difficulty and
 * first-boot flag from the default shared preferences and checks the matching radio button.
 * Releasing the start button saves the chosen difficulty, resets the games-since-last-ad count and
 * opens MainActivity with the same color, while a first boot opens SplashScreen instead.
 */
package com.ixvonia.braedenyoung.mors;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvonia.braedenyoung.mors.tutorial.SplashScreen;
import com.google.android.gms.ads.MobileAds;

public class Home extends AppCompatActivity {
    public static final String TAG = Home.class.getSimpleName();
    private int mBackgroundColor = 0;
    private Animation mFadeIn;
    /**
     * Stored 1-based (1 to 5), so the matching radio button index is difficulty - 1.
     */
    private int mDifficulty = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(android.R.anim.fade_in,  android.R.anim.fade_out);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        RelativeLayout parentLayout = findViewById(R.id.homeLayout);

        MobileAds.initialize(this, getString(R.string.banner_ad_unit_id));

        // A missing key yields 0, which selects the ColorWheel branch below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBackgroundColor = bundle.getInt("backgroundColor");
        }

        if (mBackgroundColor == 0) {
            ColorWheel colorWheel = new ColorWheel();
            mBackgroundColor = colorWheel.getColor();
        }

        parentLayout.setBackgroundColor(mBackgroundColor);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The default of 2 preselects the second button on a fresh install.
        mDifficulty = sharedPref.getInt(getString(R.string.difficulty), 2);

        boolean firstBoot = sharedPref.getBoolean(getString(R.string.firstboot), true);

        // finish() inside handleNewUser does not end onCreate, so the setup below still runs.
        if (firstBoot) {
            handleNewUser();
        }

        if (mDifficulty != -1) {
            RadioGroup radioGroup = findViewById(R.id.difficultyRadioGroup);
            // Each of the first five children is set explicitly, so only one stays checked; a
            // stored 3 checks index 2 and clears indices 0, 1, 3 and 4.
            for (int index = 0; index < 5; index++) {
                if (index == mDifficulty - 1) {
                    RadioButton lastChecked = (RadioButton)radioGroup.getChildAt(index);
                    lastChecked.setChecked(true);
                    continue;
                }
                RadioButton lastChecked = (RadioButton)radioGroup.getChildAt(index);
                lastChecked.setChecked(false);
            }
        }

        mFadeIn = new AlphaAnimation(0.7f, 1.0f);

        mFadeIn.setDuration(500);

        Button startButton = findViewById(R.id.startMorseButton);
        startButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press or cancel replays the 0.7-to-1.0 fade, and release starts the game.
                // Returning false leaves the event unconsumed, so normal button handling
                // continues.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    startButton.startAnimation(mFadeIn);
                    startButton.setAlpha(1f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    startMorse(v);
                }
                return false;
            }
        });
    }

    /** Called when the user taps the start button */
    public void startMorse(View view) {
        RadioGroup radioGroup = findViewById(R.id.difficultyRadioGroup);
        // Turns the checked id into its index in the group, then into the 1-based value that
        // onCreate reads back.
        int difficultyIndex = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
        mDifficulty = difficultyIndex + 1;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(
                view.getContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(getString(R.string.difficulty), mDifficulty);
        editor.putInt(getString(R.string.gamesSinceLastAd), 0);
        // commit() writes synchronously, so the values are saved before MainActivity starts.
        editor.commit();

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("backgroundColor", mBackgroundColor);
        startActivity(intent);
        finish();
    }

    /**
     * Carries the background color to SplashScreen and closes this screen.
     */
    private void handleNewUser() {
        Intent intent = new Intent(this, SplashScreen.class);
        intent.putExtra("backgroundColor", mBackgroundColor);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed(){
        this.finish();
    }
}
