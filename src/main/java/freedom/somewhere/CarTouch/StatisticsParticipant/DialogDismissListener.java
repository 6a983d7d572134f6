/*
 * Dismiss listener that keeps one DetailActivity in a final field and reacts natively when the
 * dialog it is attached to closes.
 */
package freedom.somewhere.CarTouch.StatisticsParticipant;

import com.s.s;

import android.content.DialogInterface;

import com.s.NativeClassHooks;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final DetailActivity owner;

    static {
        // 初始化本地方法
        s.O0000oO0(408, DialogDismissListener.class);
        NativeClassHooks.initDialogDismissListener(DialogDismissListener.class);
    }

    DialogDismissListener(DetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onDismiss(DialogInterface dialogInterface);
}
