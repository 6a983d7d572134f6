/*
 * Wraps an Android Dialog with a title TextView: the constructor keeps the Context and then runs
 * the native init, show and dismiss drive the dialog, and clicks reach the ObleTro_3 callback
 * installed through o000oOO0, which returns this object so the call can be chained.
 */
package romantic.hi.ObleTro;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.s.ma;
import com.s.s;

public class ObleTro_2  implements View.OnClickListener {

    public final Context context;

    public ObleTro_3 listener;

    public Dialog dialog;

    public TextView tvTitle;

    static {
        s.O0000oO0(1823, ObleTro_2.class);
        ma.O0000oO0_1823_70(ObleTro_2.class);
    }

    public ObleTro_2(Context context) {
        // The context is assigned before init runs, because init is called from inside the
        // constructor and may need it.
        this.context = context;
        init();
    }
    private native void init();

    public native void show();
    public native void dismiss();

    @Override
    public native void onClick(View v);
    //设置回调
    public native ObleTro_2 o000oOO0(ObleTro_3 listener);

    private native void o00oOoo(View v);

    /**
     * 回调
     */
    public interface ObleTro_3 {
        void oo0Oo0o(ObleTro_2 dialog, View view);
        void o000oOO0(ObleTro_2 dialog, View view);
    }
}
