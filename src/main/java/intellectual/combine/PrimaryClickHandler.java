package intellectual.combine;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click listener that holds its presenter; the click is handled natively.
 */
class PrimaryClickHandler extends Object implements View.OnClickListener {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(603, PrimaryClickHandler.class);
        NativeClassHooks.hookClass_603_20(PrimaryClickHandler.class);
    }

    PrimaryClickHandler(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onClick(View v);
}
