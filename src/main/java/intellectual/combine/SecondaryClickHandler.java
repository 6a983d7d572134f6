package intellectual.combine;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click listener that holds its presenter; the click is handled natively.
 */
class SecondaryClickHandler extends Object implements View.OnClickListener {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(605, SecondaryClickHandler.class);
        NativeClassHooks.hookClass_605_20(SecondaryClickHandler.class);
    }

    SecondaryClickHandler(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onClick(View v);
}
