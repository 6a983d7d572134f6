/*
 * Activity built on BaseActivity that holds a SchemePresenter and a TokenPresenter as public
 * fields. Layout, view setup, data setup and result handling are native overrides, and a private
 * native helper sits beside them.
 */
package wonder.into.blame.ObleTro;

import com.s.s;

import com.s.ma;

import android.content.Intent;

import com.base.act.BaseActivity;

public class SchemePeaceActivity extends BaseActivity {

    /**
     * An instance field rather than a static constant, so each activity instance carries its own
     * copy.
     */
    public String TAG = "SchemePeaceActivity";
    public mail.african.only.previous.SchemePresenter presenter;
    public rifle.useful.adapt.ObleTro.TokenPresenter tokenPresenter;

    static {
        // native methods are registered on class load
        s.O0000oO0(2009, SchemePeaceActivity.class);
        ma.O0000oO0_2009_60(SchemePeaceActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    private native void bq();



    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);
}
