// Stand-in for the Wear support library's DismissOverlayView, which isn't served here: a hidden overlay that
// shows its intro text on the app's first use only, and, once shown, closes its activity when tapped.
package android.support.wearable.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class DismissOverlayView extends TextView {
    private static final String PREFERENCES = "android.support.wearable.view.DismissOverlayView";
    private static final String INTRO_SHOWN = "introShown";
    private int mIntroText;
    private boolean mDismissing;

    public DismissOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xcc000000);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDismissing) {
                    ((Activity) getContext()).finish();
                } else {
                    setVisibility(GONE);
                }
            }
        });
    }

    public void setIntroText(int resId) {
        mIntroText = resId;
    }

    public void showIntroIfNecessary() {
        SharedPreferences preferences = getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!preferences.getBoolean(INTRO_SHOWN, false)) {
            preferences.edit().putBoolean(INTRO_SHOWN, true).apply();
            setText(mIntroText);
            setVisibility(VISIBLE);
        }
    }

    public void show() {
        mDismissing = true;
        // Shows a text cross, whereas the library's overlay shows its own dismiss button image.
        setText("\u2715");
        setVisibility(VISIBLE);
    }
}
