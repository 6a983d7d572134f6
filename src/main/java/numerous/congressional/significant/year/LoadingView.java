/*
 * A RelativeLayout with public fields for a ProgressBar, a TextView for text and a further View.
 * Every constructor passes its context and attributes (null when built from code) to oo0Oo0o, and
 * setLoadingMessage and setViewVisibility take a message and an int type.
 */
package numerous.congressional.significant.year;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


public class LoadingView extends RelativeLayout {
    static {
        s.O0000oO0(1034, LoadingView.class);
        ma.O0000oO0_1034_60(LoadingView.class);
    }

    public LoadingView(Context context) {
        super(context);
        oo0Oo0o(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        oo0Oo0o(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        oo0Oo0o(context, attrs);
    }

    /**
     * These four fields have no initializers, so they stay null until assigned; this context field
     * is separate from the View's own getContext().
     */
    public Context context;
    public ProgressBar progressBar;
    public TextView loadingText;
    public View loadingView;

    public native void oo0Oo0o(Context context, AttributeSet attrs);

    public native void setLoadingMessage(String message);

    public native void setViewVisibility(int type);
}
