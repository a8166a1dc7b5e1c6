/*
 * Plays one game through. A correctly keyed letter is taken and a new one shown, and a five-symbol
 * code of no letter is refused until a swipe clears it. When the game timer runs out, the game
 * opens the results screen with its counts, time and score. That screen shows them, and a tap or
 * back there starts a new game with the same color.
 */
package com.ixvonia.braedenyoung.mors;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void aGameCountsLettersAndMissesUntilTheTimeRunsOutThenFinishShowsThem() {
        // This is a wall-clock start: it bounds the time the game reports, since Gestures sleeps
        // in real time for each press.
        long started = System.currentTimeMillis();
        MainActivity game = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("backgroundColor", 0xff123456)).setup().get();
        game.findViewById(R.id.dismiss_overlay).performClick(); // the intro of the first use
        View screen = game.findViewById(R.id.main_view_stub);
        TextView morse = game.findViewById(R.id.currentMorse);

        char letter = text(game, R.id.currentLetter).charAt(0);
        Gestures.type(screen, new MorseHelper().getMorse(letter));
        // After a full correct code the input is emptied and one new letter is shown.
        assertEquals("", morse.getText().toString());
        assertEquals(1, text(game, R.id.currentLetter).length());

        letter = text(game, R.id.currentLetter).charAt(0);
        // Five dots spell no letter, but their prefixes E, I, S and H do. For a target in EISH,
        // five dashes are used instead, so no prefix along the way ever completes the current
        // letter.
        String neverTheLetter = "EISH".indexOf(letter) < 0 ? "\u2022\u2022\u2022\u2022\u2022" : "\u2212\u2212\u2212\u2212\u2212";
        Gestures.type(screen, neverTheLetter);
        // A sixth symbol is not added: the input keeps its five and a toast asks for a swipe.
        Gestures.tap(screen);
        assertEquals(neverTheLetter, morse.getText().toString());
        assertEquals("Swipe left to Clear", ShadowToast.getTextOfLatestToast());
        Gestures.swipe(screen);
        assertEquals("", morse.getText().toString());

        // Five seconds of device time end the game timer; only the device clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent results = shadowOf(game).getNextStartedActivity();
        assertEquals(Finish.class.getName(), results.getComponent().getClassName());
        assertEquals(1, results.getIntExtra("letters", -1));
        // The test made one correct letter and one wrong entry, which the swipe cleared.
        assertEquals(1, results.getIntExtra("misses", -1));
        int time = results.getIntExtra("time", -1);
        assertTrue(time <= 1 + (System.currentTimeMillis() - started) / 1000); // a letter doesn't count a second
        // Expected score: with a time of 3, 100 / 3 is 33 in integer division, so 0.99 * 15 * 34 =
        // 504.9, giving 504.
        assertEquals((int) Math.floor(0.99 * (30 - 15) * (100 / time + 1)), results.getIntExtra("score", -1));
        assertTrue(game.isFinishing());

        // The results intent goes into Finish as it is, so that screen shows exactly what the game
        // put in it.
        Finish finish = Robolectric.buildActivity(Finish.class, results).setup().get();
        assertEquals(results.getIntExtra("score", -1) + "", text(finish, R.id.scoreTextView));
        assertEquals(time + "", text(finish, R.id.timeTextView));
        assertEquals("1", text(finish, R.id.letterCountTextView));
        assertEquals("1", text(finish, R.id.missesTextView));
        // A tap on the results layout starts another game with the same background color.
        Gestures.tap(finish.findViewById(R.id.finishLayout));
        Intent again = shadowOf(finish).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(0xff123456, again.getIntExtra("backgroundColor", 0));

        // Back also starts a new game and finishes the results screen.
        finish.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        assertTrue(finish.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
