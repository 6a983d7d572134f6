/*
 * A tab fragment on top of PushMsgTabFragment whose lifecycle hooks are all native: layout id,
 * view and data setup, RxBus registration, visibility changes and removal. The Java side only
 * holds the state those hooks share: load flag, content and title views, helper objects, an
 * optional dialog and presenter, and status values. The package's Consumer, click, item-click and
 * global-layout classes each keep a reference to one instance of this fragment, and the static gB
 * returns an instance of it.
 */
package romantic.member.CarTouch.ObleTro;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.base.common.AdPresenter;
import com.base.libs.PushMsgTabFragment;
import com.s.ma;
import com.s.s;

public class ObleTro_2 extends PushMsgTabFragment {

    public boolean hasLoaded = false;
    public View contentView;
    public rifle.ObleTro.CarTouch.ObleTro_2 pageHelper;
    public project.frequently.ObleTro_2 dataHelper;
    public TextView titleView;
    /**
     * Typed as a global layout listener; YouPowder in this package implements that interface and
     * holds this fragment.
     */
    public ViewTreeObserver.OnGlobalLayoutListener listener1;
    public fitness.discrimination.CarTouch.ObleTro_2 fitnessHelper;
    /**
     * Starts as null, so code reading it must allow for no presenter.
     */
    public AdPresenter presenter = null;
    /**
     * The o000oOO0 overloads take the same types as tranDialog and freedomHelper.
     */
    public project.frequently.ObleTro.ObleTro_2 tranDialog;
    public freedom.exist.WoundMale.CarTouch.ObleTro_2 freedomHelper = null;

    public String mCurrentTag = "positionType";

    static {
        s.O0000oO0(1836, ObleTro_2.class);
        ma.O0000oO0_1836_200(ObleTro_2.class);
    }

    public static native ObleTro_2 gB();
    @Override
    public native int getLayoutId();

    @Override
    public native void initViewData();

    @Override
    public native void initLayoutView();

    @Override
    public native void registerRxBus();

    public native void gC();
    public native void o000oOO0(project.frequently.ObleTro.ObleTro_2 tranDialog);
    private native void gD();
    public native void o000oOO0(freedom.exist.WoundMale.CarTouch.ObleTro_2 freedomHelper);

    public native void gE();
    public native void oooOoo0o();

    public native void gF();

    public native void gG();

    @Override
    public native void removeFragment();

    public native void oooOOo0();

    public native void OO0O0O0();

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    @Override
    public native void onHiddenChanged(boolean hidden);

    /**
     * Starts at -1, distinct from any non-negative status value.
     */
    public int accountStatus = -1;
    public String TAG = "BuckDisability";
    public boolean stateFlag = false;
}
