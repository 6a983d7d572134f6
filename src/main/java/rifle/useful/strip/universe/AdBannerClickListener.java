package rifle.useful.strip.universe;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click listener tied to one AdBannerView for its lifetime.
 */
class AdBannerClickListener implements View.OnClickListener {

    final AdBannerView banner;

    static {
        NativeLoader.registerNatives(1750, AdBannerClickListener.class);
        NativeClassHooks.initClass_1750_20(AdBannerClickListener.class);
    }

    AdBannerClickListener(AdBannerView banner) {
        this.banner = banner;
    }

    @Override
    public native void onClick(View v);
}
