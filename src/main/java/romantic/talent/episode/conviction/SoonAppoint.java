/*
 * RelativeLayout card made of text, image, seek-bar and layout children, which acts as its own
 * click listener. Each constructor stores the context before calling the private native
 * o000oOO0(Context), so that setup can use the field. The public o000oOO0(UiPark) overload,
 * setAccountStatus and OoOooO0 then fill and update the card natively.
 */
package romantic.talent.episode.conviction;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import fitness.discrimination.general.waste.OhShake;
import fitness.flower.success.disaster.UiPark;

import org.json.JSONObject;

import project.frequently.wedding.SpinningImageLayout;

public class SoonAppoint extends RelativeLayout implements View.OnClickListener {

    public Context context;


    public TextView tvTitle;
    public TextView rateView;
    public ImageView iconView;
    public ImageView closeView;
    public ImageView logoView;
    public TextView priceView;
    public SeekBar seekBar;
    public TextView amountView;
    public ImageView arrowView;

    public LayoutInflater inflater;
    public View divider;
    public SpinningImageLayout tracker;
    public ConstraintLayout rootLayout;

    public String TAG = "SoonAppoint";
    /**
     * Null until assigned, and no constructor assigns it, so readers must allow for no data yet.
     */
    public JSONObject jsonData = null;
    public OhShake shakeView;

    // Registers this class with the native layer
    static {
        s.O0000oO0(1865, SoonAppoint.class);
        ma.O0000oO0_1865_90(SoonAppoint.class);
    }

    public SoonAppoint(Context context) {
        super(context);

        this.context = context;
        o000oOO0(context);
    }

    public SoonAppoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        o000oOO0(context);
    }

    public SoonAppoint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        o000oOO0(context);
    }

    private native void o000oOO0(Context context);

    /**
     * Field initializers run after super returns but before the rest of the constructor body. So
     * status, statusText and selected already hold 0, empty and false when o000oOO0(Context) runs,
     * even though they are declared below it.
     */
    public int status = 0;
    public String statusText = "";
    public boolean selected = false;

    public native void o000oOO0(UiPark data);

    private native void ooO0OO(String state);

    public native void setAccountStatus(int accStatus);

    public native void OoOooO0();

    @Override
    public native void onClick(View view);



}
