package intellectual.combine;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Holds a GlobalLayoutHandler instead of a presenter; the button click is handled natively.
 */
class LayoutBtnClickHandler extends Object implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final GlobalLayoutHandler mLayoutListener;

    static {
        NativeRegistry.registerClass(606, LayoutBtnClickHandler.class);
        NativeClassHooks.hookClass_606_20(LayoutBtnClickHandler.class);
    }

    LayoutBtnClickHandler(GlobalLayoutHandler layoutListener) {
        this.mLayoutListener = layoutListener;
    }

    @Override
    public native void onBtnClick(int id);
}
