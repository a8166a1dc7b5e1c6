// Stand-in for the Wear support library's WatchViewStub, which isn't served here: a frame that holds the
// screen's views as its layout declares them, and hands itself to its listener once they exist.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WatchViewStub extends FrameLayout {

    public interface OnLayoutInflatedListener {
        void onLayoutInflated(WatchViewStub stub);
    }

    public WatchViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stub's views are inflated with it, so the listener is told at once. */
    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        listener.onLayoutInflated(this);
    }
}
