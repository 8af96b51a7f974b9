// Stand-in for the wearable support library's WatchViewStub, which no registry here serves: only what ScoreHistory calls.
package android.support.wearable.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fendebex.hungrysnakefree.R;

/**
 * Inflates its round layout on a round screen and its rect layout otherwise, once it is attached,
 * then tells the listener.
 */
public class WatchViewStub extends FrameLayout {

    public interface OnLayoutInflatedListener {
        void onLayoutInflated(WatchViewStub stub);
    }

    private final int rectLayout, roundLayout;
    private OnLayoutInflatedListener listener;
    private boolean inflated;

    public WatchViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WatchViewStub);
        rectLayout = a.getResourceId(R.styleable.WatchViewStub_rectLayout, 0);
        roundLayout = a.getResourceId(R.styleable.WatchViewStub_roundLayout, 0);
        a.recycle();
    }

    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.listener = listener;
        if (inflated && listener != null) {
            listener.onLayoutInflated(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!inflated) {
            // This stub takes roundness from the configuration, unlike the library, which decides
            // from window insets.
            boolean round = getResources().getConfiguration().isScreenRound();
            LayoutInflater.from(getContext()).inflate(round ? roundLayout : rectLayout, this);
            inflated = true;
            if (listener != null) {
                listener.onLayoutInflated(this);
            }
        }
    }
}
