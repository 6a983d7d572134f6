/*
 * Tracks a session between two CarInfo values as a SessionListener. The constructor stores both
 * cars and the context, builds mConfig from them with SessionConfigFactory.create, and only then
 * calls native init. The listener callbacks for results, connection changes, records, peers, the
 * session handle and progress counts are all native. Three private methods each turn a long time
 * value into a String.
 */
package intellectual.ally.religion.always;

import com.s.ma;

import com.s.s;

import android.content.Context;


import curious.sin.settle.ResultItem;

import java.util.ArrayList;

import org.json.JSONObject;

import pack.simple.actor.federal.CarInfo;

import potentially.flag.anger.trust.RecordInfo;

public class SessionTracker implements project.frequently.WoundMale.SessionListener {
    public static String TAG;
    public static String METHOD;

    public CarInfo mFirstCar;
    public CarInfo mSecondCar;
    public Context mContext;
    public stick.CarTouch.ObleTro.SessionHandle mHandler;
    /**
     * Starts at 0 for each new tracker.
     */
    public int mState = 0;
    public int mRetryCount;
    public int mSessionId;
    public RecordInfo mPrimaryRecord;
    public RecordInfo mSecondaryRecord;
    public pack.criteria.pause.ObleTro.SessionConfig mConfig;
    /**
     * The constructor does not assign this list, so it stays null until a native method sets it.
     */
    public ArrayList<ResultItem> mResults;

    static {
        s.O0000oO0(579, SessionTracker.class);
        ma.O0000oO0_579_190(SessionTracker.class);
    }

    /**
     * The order matters: both cars and the context are stored before SessionConfigFactory.create
     * gets them, and init runs only after mConfig is set.
     */
    public SessionTracker(CarInfo first, CarInfo second, Context context) {
        mFirstCar = first;
        mSecondCar = second;
        this.mContext = context;
        mConfig = romantic.fourth.CarTouch.ObleTro.SessionConfigFactory.create(context, first, second);
        init();
    }

    private native String OO0OOOo(long time);

    private native String OOOooo0(long time);

    private native void init();

    private native void o0o0oOOo();

    private native String oOoo0o(long time);

    @Override
    public native void OO0OOOo(ArrayList<ResultItem> results);

    @Override
    public native void Ooooo0O(boolean connected);

    public native void invalidate();

    @Override
    public native void o000oOO0(RecordInfo record);

    @Override
    public native void o000oOO0(potentially.incorporate.crash.CarTouch.PeerInfo peer);

    @Override
    public native void o000oOO0(stick.CarTouch.ObleTro.SessionHandle handle);

    @Override
    public native void o00oOooO(int state);

    /**
     * Declares throws Exception, so callers must catch or rethrow when building this JSONObject.
     */
    public native JSONObject o0o0OOo0() throws Exception;

    @Override
    public native void oO0oOO0o();

    @Override
    public native void oOo0OOo0();

    @Override
    public native void oOoo0o(int current, int total, int count);

    @Override
    public native void oo0Oo0o(RecordInfo record);

    @Override
    public native void oo0Oo0o(potentially.incorporate.crash.CarTouch.PeerInfo peer);
}
