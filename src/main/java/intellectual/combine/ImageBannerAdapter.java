/*
 * Banner image adapter that hands its list to BannerImageAdapter and keeps the HomeFragment.
 * Binding is native, and a separate o000oOO0 takes a holder, an image URL, a position and the item
 * count.
 */
package intellectual.combine;

import com.s.ma;
import com.s.s;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

class ImageBannerAdapter extends BannerImageAdapter {
    final HomeFragment host;

    // native bootstrap for this class
    static {
        s.O0000oO0(600, ImageBannerAdapter.class);
        ma.O0000oO0_600_30(ImageBannerAdapter.class);
    }

    ImageBannerAdapter(HomeFragment host, List list) {
        super(list);
        this.host = host;
    }

    public native void o000oOO0(BannerImageHolder imageHolder, String imgUrl, int position, int size);

    @Override
    public native void onBindView(Object holder, Object data, int position, int size);
}
