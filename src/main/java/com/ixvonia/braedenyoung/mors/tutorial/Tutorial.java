/*
 * Runs a full-screen, step-by-step Morse input walkthrough in which the integer mCurrentState both
 * picks the hint text and decides what each touch does. A single touch listener on the root layout
 * sorts each gesture on release: a horizontal swipe (from state 6 on) clears the input, a press
 * longer than 150 ms is a dash, and anything shorter is a dot. Early states only reveal views one
 * at a time, while later states append symbols through handleClickEvent, which decodes them with
 * MorseHelper and hands the letter to checkProgress. checkProgress walks through currentWord,
 * refreshes the tutor and word coloring, and calls tutorialComplete after the last letter, which
 * clears the first-boot preference and opens Home with the same background color.
 */
package com.ixvonia.braedenyoung.mors.tutorial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvonia.braedenyoung.mors.ColorWheel;
import com.ixvonia.braedenyoung.mors.Home;
import com.ixvonia.braedenyoung.mors.MorseHelper;
import com.ixvonia.braedenyoung.mors.R;

public class Tutorial extends AppCompatActivity {

  public static final String TAG = SplashScreen.class.getSimpleName();
  /**
   * handleClickEvent stops appending once the current input holds this many symbols and shows a
   * "Swipe to Clear" toast instead.
   */
  private static final int MAX_INPUT_LENGTH = 5;
  /**
   * Tick interval in milliseconds shared by every CountDownTimer in this activity.
   */
  private static final int TIMER_STEP = 100;
  /**
   * Zero means no color was supplied; onCreate then replaces it, and the final value is passed on
   * to Home.
   */
  private int mBackgroundColor = 0;
  private TextView mCurrentLetterTextView;
  private TextView mCurrentMorseTextView;
  private TextView mWordTextView;
  private TextView mTutorTextView;
  private TextView mHintTextView;
  private TextView mGetStartedTextView;
  private View mTutorHighlight;
  private Animation mFadeIn;
  private Animation mFadeOut;
  private ProgressBar mTutorTimer;
  /**
   * Walkthrough step: 0 intro, 1 word shown, 2 tutor shown, 3 timer shown, 4 waiting for a tap, 5
   * waiting for a hold, 6 first letter done, 7 mistaken input inserted, 8 free play until the word
   * is finished.
   */
  private int mCurrentState = 0;
  /**
   * Drives the countdown ring; it is created when leaving state 2 and cancelled on completion or
   * back press.
   */
  CountDownTimer mTimer;
  /**
   * Indexed by mCurrentState; the text is copied into the hint view when mFadeIn starts.
   */
  private String[] hints = new String[]{"",
          "This is the word you're encoding.",
          "Here's your tutor, it gives you the morse code representation of the letter you're on."
                  + "\n\nTap for dots, press and hold for a fraction of a second for dashes.",
          "This ring is the timer to complete the current word. " +
                  "The time changes based on the word length and difficulty setting.",
          "Try tapping to send a dot.",
          "Good. Your input is shown in the center of the timer. Now press and hold for a " +
                  "fraction of a second to make a dash.",
          "Great! You've completed your first letter. Your progress is shown above on your current word.",
          "Now let's say you slip and send a dot when you meant to send a dash. " +
                  "Just swipe away the bad input and keep going.",
          "Excellent, now you know everything you need to get started. " +
                  "Complete the rest of this word to finish the tutorial."
  };


