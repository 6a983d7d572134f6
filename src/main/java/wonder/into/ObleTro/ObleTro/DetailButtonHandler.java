package wonder.into.ObleTro.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Button listener whose request callback and ClickDelegate are both fixed at construction.
 * onBtnClick receives an int.
 */
class DetailButtonHandler implements code.fortune.ObleTro.ObleTro.OnBtnClickListener
{
    final DetailRequestCallback callback;
    final mail.african.CarTouch.ObleTro.ClickDelegate listener;

    static {
        NativeLoader.registerNatives(2091, DetailButtonHandler.class);
        NativeClassHooks.initClass2091_20(DetailButtonHandler.class);
    }

    DetailButtonHandler(DetailRequestCallback callback, mail.african.CarTouch.ObleTro.ClickDelegate listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public native void onBtnClick(int text);
}
