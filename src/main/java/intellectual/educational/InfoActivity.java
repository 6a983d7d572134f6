/*
 * A BaseActivity subclass that holds a PageHelper. It overrides the base hooks getLayoutView,
 * initLayoutView and initViewData, plus finish, onActivityResult and onDestroy, all as native
 * methods.
 */
package intellectual.educational;

import com.s.ma;

import com.s.s;

import android.content.Intent;

import com.base.act.BaseActivity;

public class InfoActivity extends BaseActivity {
    public wonder.into.meet.PageHelper helper;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(651, InfoActivity.class);
        ma.O0000oO0_651_100(InfoActivity.class);
    }

    @Override
    public native void initLayoutView();

    @Override
    public native int getLayoutView();

    @Override
    public native void finish();

    @Override
    public native void initViewData();

    private native void o00o00OO();

    public native void oOOooOoO();

    private native void oOoo0oo0();

    /**
     * Android passes the request code given when the result was requested, the result code, and an
     * Intent that may be null.
     */
    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onDestroy();
}
