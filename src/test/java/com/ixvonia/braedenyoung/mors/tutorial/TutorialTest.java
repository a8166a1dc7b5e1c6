/*
 * Walks the first-use path. A tap on the splash screen opens the explanation, and a tap there
 * opens the tutorial. A tap on either screen's image, sent down through the window, starts the
 * next screen only once. The tutorial is stepped through with taps, then an A is typed after a
 * too-long press is refused. A wrong entry is filled in by a timer and swiped away, and the rest
 * of AWESOME is typed, after which the tutorial clears the first-boot flag and opens Home.
 */
package com.ixvonia.braedenyoung.mors.tutorial;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.ixvonia.braedenyoung.mors.Gestures;
import com.ixvonia.braedenyoung.mors.Home;
import com.ixvonia.braedenyoung.mors.MorseHelper;
import com.ixvonia.braedenyoung.mors.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void aTouchLeadsFromTheSplashScreenThroughTheExplanationToTheTutorial() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Gestures.tap(splash.findViewById(R.id.splashScreenLayout));
        // Robolectric records started activities instead of running them, so each next screen is
        // built here from the recorded intent.
        Intent explanationIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Explanation.class.getName(), explanationIntent.getComponent().getClassName());

        Explanation explanation = Robolectric.buildActivity(Explanation.class, explanationIntent).setup().get();
        Gestures.tap(explanation.findViewById(R.id.explanationLayout));
        assertEquals(Tutorial.class.getName(), shadowOf(explanation).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheImageStartsTheNextScreenOnce() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Gestures.tapThrough(splash.findViewById(R.id.tutorialImageView));
        assertEquals(Explanation.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Polling again gives null: the tap through the image and its parents started one
        // activity, not two.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // This is built with no intent, unlike the first test, so the explanation does not depend
        // on one.
        Explanation explanation = Robolectric.buildActivity(Explanation.class).setup().get();
        Gestures.tapThrough(explanation.findViewById(R.id.explanationImageView));
        assertEquals(Tutorial.class.getName(), shadowOf(explanation).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(explanation).getNextStartedActivity());
    }

    @Test
    public void theTutorialWalksItsStepsAndTheWordThenOpensHome() {
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        View screen = tutorial.findViewById(R.id.tutorialLayout);
        TextView morse = tutorial.findViewById(R.id.tutorialCurrentMorse);
        TextView tutor = tutorial.findViewById(R.id.tutorialTutorTextField);

        Gestures.tap(screen); // the word and a hint
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.tutorialCurrentWordTextView).getVisibility());
        Gestures.tap(screen); // the tutor
        assertEquals(View.VISIBLE, tutor.getVisibility());
        Gestures.tap(screen); // the timer
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.tutorialCountdownTimer).getVisibility());
        Gestures.tap(screen); // asks for a dot
        // A held press where a dot is asked for is refused with a toast and adds nothing.
        Gestures.press(screen);
        assertEquals("Held that for too long, try a quick tap", ShadowToast.getTextOfLatestToast());
        assertEquals("", morse.getText().toString());
        Gestures.tap(screen);
        assertEquals("\u2022", morse.getText().toString());
        // Dot then dash is A, and the tutor then shows the code of W, the next letter of the word.
        Gestures.press(screen); // completes the A
        assertEquals(new MorseHelper().getMorse('W'), tutor.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500)); // a wrong input is filled in
        assertEquals("\u2212\u2022\u2212\u2022", morse.getText().toString());
        // The swipe clears the filled-in entry, so typing goes on from W.
        Gestures.swipe(screen);
        assertEquals("", morse.getText().toString());

        // With A already typed, W, E, S, O, M and E complete AWESOME.
        for (char letter : "WESOME".toCharArray()) {
            Gestures.type(screen, new MorseHelper().getMorse(letter));
        }
        assertEquals("Great!", ((TextView) tutorial.findViewById(R.id.getStartedTextView)).getText().toString());
        // After 2.5 s of device time the tutorial has stored firstboot as false, so the default of
        // true in the next check is not what comes back, and it has started Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(tutorial)
                .getBoolean(tutorial.getString(R.string.firstboot), true));
        assertEquals(Home.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }
}