  /**
   * Dot and dash symbols entered for the current letter, built from the dot and dash chars below
   * and emptied after each correct letter or swipe.
   */
  private String currentInput = "";
  private String currentWord = "";
  /**
   * Position in currentWord of the letter being entered; every character before it is already
   * completed.
   */
  private int currentLetterIndex = 0;
  private MorseHelper mMorseHelper = new MorseHelper();
  private char dot = '\u2022';
  private char dash = '\u2212';
  /**
   * Both toasts are kept so that a new one is not created while the previous one is still on
   * screen.
   */
  private Toast mClearTextToast;
  private Toast mWrongInputToast;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //set transition animation
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    //set the view
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.tutorial);

    final RelativeLayout layout = findViewById(R.id.tutorialLayout);
    //get the background color
    Bundle bundle = getIntent().getExtras();
    // The color comes from the "backgroundColor" extra; when the extra is absent or holds 0, the
    // ColorWheel color is used instead.
    if (bundle != null) {
      mBackgroundColor = bundle.getInt("backgroundColor");
    }
    if (mBackgroundColor == 0) {
      ColorWheel wheel = new ColorWheel();
      mBackgroundColor = wheel.getColor();
    }
    layout.setBackgroundColor(mBackgroundColor);

    //populate guess textviews
    mCurrentLetterTextView = findViewById(R.id.tutorialCurrentLetter);
    mCurrentMorseTextView = findViewById(R.id.tutorialCurrentMorse);
    // Both guess views start empty until the first symbol is entered.
    currentInput = "";
    mCurrentLetterTextView.setText(currentInput);
    mCurrentMorseTextView.setText(currentInput);

    mGetStartedTextView = findViewById(R.id.getStartedTextView);
    mHintTextView = findViewById(R.id.hintTextView);
    mWordTextView = findViewById(R.id.tutorialCurrentWordTextView);
    mTutorTextView = findViewById(R.id.tutorialTutorTextField);

    mFadeIn = new AlphaAnimation(0, 1);
    mFadeIn.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // mFadeIn is shared by every view, so fading in any view rewrites the hint with
        // hints[mCurrentState]; callers must update the state before starting the animation.
        mHintTextView.setText(hints[mCurrentState]);
      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    mFadeIn.setDuration(1000);

    mFadeOut = new AlphaAnimation(1, 0);
    mFadeOut.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    mFadeOut.setDuration(1000);

    // Fixed practice word; checkProgress compares against the upper-cased letter, so the
    // lower-case letters still match decoded letters.
    currentWord = "Awesome";
    // updateWordAndTutor sets plain text, which drops any span, so adjustCompletedCharacterLength
    // must run after it to reapply the coloring.
    updateWordAndTutor();
    adjustCompletedCharacterLength();
    addClickListenersToView(layout);

    // Starting mFadeIn here also fills the hint view with hints[0] while it is still hidden.
    mGetStartedTextView.startAnimation(mFadeIn);
    mGetStartedTextView.setVisibility(View.VISIBLE);
  }

  private void addClickListenersToView(final RelativeLayout layout) {

    mCurrentLetterTextView = findViewById(R.id.tutorialCurrentLetter);
    mCurrentMorseTextView = findViewById(R.id.tutorialCurrentMorse);

    layout.setOnTouchListener(new View.OnTouchListener() {
      private float initialPosition;
      private float finalPosition;
      long then = 0;
      final static int MIN_DISTANCE = 150;

      // ACTION_DOWN records the start time and x position; returning true there keeps this view
      // receiving the rest of the gesture, including ACTION_UP.
      public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          then = System.currentTimeMillis();
          initialPosition = event.getX();
          return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          finalPosition = event.getX();
          // Only horizontal travel counts, measured in raw pixels; for example, down at x=400 and
          // up at x=200 gives -200.
          float sweepThrough = finalPosition - initialPosition;

          // A swipe is accepted only from state 6 on, when |sweepThrough| exceeds 150 px. In
          // earlier states the same gesture falls through to the duration check instead.
          if (mCurrentState >= 6 && Math.abs(sweepThrough) > MIN_DISTANCE) {

            resetGuess();

            // State 7 is the inserted mistake waiting to be swiped away; advancing to 8 before
            // fading in shows the last hint.
            if (mCurrentState == 7) {
              mCurrentState += 1;


              mHintTextView.startAnimation(mFadeOut);
              mHintTextView.startAnimation(mFadeIn);
            }

          } else if (System.currentTimeMillis() - then > 150) {
            switch (mCurrentState) {
              case 0:
                mGetStartedTextView.startAnimation(mFadeOut);
                mGetStartedTextView.setVisibility(View.GONE);
                mWordTextView.startAnimation(mFadeIn);
                mWordTextView.setVisibility(View.VISIBLE);
                mHintTextView.startAnimation(mFadeIn);
                mHintTextView.setVisibility(View.VISIBLE);
                mCurrentState++;
                break;
              case 1:
                mTutorTextView.startAnimation(mFadeIn);
                mTutorTextView.setVisibility(View.VISIBLE);
                mTutorHighlight = findViewById(R.id.tutorHighlight);
                mTutorHighlight.startAnimation(mFadeIn);
                mTutorHighlight.setVisibility(View.VISIBLE);
                mCurrentState++;

                mHintTextView.startAnimation(mFadeOut);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHintTextView.getLayoutParams();
                // The margin is converted from dp to pixels using the display density; at a
                // density of 2.0, 290 dp becomes 580 px.
                params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        290, getResources().getDisplayMetrics());
                mHintTextView.setLayoutParams(params);
                mHintTextView.startAnimation(mFadeIn);
                break;
              case 2:
                mHintTextView.startAnimation(mFadeOut);
                mTutorTimer = findViewById(R.id.tutorialCountdownTimer);
                mTutorTimer.startAnimation(mFadeIn);
                mTutorTimer.setVisibility(View.VISIBLE);
                mCurrentState++;

                mHintTextView.startAnimation(mFadeOut);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mHintTextView.getLayoutParams();
                params1.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        30, getResources().getDisplayMetrics());
                mHintTextView.setLayoutParams(params1);
                mHintTextView.startAnimation(mFadeIn);

                // The tutorial ring runs for 100 seconds and empties from 100 toward 0 over that
                // time.
                final int maxTimeInMillis = 100000;
                createOrUpdateTimer(maxTimeInMillis);
                break;
              case 3:
                mCurrentState++;

                mHintTextView.startAnimation(mFadeOut);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mHintTextView.getLayoutParams();
                params2.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        45, getResources().getDisplayMetrics());
                mHintTextView.setLayoutParams(params2);
                mHintTextView.startAnimation(mFadeIn);
                break;
              case 4:
                // State 4 expects a tap, so a long press only shows a corrective toast and leaves
                // the state unchanged.
                if(mWrongInputToast == null || !mWrongInputToast.getView().isShown()) {
                  mWrongInputToast = Toast.makeText(Tutorial.this,
                          "Held that for too long, try a quick tap", Toast.LENGTH_SHORT);
                  mWrongInputToast.show();
                }
                break;
              case 5:
                // Appends the dash after the dot entered in state 4. If MorseHelper decodes the
                // pair to the first letter, checkProgress advances the index and clears the input
                // before the state becomes 6.
                currentInput = handleClickEvent(dash);
                mCurrentState++;

                mHintTextView.startAnimation(mFadeOut);
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) mHintTextView.getLayoutParams();
                params3.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        30, getResources().getDisplayMetrics());
                mHintTextView.setLayoutParams(params3);
                mHintTextView.startAnimation(mFadeIn);

                //after a pause, fill in a mistaken input for the user to swipe away
                new CountDownTimer(4500, TIMER_STEP) {
                  @Override
                  public void onTick(long l) {
                  }

                  @Override
                  public void onFinish() {
                    mCurrentState++;
                    mCurrentLetterTextView.startAnimation(mFadeOut);
                    mCurrentMorseTextView.startAnimation(mFadeOut);
                    mHintTextView.startAnimation(mFadeOut);
                    currentInput = "" + dash + dot + dash;
                    currentInput = handleClickEvent(dot);
                    mCurrentLetterTextView.startAnimation(mFadeIn);
                    mCurrentMorseTextView.startAnimation(mFadeIn);
                    mHintTextView.startAnimation(mFadeIn);
                  }
                }.start();
                break;
              default:
                // From state 6 on, a long press simply appends a dash.
                currentInput = handleClickEvent(dash);
                break;
            }
            return true;
          } else {
            Log.d(TAG, "TAP OCCURRED - current state : " + mCurrentState);
            switch (mCurrentState) {
              case 0:
                mGetStartedTextView.startAnimation(mFadeOut);
                mGetStartedTextView.setVisibility(View.GONE);
                mWordTextView.startAnimation(mFadeIn);
                mWordTextView.setVisibility(View.VISIBLE);
                mHintTextView.startAnimation(mFadeIn);
                mHintTextView.setVisibility(View.VISIBLE);
                mCurrentState++;
                break;
              case 1:
                mTutorTextView.startAnimation(mFadeIn);
                mTutorTextView.setVisibility(View.VISIBLE);
                mTutorHighlight = findViewById(R.id.tutorHighlight);
                mTutorHighlight.startAnimation(mFadeIn);
                mTutorHighlight.setVisibility(View.VISIBLE);
                mCurrentState++;

                mHintTextView.startAnimation(mFadeOut);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHintTextView.getLayoutParams();
                params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        290, getResources().getDisplayMetrics());
                mHintTextView.setLayoutParams(params);
                mHintTextView.startAnimation(mFadeIn);
                break;
              case 2:
                mHintTextView.startAnimation(mFadeOut);
                mTutorTimer = findViewById(R.id.tutorialCountdownTimer);
                mTutorTimer.startAnimation(mFadeIn);
                mTutorTimer.setVisibility(View.VISIBLE);
                mCurrentState++;

                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mHintTextView.getLayoutParams();
                params1.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        30, getResources().getDisplayMetrics());
                mHintTextView.setLayoutParams(params1);
                mHintTextView.startAnimation(mFadeIn);

                final int maxTimeInMillis = 100000;
                createOrUpdateTimer(maxTimeInMillis);
                break;
              case 3:
                mCurrentState++;

                mHintTextView.startAnimation(mFadeOut);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mHintTextView.getLayoutParams();
                params2.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        45, getResources().getDisplayMetrics());
                mHintTextView.setLayoutParams(params2);
                mHintTextView.startAnimation(mFadeIn);
                break;
              // State 5 expects a hold, so a tap only shows a toast and leaves the state
              // unchanged.
              case 5:
                if(mWrongInputToast == null || !mWrongInputToast.getView().isShown()) {
                  mWrongInputToast = Toast.makeText(Tutorial.this,
                          "Try holding for a little longer", Toast.LENGTH_SHORT);
                  mWrongInputToast.show();
                }
                break;
              case 4:
                // The state is incremented before the fade-in so that the hint view shows
                // hints[5]; the dot entered here is the first half of the first letter.
                mCurrentState++;
                currentInput = handleClickEvent(dot);

                mHintTextView.startAnimation(mFadeOut);
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) mHintTextView.getLayoutParams();
                params3.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        30, getResources().getDisplayMetrics());
                mHintTextView.setLayoutParams(params3);
                mHintTextView.startAnimation(mFadeIn);
                break;
              default:
                // From state 6 on, a tap simply appends a dot.
                currentInput = handleClickEvent(dot);
                break;
            }
          }
        }
        // Swipes and taps reach this line after ACTION_UP has been handled; other actions such as
        // ACTION_MOVE are not consumed.
        return false;
      }
    });
  }

  private void createOrUpdateTimer(final int maxTime) {

    // Cancelling any earlier timer keeps a single timer updating the ring.
    if (mTimer != null) {
      mTimer.cancel();
    }

    final ProgressBar progressBar = findViewById(R.id.tutorialCountdownTimer);
    mTimer = new CountDownTimer(maxTime, TIMER_STEP) {

      @Override
      public void onTick(long millisUntilFinished) {
        // Progress is the remaining share as a whole percentage; 75000 ms left of 100000 gives
        // floor(75.0) = 75.
        int progress = (int) Math.floor((double) millisUntilFinished / maxTime
                * 100);
        progressBar.setProgress(progress);
      }

      @Override
      public void onFinish() {
        mTimer.cancel();
      }
    }.start();
  }

  private String handleClickEvent(char input) {
    // At five symbols the input is returned unchanged, and a toast is shown only if none is
    // already visible.
    if (currentInput.length() >= MAX_INPUT_LENGTH) {
      if(mClearTextToast == null || !mClearTextToast.getView().isShown()) {
        mClearTextToast = Toast.makeText(Tutorial.this, "Swipe to Clear", Toast.LENGTH_SHORT);
        mClearTextToast.show();
      }
      return currentInput;
    } else {
      currentInput += input;
    }
    // checkProgress may call resetGuess, which empties currentInput. The length check then clears
    // the letter view instead of showing a guess that was already accepted.
    String guess = mMorseHelper.getString(currentInput);
    checkProgress(guess);
    if (currentInput.length() <= 0) {
      mCurrentLetterTextView.setText(currentInput);
    } else {
      mCurrentLetterTextView.setText(guess);
    }
    mCurrentMorseTextView.setText(currentInput);

    // Callers assign this return value back to currentInput, which leaves it unchanged.
    return currentInput;
  }

  private void resetGuess() {
    currentInput = "";
    mCurrentLetterTextView.setText(currentInput);
    mCurrentMorseTextView.setText(currentInput);
  }

  private void checkProgress(String input) {
    // Once every letter is done, further input is ignored here.
    if (currentLetterIndex >= currentWord.length())
      return;
    // Only the first character of the decoded guess is compared with the expected letter; for
    // example, at index 0 of "Awesome" the guess must start with 'A'.
    if(input.charAt(0) == Character.toUpperCase(currentWord
            .charAt(currentLetterIndex))) {
      currentLetterIndex += 1;
      resetGuess();
      // Finishing the last letter ends the tutorial before the word or tutor views are refreshed,
      // so they are never indexed past the end.
      if(currentLetterIndex >= currentWord.length()) {
        tutorialComplete();
        return;
      } else if (currentWord.charAt(currentLetterIndex) == '\'') {
        currentLetterIndex += 1;
      }
      updateWordAndTutor();
      adjustCompletedCharacterLength();
    }
  }

  private void adjustCompletedCharacterLength() {

    // The text is re-set as SPANNABLE so it can be cast to Spannable and colored in place.
    mWordTextView.setText(currentWord, TextView.BufferType.SPANNABLE);
    Spannable span = (Spannable) mWordTextView.getText();
    // Letters not yet entered are colored white, while completed ones keep the view's own color;
    // at index 2 of "Awesome", "esome" turns white and "Aw" does not.
    span.setSpan(new ForegroundColorSpan(Color.WHITE), currentLetterIndex, currentWord.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  private void updateWordAndTutor() {
    mWordTextView.setText(currentWord);
    // currentLetterIndex must be below the word length; checkProgress calls this only after
    // confirming that.
    mTutorTextView.setText(mMorseHelper.getMorse(Character.toUpperCase(currentWord
            .charAt
                    (currentLetterIndex))));
  }

  private void tutorialComplete() {

    mHintTextView.startAnimation(mFadeOut);
    // mTutorHighlight and mTimer are set by this point because letters are entered only from state
    // 4 on, after states 1 and 2 have created them.
    mTutorHighlight.startAnimation(mFadeOut);
    mWordTextView.startAnimation(mFadeOut);
    mTutorTextView.startAnimation(mFadeOut);
    mCurrentLetterTextView.startAnimation(mFadeOut);
    mCurrentMorseTextView.startAnimation(mFadeOut);
    if(mTutorTimer != null) {
      mTutorTimer.startAnimation(mFadeOut);
      mTutorTimer.setVisibility(View.INVISIBLE);
    }

    mTutorHighlight.setVisibility(View.INVISIBLE);
    mHintTextView.setVisibility(View.INVISIBLE);
    mWordTextView.setVisibility(View.INVISIBLE);
    mTutorTextView.setVisibility(View.INVISIBLE);
    mCurrentLetterTextView.setVisibility(View.INVISIBLE);
    mCurrentMorseTextView.setVisibility(View.INVISIBLE);

    mGetStartedTextView.setText("Great!");
    mGetStartedTextView.startAnimation(mFadeIn);
    mGetStartedTextView.setVisibility(View.VISIBLE);

    mTimer.cancel();

    // A 2.5 second pause lets "Great!" stay visible before the first-boot flag is cleared with
    // commit, which writes synchronously. Home then starts with the same background color.
    new CountDownTimer(2500, TIMER_STEP) {
      @Override
      public void onTick(long l) {
      }

      @Override
      public void onFinish() {
        //turn off first boot flag so tutorial doesn't get shown again
        SharedPreferences.Editor preferenceEditor = PreferenceManager
                .getDefaultSharedPreferences(getBaseContext()).edit();
        preferenceEditor.putBoolean(getString(R.string.firstboot), false);
        preferenceEditor.commit();

        Intent intent = new Intent(Tutorial.this, Home.class);
        intent.putExtra("backgroundColor", mBackgroundColor);
        finish();
        startActivity(intent);
      }
    }.start();
  }


  /**
   * The countdown is stopped so its ticks no longer run after the activity finishes; the
   * first-boot preference is left untouched and Home is not started.
   */
  public void onBackPressed() {
    if (mTimer != null) {
      mTimer.cancel();
    }
    finish();
  }

}
