/*
 * A LinearLayout that holds an icon, a title, a subtitle and a seek bar, plus a countdown timer of
 * the nested ObleTro_2 type. Each of the three constructors passes its context to the native init.
 * cancel and setVisibleView are native too.
 */
package project.frequently.complain;

import com.s.s;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.s.NativeClassHooks;

import java.lang.ref.WeakReference;

public class ConferenceThree extends LinearLayout {
    public ImageView iconView;
    /**
     * Starts empty rather than null, and progress starts at 0.
     */
    public String currentText = "";
    public int progress = 0;
    public SeekBar seekBar;
    public TextView titleView;
    public Activity mContext;
    public TextView subtitleView;
    /**
     * This is the nested CountDownTimer class, not the package-level ObleTro_2 click listener that
     * has the same simple name.
     */
    public ObleTro_2 countdownTimer;

    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1306, ConferenceThree.class);
        NativeClassHooks.bind1306(ConferenceThree.class);
    }

    public ConferenceThree(Context context) {
        super(context);
        init(context);
    }

    public ConferenceThree(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ConferenceThree(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    private native void init(Context context);

    public native void cancel();

    public native void setVisibleView(boolean b, String str, int i);

    /**
     * As an inner class, each instance keeps a reference to the ConferenceThree that created it.
     */
    public class ObleTro_2 extends CountDownTimer {
        public WeakReference<SeekBar> seekBarWeakReference;

        // Registers the native implementations of this class.
        static {
            s.O0000oO0(1305, ObleTro_2.class);
            NativeClassHooks.bind1305(ObleTro_2.class);
        }

        /**
         * CountDownTimer calls onTick about every interval ms until totalMillis have passed, then
         * calls onFinish. For example, 10000 and 1000 give roughly one tick a second for ten
         * seconds.
         */
        public ObleTro_2(SeekBar seekBar, long totalMillis, long interval) {
            super(totalMillis, interval);
            // The weak reference does not keep the SeekBar reachable, so get() may return null
            // once the view is gone.
            seekBarWeakReference = new WeakReference<>(seekBar);
        }

        @Override // android.os.CountDownTimer
        public native void onTick(long millisUntilFinished);

        @Override // android.os.CountDownTimer
        public native void onFinish();

        public native void beginCountdown();

    }
}
