/*
 * Checks the home screen's two launches under Robolectric. A first launch with no stored
 * preferences hands over to the walkthrough's splash screen with a nonzero background color and
 * finishes. A later launch shows the stored difficulty, saves the one picked and starts the game
 * with the color it was given. The second test writes the app's default preferences before it
 * builds the activity.
 */
package com.ixvonia.braedenyoung.mors;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixvonia.braedenyoung.mors.tutorial.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * These are the test application's default preferences. The keys come from string resources,
     * so the test reads and writes the same names the app uses.
     */
    private final SharedPreferences mPreferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void firstLaunchOpensTheWalkthrough() {
        // setup() runs the activity through create, start and resume, so any screen Home starts on
        // launch is already recorded here.
        Home home = Robolectric.buildActivity(Home.class).setup().get();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        // Zero is the fallback for a missing extra, so any color the walkthrough gets passes.
        assertNotEquals(0, next.getIntExtra("backgroundColor", 0));
        assertTrue(home.isFinishing());
        RadioGroup difficulties = home.findViewById(R.id.difficultyRadioGroup);
        // With no stored difficulty, the second radio button is the checked one.
        assertTrue(((RadioButton) difficulties.getChildAt(1)).isChecked());
    }

    @Test
    public void startStoresTheChosenDifficultyAndStartsTheGame() {
        // commit() writes at once, so the values are in place before Home reads them. Setting
        // firstboot to false skips the walkthrough.
        mPreferences.edit().putBoolean(RuntimeEnvironment.getApplication().getString(R.string.firstboot), false)
                .putInt(RuntimeEnvironment.getApplication().getString(R.string.difficulty), 4).commit();
        Home home = Robolectric.buildActivity(Home.class,
                new Intent().putExtra("backgroundColor", 0xff123456)).setup().get();
        RadioGroup difficulties = home.findViewById(R.id.difficultyRadioGroup);
        // A stored 4 checks index 3, and picking index 4 stores 5: the stored value is one more
        // than the button's index.
        assertTrue(((RadioButton) difficulties.getChildAt(3)).isChecked());

        difficulties.getChildAt(4).performClick();
        Gestures.tap(home.findViewById(R.id.startMorseButton));

        assertEquals(5, mPreferences.getInt(home.getString(R.string.difficulty), -1));
        // Starting a game resets the games-since-last-ad count to zero. The -1 would come back
        // only if the key had never been written.
        assertEquals(0, mPreferences.getInt(home.getString(R.string.gamesSinceLastAd), -1));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The color Home received is passed on unchanged to the game.
        assertEquals(0xff123456, next.getIntExtra("backgroundColor", 0));
        assertTrue(home.isFinishing());
    }
}
