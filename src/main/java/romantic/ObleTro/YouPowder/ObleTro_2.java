/*
 * Activity built on a token base class. It holds a presenter, eleven text views and a seek bar.
 * Every lifecycle, click and token hook it overrides is native. The listener and callback classes
 * in this package each keep a reference to one instance of it as their host.
 */
package romantic.ObleTro.YouPowder;

import com.s.ma;
import com.s.s;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;


public class ObleTro_2 extends moral.YouPowder.CarTouch.BaseTokenActivity {

    public View contentView;

    public String TAG = "FollowingRapidlyActivity";

    public mail.ObleTro.CarTouch.ObleTro_2 presenter;

    public TextView titleText;
    public TextView nameText;
    public TextView levelText;
    public TextView scoreText;
    public TextView rankText;
    public SeekBar progressBar;
    public TextView followCountText;
    public TextView fansCountText;
    public TextView likeCountText;
    public TextView kycStatusText;
    public TextView followText;

    static {
        s.O0000oO0(1769, ObleTro_2.class);
        ma.O0000oO0_1769_120(ObleTro_2.class);
    }

    static native void access$13100(ObleTro_2 activity);

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void onClick(View v);

    @Override
    public native void initViewData();

    @Override
    public native void getTokenSuccess();

    /**
     * Receives results from activities this screen started, told apart by requestCode and
     * resultCode.
     */
    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    public native void gm();

    /**
     * Takes the target view as an argument, so one method can fill any of the count text views.
     */
    private native void oo0Oo0o(int number, TextView targetView);

    private native void setKYCStatus();

    private native void o0O0OO0O(int relation);

}
