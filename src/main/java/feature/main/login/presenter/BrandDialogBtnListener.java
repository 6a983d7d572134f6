package feature.main.login.presenter;

import android.app.Activity;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import button.click.listener.dialog.OnBtnClickListener;

/**
 * Button listener for the brand check dialog; it keeps the activity the dialog was built with.
 */
class BrandDialogBtnListener implements OnBtnClickListener {
    final LoginPresenter participant;
    final Activity activity;

    static {
        // Binds the native onBtnClick body at class load.
        NativeLoader.loadNative(1104, BrandDialogBtnListener.class);
        NativeClassHooks.registerHook_1104_20(BrandDialogBtnListener.class);
    }

    BrandDialogBtnListener(LoginPresenter participant, Activity activity) {
        this.participant = participant;
        this.activity = activity;
    }

    @Override
    public native void onBtnClick(int flag);
}
