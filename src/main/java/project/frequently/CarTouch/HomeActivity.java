/*
 * Declares the home screen activity as a BaseTokenActivity whose overridden hooks (layout id, view
 * setup, view data, token success, key presses and showing a PushMsgTabFragment) are all native
 * methods implemented outside Java. The Home* listener classes in this package each keep a final
 * reference to one instance, and the presenter, helper and manager fields are public so they can
 * reach them.
 */
package project.frequently.CarTouch;

import android.view.KeyEvent;

import com.base.libs.PushMsgTabFragment;
import com.s.ma;
import com.s.s;

import fitness.flower.CarTouch.StatisticsParticipant.HomePresenter;
import moral.YouPowder.CarTouch.BaseTokenActivity;
import rifle.StatisticsParticipant.WoundMale.HomeHelper;
import wonder.into.subsequent.StatisticsParticipant.HomeManager;

public class HomeActivity extends BaseTokenActivity {
    public HomePresenter homePresenter;
    public HomeHelper homeHelper;
    public HomeManager homeManager;
    public boolean flagSet = false;

    static {
        // Runs once when the class is initialized, so it finishes before the first instance is
        // built or any static native method here is invoked.
        s.O0000oO0(1337, HomeActivity.class);
        ma.O0000oO0_1337_140(HomeActivity.class);
    }

    private native void cR();

    static native void access$13100(HomeActivity activity);

    private native void o00Ooo0O();

    private native void o0OoOoOo();

    static native void access$13900(HomeActivity activity);

    static native void access$16900(HomeActivity activity);

    @Override
    public native int getLayoutView();

    @Override
    public native void getTokenSuccess();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void oOOoO0o0();

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native void showFragment(PushMsgTabFragment msgFragment);
}
