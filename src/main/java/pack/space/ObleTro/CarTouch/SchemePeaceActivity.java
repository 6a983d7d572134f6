/*
 * An activity holding a data engine, a detail presenter and a token presenter. Its layout id, view
 * setup, data setup and key handling are native. The two static methods let other classes in the
 * package pass the activity explicitly, with parameters matching the private bq() and
 * Oo0O0OO(DataItemDetail).
 */
package pack.space.ObleTro.CarTouch;

import android.view.KeyEvent;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

public class SchemePeaceActivity extends BaseActivity {
    public gay.engine.CarTouch.DataEngine engine;
    public wonder.into.ObleTro.ObleTro.DetailPresenter presenter;
    public rifle.useful.adapt.ObleTro.TokenPresenter tokenPresenter;
    /**
     * An instance field rather than a constant, set to the class's simple name.
     */
    public String TAG = "SchemePeaceActivity";

    static {
        // Registers this class's native methods.
        s.O0000oO0(1246, SchemePeaceActivity.class);
        ma.O0000oO0_1246_90(SchemePeaceActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void initLayoutView();

    private native void bq();

    private native void Oo0O0OO(DataItemDetail detail);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * Takes the activity as its first argument and otherwise matches the parameters of the private
     * bq().
     */
    static native void access$13100(SchemePeaceActivity activity);

    /**
     * Takes the activity first, then the same DataItemDetail parameter as the private Oo0O0OO.
     */
    static native void access$13900(SchemePeaceActivity activity, DataItemDetail detail);
}
