/*
 * LinearLayout that pairs a SmoothProgressBar with a progress TextView. Both setPbProgressbar and
 * init are native. ProgressBarListener links the bar's progress callback back to this view, and
 * initialized starts out false.
 */
package fitness.discrimination.general.climate;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;


import fitness.discrimination.treaty.accompany.SmoothProgressBar;

public class ProgressBarView extends LinearLayout {
    public TextView tvProgress;
    public Context context;
    public String TAG = "jordan";
    public boolean initialized = false;
    public SmoothProgressBar progressBar;

    static {
        s.O0000oO0(167, ProgressBarView.class);
        ma.O0000oO0_167_50(ProgressBarView.class);
    }

    public native void setPbProgressbar(int progressbar);

    public ProgressBarView(Context context) {
        super(context);
    }


    /**
     * Android's layout inflater uses this constructor. It logs a fixed message and then calls
     * init. The one- and three-argument constructors do not call init, so views built through them
     * have not run it.
     */
    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        team.damage.attend.LogUtil.i(TAG,"NuclearIndependence-2");
        init(context);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private native void init(Context context);
}
