/*
 * Shows the results of a finished round and leads back into a new one. Once the watch layout stub
 * inflates, it reads the score, time, letter count, misses and background colour from the
 * launching intent's extras, fills the text views and paints the background. A one-finger tap or
 * the back button starts MainActivity with the same colour, so the next round keeps it. A touch
 * with two or more fingers opens the dismiss overlay instead.
 */
package com.ixvonia.braedenyoung.mors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.DismissOverlayView;
import android.support.wearable.view.WatchViewStub;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Finish extends Activity {

    private Animation mFadeIn;
    /**
     * Holds the colour from the "backgroundColor" extra so it can be handed back to MainActivity.
     * It stays 0 until the layout callback runs.
     */
    private int mBackgroundColor = 0;
    private DismissOverlayView mDismissOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.finish);
        final WatchViewStub stub = findViewById(R.id.finish_view_stub);

        // The views exist only after the stub inflates its round or square layout, so every lookup
        // and every read of the extras happens in this callback.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                RelativeLayout display = findViewById(R.id.finishLayout);
                Bundle bundle = getIntent().getExtras();
                // Bundle.getInt returns 0 for a missing key, and MainActivity treats 0 as a signal
                // to pick a fresh colour.
                mBackgroundColor = bundle.getInt("backgroundColor");
                display.setBackgroundColor(mBackgroundColor);
                TextView score = findViewById(R.id.scoreTextView);
                TextView shadowText = findViewById(R.id.scoreShadowTextView);
                TextView time = findViewById(R.id.timeTextView);
                TextView letters = findViewById(R.id.letterCountTextView);
                TextView misses = findViewById(R.id.missesTextView);
                mDismissOverlay = findViewById(R.id.dismiss_overlay);
                mDismissOverlay.setIntroText(R.string.into_text);
                mDismissOverlay.showIntroIfNecessary();
                // Joining with "" turns the int into text; passing the bare int to setText would
                // be read as a string resource id. The same score goes into both the main view and
                // the shadow view.
                score.setText(bundle.getInt("score") + "");
                shadowText.setText(bundle.getInt("score") + "");
                time.setText(bundle.getInt("time") + "");
                letters.setText(bundle.getInt("letters") + "");
                misses.setText(bundle.getInt("misses") + "");

                mFadeIn = new AlphaAnimation(0.7f, 1);
                mFadeIn.setDuration(500);

                final RelativeLayout viewToLoad = findViewById(R.id.finishLayout);

                viewToLoad.setOnTouchListener(new View.OnTouchListener() {


                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A touch with two or more fingers opens the dismiss overlay and is
                        // consumed rather than treated as a tap.
                        if (event.getPointerCount() > 1) {
                            if (!mDismissOverlay.isShown()) {
                                mDismissOverlay.show();
                            }
                            return true;
                        } else {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // Consuming ACTION_DOWN is what makes the view send the following
                                // ACTION_UP to this listener.
                                return true;
                            }
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                // While the overlay is showing, a release does not start a new
                                // round.
                                if (!mDismissOverlay.isShown()) {
                                    Intent intent = new Intent(Finish.this, MainActivity.class);
                                    intent.putExtra("backgroundColor", mBackgroundColor);
                                    startActivity(intent);
                                }
                            }
                            return false;
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen by default. The new intent then opens a fresh
        // round that carries the colour.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("backgroundColor", mBackgroundColor);
        startActivity(intent);
        finish();
    }


}
