/*
 * Dismiss listener tied to one DetailActivity through a final field; its native onDismiss runs
 * when the dialog it is attached to closes.
 */
package freedom.somewhere.CarTouch.StatisticsParticipant;

import com.s.s;

import android.content.DialogInterface;

import com.s.NativeClassHooks;

class ShareDismissListener implements DialogInterface.OnDismissListener {
    final DetailActivity owner;

    static {
        // 初始化本地方法
        s.O0000oO0(406, ShareDismissListener.class);
        NativeClassHooks.initShareDismissListener(ShareDismissListener.class);
    }

    ShareDismissListener(DetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onDismiss(DialogInterface dialog);
}
