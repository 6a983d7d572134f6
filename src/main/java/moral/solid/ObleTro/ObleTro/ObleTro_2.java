/*
 * Activity built on BaseTokenActivity whose layout, view setup, click handling, resume, token
 * success, quote sending and registerRxBus all have native bodies, as do its other helpers. The
 * Java code only declares view references and working state and gives that state its starting
 * values in the constructor. Every helper class in this package keeps a final reference to one
 * instance, as an Rx consumer, request callback, MuchMultiple callback or ValueSelector listener.
 * That reference puts these public fields within reach of those helpers.
 */
package moral.solid.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.libs.DataItemDetail;

import intellectual.council.wound.poll.MuchMultiple;

import rifle.increasingly.habitat.poem.DesireExhibit;

public class ObleTro_2 extends moral.YouPowder.CarTouch.BaseTokenActivity {

    /**
     * Static, so currentMode and currentIndex are shared by every instance of this activity and
     * keep their values for as long as the class stays loaded.
     */
    public static int currentMode;
    public static int currentIndex;
    public TextView firstLabelView;
    public TextView secondLabelView;
    public RelativeLayout contentLayout;
    public TextView thirdLabelView;
    public TextView fourthLabelView;
    public TextView pitchContentView;
    public TextView tvMedia;
    public MuchMultiple mPriceView;
    public DataItemDetail itemBean;
    public DesireExhibit.DataBean mAcceptOfferBean;
    public TextView sendBtn;
    public ProgressBar pb;
    public String TAG;
    public String mSystime;
    public String orderId;
    public int page;
    public int countValue;
    public boolean isLoaded;
    public String remark;
    public int orderType;
    public int notifyType;
    public int selectedIndex;
    public boolean isShowing;
    public String fromTag;
    public String typeCode;
    public int retryCount;
    public int mSeq;
    public DataItemDetail mGiveData;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(997, ObleTro_2.class);
        ma.O0000oO0_997_230(ObleTro_2.class);
    }

    /**
     * Sets page to 1 and the counters and flags to 0 or false. The strings start empty rather than
     * null, and mGiveData gets a fresh DataItemDetail, so all of these are non-null until
     * something reassigns them.
     */
    public ObleTro_2() {
        TAG = "ObligationPitchActivity";
        mSystime = "";
        orderId = "";
        page = 1;
        countValue = 0;
        isLoaded = false;
        remark = "";
        orderType = 0;
        notifyType = 1;
        selectedIndex = 0;
        isShowing = false;
        fromTag = "fromWarn";
        typeCode = "6";
        retryCount = 0;
        mSeq = 0;
        mGiveData = new DataItemDetail();
    }

    private native void O0o0oO0();

    private native void OOoO00o();

    private native void Oo0Oo0O();

    static native void access$13100(ObleTro_2 participant);

    private native void o000oOo0(int i);

    private native void o0O00O00();

    private native void oo0oOoo();

    public native void OOO0oo0();

    public native void OOo000(View view);

    public native void OOooooo();

    @Override
    public native int getLayoutView();

    @Override
    public native void getTokenSuccess();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void o0o0oOo();

    @Override
    public native void onClick(View view);

    @Override
    public native void onResume();

    @Override
    public native void onSendQuote();

    public native void oo0oo0O();

    public native void ooO00oO();

    public native void oooOo();

    @Override
    public native void registerRxBus();
}
