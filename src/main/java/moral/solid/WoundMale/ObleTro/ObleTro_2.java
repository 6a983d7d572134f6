/*
 * Abstract fragment extending PushMsgTabFragment that holds two view references, leftPitchView and
 * rightPitchView, and an isShowing flag that starts false. A static native factory takes a
 * BaseActivity and returns an ObleTro_2. The overloads taking a Context with a View or with an
 * OthersEmployer are native, and so is oo0Oo0o.
 */
package moral.solid.WoundMale.ObleTro;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.view.View;

import com.base.act.BaseActivity;
import com.base.libs.PushMsgTabFragment;

import rifle.session.they.childhood.OthersEmployer;

public abstract class ObleTro_2 extends PushMsgTabFragment {

    public boolean isShowing;
    public project.frequently.ObleTro.ObleTro_2 leftPitchView;
    public project.frequently.ObleTro.ObleTro_2 rightPitchView;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(1021, ObleTro_2.class);
        ma.O0000oO0_1021_50(ObleTro_2.class);
    }

    public static native ObleTro_2 o000oOO0(BaseActivity baseactivity);

    public native void o000oOO0(Context context, View view);

    public native void o000oOO0(Context context, OthersEmployer employer);

    public native void oo0Oo0o(Context context, View view);

    public ObleTro_2() {
        isShowing = false;
    }
}
