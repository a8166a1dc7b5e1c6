/*
 * Walks the chain of activities from the package's launch intent. Each intent is resolved to an
 * activity class, and that activity is built and set up with the intent. Its visible view tree is
 * printed, and the intent it started becomes the next target. The loop ends when an activity
 * starts nothing.
 */
package com.ixvonia.braedenyoung.mors;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host (the README's start command; not one of the tests): launches the launcher
 * activity as a device's launcher does, then each activity it starts, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            // asSubclass throws if the resolved class is not an Activity, and the method's throws
            // clause lets that through.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(target.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + target.activityInfo.name + (activity.isFinishing() ? " (finished)" : ""));
            // android.R.id.content holds the activity's own layout, so the window decoration above
            // it is left out.
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
            // Only the first activity that each one started is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped, along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName()
                + ((view.getId() & 0xff000000) != 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "");
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
            line += " (checked)";
        }
        System.out.println(line);
        // Children print depth-first, two more spaces in per level.
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index), indent + "  ");
            }
        }
    }
}
