package intellectual.combine;

import android.view.ViewTreeObserver;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Layout listener that holds its presenter; onGlobalLayout is implemented natively.
 */
class GlobalLayoutHandler extends Object implements ViewTreeObserver.OnGlobalLayoutListener {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(607, GlobalLayoutHandler.class);
        NativeClassHooks.hookClass_607_20(GlobalLayoutHandler.class);
    }

    GlobalLayoutHandler(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onGlobalLayout();
}
