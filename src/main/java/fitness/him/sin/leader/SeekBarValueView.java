/*
 * A composite layout that pairs a seek bar with title and value text views. All three constructors
 * store the context and then call the same native initializer, so every way of creating the view
 * gets identical setup. Formatting the value, setting range and progress, and wiring listeners are
 * all implemented natively. Callers can attach a raw seek bar listener or a listener that receives
 * the value as a string.
 */
package fitness.him.sin.leader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.s.ma;
import com.s.s;

public class SeekBarValueView extends RelativeLayout {

    public Context context;
    public TextView valueView, titleView;
    public SeekBar seekBar;
    /**
     * Progress held by the view; starts at zero.
     */
    public int progress = 0;
    public OnValueChangedListener listener;
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    static {
        // binds the native implementations of this class
        s.O0000oO0(298, SeekBarValueView.class);
        ma.O0000oO0_298_130(SeekBarValueView.class);
    }

    public SeekBarValueView(Context context) {
        super(context);
        this.context = context;
        Oo000o0(context);
    }

    public SeekBarValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Oo000o0(context);
    }

    public SeekBarValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Oo000o0(context);
    }

    private native void Oo000o0(Context context);

    /**
     * Static entry point that takes the target view and a progress value explicitly rather than
     * acting on this.
     */
    static native void access$13100(SeekBarValueView view, int progress);

    public native void setData(String title);


    private native void setText(String value);

    /**
     * Takes the maximum, whether the value is shown as a percent, and the unit string shown with
     * it.
     */
    public native void setDataValue(int max, boolean isPercent, String valueUnit);

    public native void setProgress(int progress);

    public native void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener);

    public native void setOnValueChangedListener(OnValueChangedListener listener);

    private native void oooooo(int progress);


    @Override
    public native void setEnabled(boolean state);

    /**
     * Receives the value as a string, not the raw integer progress.
     */
    public interface OnValueChangedListener {
        void onValueChanged(String value);
    }

}
