/*
 * Abstract base for a window placed through a WindowManager. The constructor hands the context
 * straight to the native init. The window is driven by the native show, dismiss and clear, and
 * subclasses supply getLayoutId and o00oo0OO.
 */
package freedom.then.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;


import intellectual.combine.task.social.BonePartnership;

public abstract class ObleTro_2 {

    public Context mContext;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View rootView;

    public BonePartnership partnership;
    public boolean showing; //是否正在显示

    // binds this class's native methods
    static {
        s.O0000oO0(412, ObleTro_2.class);
        ma.O0000oO0_412_100(ObleTro_2.class);
    }

    public ObleTro_2(Context context) {
        // init runs during base construction, before subclass field initializers. Any subclass
        // method reached from here sees those fields at their defaults.
        init(context);
    }

    private native void OoOO0Oo();

    private native void init(Context context);

    private native void o0O000OO(int gravity);

    private native void oO0OOoO();

    public native void clear();

    public native void dismiss();

    public abstract int getLayoutId();

    public abstract void o00oo0OO();

    public native void show();
}
