/*
 * Wrapper around an Android Dialog that is also its own click listener. It passes option clicks to
 * an OnOptionClickListener, which receives this wrapper together with the view that was clicked.
 */
package mail.union.WoundMale.StatisticsParticipant;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.s.ma;
import com.s.s;

public class OptionDialog implements View.OnClickListener {
    public final Context context;
    public Dialog dialog;
    public OnOptionClickListener listener;

    static {
        s.O0000oO0(878, OptionDialog.class);
        ma.O0000oO0_878_70(OptionDialog.class);
    }

    /**
     * init runs at once, so setup can rely only on the context stored just before it.
     */
    public OptionDialog(Context context) {
        this.context = context;
        init();
    }

    private native void init();

    public native OptionDialog o000oOO0(OnOptionClickListener p0);

    public native void show();


    public native void dismiss();

    @Override
    public native void onClick(View p0);

    private native void o00oOoo(View p0);

    public interface OnOptionClickListener {
        void onPopupAction(OptionDialog view, View item);
    }
}
