/*
 * Tab fragment that holds two fragment fields and tracks the current one through mCurrentFragment
 * and mCurrentTag. Instances come from a static native factory taking a String and a
 * page-visibility flag. Lifecycle, visibility, hint and push-message callbacks are all native, and
 * the loaded, quoteText and visible fields carry state between them.
 */
package freedom.then.subject.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.View;

import com.base.libs.PushMsgTabFragment;

import team.damage.lap.StopWithout;

public class ObleTro_2 extends PushMsgTabFragment {

    public fitness.fall.correspondent.ObleTro.ObleTro_2 fragmentA;
    public moral.box.CarTouch.ObleTro_2 fragmentB;
    public boolean loaded = false;

    /**
     * mCurrentFragment starts null while mCurrentTag already holds a tag. Until the first switch,
     * the two do not describe the same fragment.
     */
    public PushMsgTabFragment mCurrentFragment = null;
    public String mCurrentTag = "TAB_SELF_QUOTE_TAG";

    /**
     * Starts as an empty string rather than null.
     */
    public String quoteText = "";

    /**
     * Starts true for each new instance, before any visibility callback has run.
     */
    public boolean visible = true;

    // binds this class's native methods
    static {
        s.O0000oO0(433, ObleTro_2.class);
        ma.O0000oO0_433_190(ObleTro_2.class);
    }

    public static native ObleTro_2 OOOooo0(String text, boolean pageVisible);

    public native void O0Ooo(boolean loading);

    public native void OO0O0O0();

    public native StopWithout OOOoOOO();

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void o0OOO0O0();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void onSendQuote();

    @Override
    public native void onSymbolNotify();

    /**
     * Overload taking an int type; the no-argument onSymbolNotify is a separate native override.
     */
    @Override
    public native void onSymbolNotify(int type);

    public native void oo000oo0(boolean isVisibleToUser);

    /**
     * Takes both a visibility flag and a reload flag, unlike the single-flag oo000oo0 and
     * setUserVisibleHint.
     */
    public native void oo0Oo0o(boolean visible, boolean reload);

    public native View oooOoo0o(int index);

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    /**
     * Takes the fragment to show as a PushMsgTabFragment, the same type as mCurrentFragment.
     */
    public native void showFragment(PushMsgTabFragment currentF);

}
