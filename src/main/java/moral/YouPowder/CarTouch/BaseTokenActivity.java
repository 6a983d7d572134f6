/*
 * Abstract base activity that holds a TokenPresenter, does its setup in a native onCreate, and
 * makes each subclass implement getTokenSuccess as its token callback.
 */
package moral.YouPowder.CarTouch;

import com.s.ma;

import android.os.Bundle;

import com.base.act.BaseActivity;
import com.s.s;

public abstract class BaseTokenActivity extends BaseActivity {

    public rifle.useful.adapt.ObleTro.TokenPresenter presenter;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(1028, BaseTokenActivity.class);
        ma.O0000oO0_1028_30(BaseTokenActivity.class);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    public abstract void getTokenSuccess();
}
