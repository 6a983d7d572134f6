/*
 * Click handler bound for life to the RankFragment passed to its constructor; the click itself is
 * handled by the native onClick.
 */
package fitness.discrimination.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class RankClickListener implements View.OnClickListener {
    final RankFragment fragment;

    static {
        s.O0000oO0(173, RankClickListener.class);
        ma.O0000oO0_173_20(RankClickListener.class);
    }

    RankClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View view);
}
