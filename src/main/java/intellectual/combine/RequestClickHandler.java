package intellectual.combine;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Holds a RequestCallback instead of a presenter; the click is handled natively.
 */
class RequestClickHandler extends Object implements View.OnClickListener {
    final RequestCallback mRequestCallback;

    static {
        NativeRegistry.registerClass(601, RequestClickHandler.class);
        NativeClassHooks.hookClass_601_20(RequestClickHandler.class);
    }

    RequestClickHandler(RequestCallback requestCallback) {
        this.mRequestCallback = requestCallback;
    }

    @Override
    public native void onClick(View v);
}
