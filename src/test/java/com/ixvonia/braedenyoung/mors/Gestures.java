package com.ixvonia.braedenyoung.mors;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** A finger on a view: a quick tap, a press held past the dash threshold, a horizontal swipe. */
public final class Gestures {
    private Gestures() {
    }

    /**
     * No hold and no movement, so the view gets a dot.
     */
    public static void tap(View view) {
        touch(view, 0, 0);
    }

    /** A tap on a view as the window delivers it: through its parents, which see it too if the view lets it pass */
    public static void tapThrough(View view) {
        // The point is one pixel inside the view's top-left corner, so it hits the view itself
        // rather than its edge.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
    }

    /**
     * Held 200 ms, which the class comment takes to be past the dash threshold.
     */
    public static void press(View view) {
        touch(view, 200, 0);
    }

    /**
     * The finger goes up 300 pixels right of where it went down, with no hold.
     */
    public static void swipe(View view) {
        touch(view, 0, 300);
    }

    /** Taps a dot and presses a dash for each symbol of a dot/dash sequence */
    public static void type(View view, String morse) {
        // Any symbol other than the dot U+2022 is pressed as a dash.
        for (char symbol : morse.toCharArray()) {
            if (symbol == '\u2022') {
                tap(view);
            } else {
                press(view);
            }
        }
    }

    /** The app times a press by the wall clock, the timers by the device's: both go on while it's held */
    private static void touch(View view, long heldMillis, float distance) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A zero hold moves neither clock, so a tap takes no time on either.
        if (heldMillis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
            try {
                Thread.sleep(heldMillis);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The down event is at x = 0, so distance is the horizontal travel.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, distance, 0, 0));
    }
}
