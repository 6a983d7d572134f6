package rifle.useful.strip.universe;

import android.view.View;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * data is captured when the listener is built. Later changes to the banner's content do not
 * replace it.
 */
class AdItemClickListener implements View.OnClickListener {

    final AdBannerView view;
    final DataItemDetail data;

    static {
        NativeLoader.registerNatives(1751, AdItemClickListener.class);
        NativeClassHooks.initClass_1751_20(AdItemClickListener.class);
    }

    AdItemClickListener(AdBannerView view, DataItemDetail data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public native void onClick(View v);
}
