package freedom.somewhere.CarTouch.StatisticsParticipant;

import android.content.DialogInterface;

import com.s.ClassBootstrap;
import com.s.NativeClassHooks;

/**
 * Called when a DetailActivity dialog closes, whether by button or by cancel.
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {
    final DetailActivity owner;

    static {
        // 初始化本地方法
        ClassBootstrap.register(408, DialogDismissListener.class);
        NativeClassHooks.initDialogDismissListener(DialogDismissListener.class);
    }

    DialogDismissListener(DetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onDismiss(DialogInterface dialogInterface);
}
