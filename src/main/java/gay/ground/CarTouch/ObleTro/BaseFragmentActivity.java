package gay.ground.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


import mail.african.stability.nut.HeaderHelper;

/**
 * Abstract FragmentActivity base in which the lifecycle callbacks, view lookup and header helper
 * are all native methods. Because findViewById is overridden here, every view lookup in a subclass
 * goes through the native version. Subclasses share the public presenter field.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    public pack.citizen.ObleTro.CarTouch.BasePresenter presenter;

    static {
        s.O0000oO0(489, BaseFragmentActivity.class);
        ma.O0000oO0_489_80(BaseFragmentActivity.class);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    @Override
    public native View findViewById(int id);

    @Override
    public native void onResume();

    @Override
    public native void onPostCreate(Bundle savedInstanceState);

    public native HeaderHelper o0O00OO();

    public native void ooO0Oo();
}
