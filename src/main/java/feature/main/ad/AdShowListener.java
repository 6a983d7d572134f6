package feature.main.ad;

import android.content.DialogInterface;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Show listener holding the dialog and the item it displays; onShow is native.
 */
class AdShowListener implements DialogInterface.OnShowListener {
    final AdDialog participant;
    final DataItemDetail detail;

    static {
        // Native binding happens at class load, before any dialog can fire onShow.
        NativeLoader.loadNative(1120, AdShowListener.class);
        NativeClassHooks.registerHook_1120_20(AdShowListener.class);
    }

    AdShowListener(AdDialog participant, DataItemDetail detail) {
        this.participant = participant;
        this.detail = detail;
    }

    @Override
    public native void onShow(DialogInterface dialog);
}
