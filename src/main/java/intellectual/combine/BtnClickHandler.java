package intellectual.combine;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Button-click listener that holds its presenter; the click id is handled natively.
 */
class BtnClickHandler extends Object implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(608, BtnClickHandler.class);
        NativeClassHooks.hookClass_608_20(BtnClickHandler.class);
    }

    BtnClickHandler(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onBtnClick(int id);
}
