/*
 * An activity built on BaseActivity whose hooks are all native: layout id, view setup, data setup,
 * parameter setup, back press and destroy. It exposes an icon, a title view and a callback
 * Runnable as public fields that other classes can read or assign. Two static methods take the
 * activity as their first argument, and are package-visible so the listener and runnable classes
 * here can call them.
 */
package app.feature.tab.page;

import com.s.ma;

import com.s.s;

import android.widget.ImageView;
import android.widget.TextView;

import com.base.act.BaseActivity;

public class TabPageActivity extends BaseActivity {

    public final String tag = "DaughterSmellActivity";

    /**
     * callback is not assigned in the code shown, so it is null until someone sets it.
     */
    public Runnable callback;

    public ImageView icon;

    public TextView titleView;

    static {
        s.O0000oO0(1215, TabPageActivity.class);
        ma.O0000oO0_1215_130(TabPageActivity.class);
    }

    private native void Oo00OOO();

    private native CharSequence OoO0OOO(int index);

    static native void access$13100(TabPageActivity activity);

    static native void access$13900(TabPageActivity activity, int index);

    private native void oO00OO();

    private native void ooOOO(int index);

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onBackPressed();

    @Override
    public native void onDestroy();

    @Override
    public native void setActivityParam();
}
