/*
 * Runs one timed round of Morse entry. A random letter from A to Z is shown, and the player taps
 * short presses (dot) and long presses (dash). After each symbol the input so far is looked up
 * through MorseHelper and compared with the letter. A match scores points, counts the letter and
 * draws the next one, while a horizontal swipe clears the input and costs a miss. A CountDownTimer
 * drives the progress bar for each letter and ends the round when it runs out, and a
 * java.util.Timer counts seconds for the final score. All setup waits for the WatchViewStub to
 * inflate, because every view is looked up there.
 */
package com.ixvonia.braedenyoung.mors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.wearable.view.DismissOverlayView;
import android.support.wearable.view.WatchViewStub;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

    public final static String TAG = MainActivity.class.getSimpleName();
    public static final int TIMER_STEP = 1;
    public static final int LETTER_VALUE = 30;
    public static final int MISS_PENALTY = 15;
    public static final int MAX_INPUT_LENGTH = 5;
    /**
     * Length of the countdown for the current letter, in ms. The first letter gets 5000, then
     * startGame sets 4000, and each correct letter lowers it by mtimePenaltyOnCorrect.
     */
    public int mTimePerLetter = 5000;
    public int mtimePenaltyOnCorrect = 50;
    CountDownTimer mTimer;
    Timer mSecondTimer;
    private int mBackgroundColor = 0;
    private TextView mCurrentLetterTextView;
    private int mLetterCount = 0;
    private int mScore = 0;
    private int mMisses = 0;
    /**
     * Starts at 1, not 0, so the 100 / mSecondsPassed step in getScore never divides by zero.
     */
    private int mSecondsPassed = 1;
    private ProgressBar mProgressBar;
    /**
     * Dots and dashes entered so far for the current letter, never more than MAX_INPUT_LENGTH
     * characters.
     */
    private String currentInput = "";
    private char mCurrentCharacter = 'A';
    private ColorWheel mColorWheel = new ColorWheel();
    private MorseHelper mMorseHelper = new MorseHelper();
    private Animation mFadeIn, mFadeOut;
    /**
     * A bullet and a minus sign, not '.' and '-'. These are the characters appended to
     * currentInput and passed to MorseHelper.
     */
    private char dot = '\u2022';
    private char dash = '\u2212';
    private DismissOverlayView mDismissOverlay;
    private TextView mCurrentMorseTextView;
    private Toast mClearTextToast;
    /**
     * Set when the round hands off to Finish. While it is false, onStop finishes the activity.
     */
    private boolean mCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setContentView(R.layout.activity_main);
        final WatchViewStub stub = findViewById(R.id.main_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {

            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                mCurrentLetterTextView = stub.findViewById(R.id.currentLetter);
                mCurrentMorseTextView = stub.findViewById(R.id.currentMorse);
                mProgressBar = stub.findViewById(R.id.countdownTimer);
                mDismissOverlay = findViewById(R.id.dismiss_overlay);
                mDismissOverlay.setIntroText(R.string.into_text);
                mDismissOverlay.showIntroIfNecessary();
                currentInput = "";
                mCurrentLetterTextView.setText(currentInput);
                mCurrentMorseTextView.setText(currentInput);
                RelativeLayout display = findViewById(R.id.morsLayout);
                Bundle bundle = getIntent().getExtras();
                // If there are no extras, or the colour is 0, a colour comes from ColorWheel. A
                // non-zero colour passed back from Finish is reused.
                if (bundle != null) {
                    mBackgroundColor = bundle.getInt("backgroundColor");
                    if (mBackgroundColor == 0) {
                        mBackgroundColor = mColorWheel.getColor();
                    }
                } else {
                    mBackgroundColor = mColorWheel.getColor();
                }
                display.setBackgroundColor(mBackgroundColor);

                // Two 50 ms fades that hide and show the letter view when a new letter is drawn.
                mFadeOut = new AlphaAnimation(1, 0);
                mFadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mCurrentLetterTextView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
                mFadeOut.setDuration(50);

                mFadeIn = new AlphaAnimation(0, 1);
                mFadeIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mCurrentLetterTextView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
                mFadeIn.setDuration(50);

                // The round starts only here, because generateCharacter writes to views that are
                // bound just above.
                startGame(stub);
            }
        });
    }


    private void startGame(final WatchViewStub stub) {
        generateCharacter();
        addClickListenersToView(stub);
        // This runs after generateCharacter has already started the first timer, so the first
        // letter gets 5000 ms and later letters start from 4000.
        mTimePerLetter = 4000;
    }

    private void generateCharacter() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        resetGuess();
        mCurrentLetterTextView.startAnimation(mFadeOut);
        // nextInt(26) gives 0 to 25, so adding 'A' gives 'A' to 'Z'; for example, 3 gives 'D'.
        mCurrentCharacter = (char) (new Random().nextInt(26) + 'A');
        mCurrentLetterTextView.setText(mCurrentCharacter + "");
        mCurrentLetterTextView.startAnimation(mFadeIn);
        createOrUpdateTimer(mTimePerLetter);
    }

    private void addClickListenersToView(final WatchViewStub stub) {
        stub.setOnTouchListener(new View.OnTouchListener() {
            // If the finger moves farther than this many pixels along x, the release counts as a
            // swipe rather than a tap.
            static final int MIN_DISTANCE = 150;
            private float initialPosition;
            private float finalPosition;
            long then = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getPointerCount() > 1) {
                    if (!mDismissOverlay.isShown()) {
                        mDismissOverlay.show();
                    }
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The press time and x position are saved here so that ACTION_UP can classify
                    // the gesture.
                    then = System.currentTimeMillis();
                    initialPosition = event.getX();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    finalPosition = event.getX();
                    // Only the x distance is tested, so a swipe in either direction clears the
                    // input and counts a miss. For example, a press at x=20 and a release at 200
                    // gives 180, which is more than 150.
                    if (Math.abs(finalPosition - initialPosition) > MIN_DISTANCE) {
                        resetGuess();
                        handleMistake();
                    } else {
                        long now = System.currentTimeMillis();
                        // A press held longer than 140 ms is a dash; for example, 200 ms gives a
                        // dash and 100 ms gives a dot.
                        if (now - then > 140) {
                            currentInput = handleClickEvent(dash);
                        } else {
                            currentInput = handleClickEvent(dot);
                        }
                    }
                }
                // Move events and finished taps return false; only the down event and multi-finger
                // touches are consumed.
                return false;
            }
        });
    }

    private String handleClickEvent(char c) {
        // Once five symbols are in, further taps change nothing and a toast prompts a swipe. A new
        // toast appears only when none is visible, so repeated taps don't queue them.
        if (currentInput.length() >= MAX_INPUT_LENGTH) {
            if (mClearTextToast == null || !mClearTextToast.getView().isShown()) {
                mClearTextToast = Toast.makeText(MainActivity.this, "Swipe left to Clear", Toast.LENGTH_SHORT);
                mClearTextToast.show();
            }
            return currentInput;
        } else {
            currentInput += c;
            // Each new symbol repeats the lookup on the whole input, and checkProgress looks only
            // at the first character of the result.
            String guess = mMorseHelper.getString(currentInput);
            mCurrentMorseTextView.setText(currentInput);
            checkProgress(guess);
        }
        return currentInput;
    }

    private void createOrUpdateTimer(final int maxTime) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        createOrStartSecondIncrementer();
        // Ticks every TIMER_STEP ms, so the progress bar updates almost continuously.
        mTimer = new CountDownTimer(maxTime, TIMER_STEP) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is the remaining share of the time, as a percentage. With maxTime 4000
                // and 3000 ms left, floor(0.75 × 100) = 75.
                int progress = (int) Math.floor((millisUntilFinished / (double) maxTime) * 100);
                mProgressBar.setProgress(progress);

            }

            @Override
            public void onFinish() {
                // When one letter runs out of time, the whole round ends and the results go to
                // Finish.
                resetGuess();
                mTimer.cancel();
                startNewActivity(Finish.class);

            }
        }.start();
    }

    private void createOrStartSecondIncrementer() {
        // generateCharacter reaches this for every letter, so an existing counter keeps running
        // rather than restarting. onPause sets the field to null so that a new Timer gets built
        // here.
        if (mSecondTimer != null) {
            return;
        }
        mSecondTimer = new Timer();
        // Runs on the Timer's own thread, first after 1 s and then every 1 s.
        mSecondTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mSecondsPassed++;

            }
        }, 1000, 1000);
    }

    private void checkProgress(String guess) {
        // On a match the next letter is drawn before mTimePerLetter drops, so the cut applies from
        // the letter after that. For example, the next letter gets 4000 ms and the one after it
        // gets 3950.
        if (guess.charAt(0) == mCurrentCharacter) {
            generateCharacter();
            mTimePerLetter -= mtimePenaltyOnCorrect;
            mScore += LETTER_VALUE;
            mLetterCount++;
        }
    }

    private void resetGuess() {
        currentInput = "";
        mCurrentMorseTextView.setText(currentInput);
    }

    private void handleMistake() {
        mMisses++;
        mScore -= MISS_PENALTY;
    }

    private int getScore() {
        // Each miss takes one percent off the accuracy factor. For example, 30 misses gives 0.7,
        // which is then raised to 0.8.
        double missPercent = 1.0 - (0.01 * mMisses);
        // The accuracy bit cannot be less than 80%
        missPercent = missPercent < 0.8 ? 0.8 : missPercent;
        // The time bonus uses integer division. For example, with mScore 60, 20 s and 3 misses:
        // 100/20 = 5, plus 1 is 6; 60 × 6 = 360; 0.97 × 360 = 349.2, floored to 349. After 100 s
        // the multiplier becomes 1.
        return (int) Math.floor(missPercent * (mScore * ((100 / mSecondsPassed) + 1)));
    }

    private void startNewActivity(Class activity) {
        Intent intent = new Intent(this, activity);
        // Marks the round as done before the hand-off, so onStop's guard does not apply.
        mCompleted = true;
        intent.putExtra("score", getScore());
        intent.putExtra("time", mSecondsPassed);
        intent.putExtra("letters", mLetterCount);
        intent.putExtra("misses", mMisses);
        intent.putExtra("backgroundColor", mBackgroundColor);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops both timers. The seconds timer is also set to null, because a cancelled
        // java.util.Timer cannot take new tasks.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mSecondTimer != null) {
            mSecondTimer.cancel();
            mSecondTimer = null;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving in the middle of a round ends the activity instead of keeping a paused round.
        if (!mCompleted) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Back stops both timers and closes the activity without going to Finish.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mSecondTimer != null) {
            mSecondTimer.cancel();
        }
        finish();
    }
}
