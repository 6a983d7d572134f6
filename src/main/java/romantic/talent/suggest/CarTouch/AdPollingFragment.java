/*
 * A fragment that combines a Timer with a TimerTask, a Handler using AdHandlerCallback, an
 * AdPresenter and a player controller. A static method builds an instance from a width and a
 * height. Timer tasks run on the Timer's own thread, so work that touches views has to go through
 * the Handler to reach the main thread.
 */
package romantic.talent.suggest.CarTouch;

import android.os.Bundle;
import android.os.Handler;

import com.base.common.AdPresenter;
import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AdPollingFragment extends freedom.exist.WoundMale.CarTouch.OrderListFragment {
    public String TAG = "PretendNothing";

    public rifle.useful.stretch.another.PlayerController player;

    public AdPresenter adPresenter = null;

    public JSONObject payload;
    public int mSeq = 0;

    /**
     * Creating the Timer starts its worker thread at construction. After cancel(), the Timer
     * rejects any further schedule call with IllegalStateException.
     */
    public Timer pollTimer = new Timer();
    public int height;
    public int width;

    public static native AdPollingFragment oo000oo0(int width, int height);

    public int retryCount;
    /**
     * Handler(Callback) binds to the Looper of the constructing thread, so this fragment must be
     * created on a thread that has one.
     */
    public Handler handler = new Handler((Handler.Callback) new WeakReference(new AdHandlerCallback(this)).get());
    /**
     * A TimerTask can be scheduled only once. Scheduling the same instance again throws
     * IllegalStateException, so each new schedule needs a fresh task.
     */
    public TimerTask pollTask;

    static {
        s.O0000oO0(1893, AdPollingFragment.class);
        ma.O0000oO0_1893_130(AdPollingFragment.class);
    }

    public AdPollingFragment() {
    }

    @Override
    public native void initViewData();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void oo0000o0();

    public native void O00oooOO();

    public native void o000o00o();

    public native void ooO0oOOO();

    public native void Ooo0O(int status);

    public native void O000OOO(int width, int height);

    @Override
    public native void onDestroyView();

    public native DataItemDetail O00o00o0(int i);

    @Override
    public native void registerRxBus();

}
