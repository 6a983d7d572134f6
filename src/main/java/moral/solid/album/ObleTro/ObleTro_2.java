/*
 * Activity built on BaseActivity whose loading indicator, layout, view setup and click handling
 * are all native. The Java code only declares the dialog, button, title, presenter and progress
 * views, plus dataSeq and dataId. The Handler, ShowResultListener and ReqCallBack classes in this
 * package each hold a final reference to one instance.
 */
package moral.solid.album.ObleTro;

import com.s.ma;
import com.s.s;

import android.view.View;
import android.widget.TextView;

import com.base.act.BaseActivity;

import congressional.heart.somewhere.pocket.HandBarrier;

public class ObleTro_2 extends BaseActivity {

    public HandBarrier dialog;
    public TextView sendBtn;
    public TextView titleView;
    public rifle.useful.adapt.ObleTro.ObleTro_2 presenter;
    public View progressBar;
    public int dataSeq;
    public String dataId;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(985, ObleTro_2.class);
        ma.O0000oO0_985_120(ObleTro_2.class);
    }

    /**
     * dialog and presenter start null, so each must be assigned before use. dataSeq starts at 0
     * and dataId starts empty rather than null.
     */
    public ObleTro_2() {
        dialog = null;
        presenter = null;
        dataSeq = 0;
        dataId = "";
    }

    static native void access$13100(ObleTro_2 participant);

    private native void o0O00OOo();

    private native void o0O0ooO();

    private native void oOo00OO();

    static native void access$13900(ObleTro_2 participant);

    @Override
    public native void showLoading();

    @Override
    public native void hideLoading();

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onClick(View view);
}
