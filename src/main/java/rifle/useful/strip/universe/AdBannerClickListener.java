/*
 * A View click listener whose only state is the AdBannerView it was built for; the click itself is
 * handled by a native onClick.
 */
package rifle.useful.strip.universe;

import com.s.ma;

import com.s.s;

import android.view.View;


class AdBannerClickListener implements View.OnClickListener {

    final AdBannerView banner;

    static {
        s.O0000oO0(1750, AdBannerClickListener.class);
        ma.O0000oO0_1750_20(AdBannerClickListener.class);
    }

    AdBannerClickListener(AdBannerView banner) {
        this.banner = banner;
    }

    @Override
    public native void onClick(View v);
}
