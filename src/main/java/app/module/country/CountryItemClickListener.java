/*
 * Binds one country row's click to the adapter, position and view holder captured when the
 * listener is built. RecyclerView reuses holders, so the stored position stays the one from bind
 * time. A listener must be created again whenever a row is rebound, or clicks will report a stale
 * position.
 */
package app.module.country;

import android.view.View;

import com.s.ma;
import com.s.s;

class CountryItemClickListener implements View.OnClickListener {
    final CountryPicker.CountryAdapter touch;
    final int position;
    final CountryPicker.CountryAdapter.CountryViewHolder participant;

    static {
        s.O0000oO0(711, CountryItemClickListener.class);
        ma.O0000oO0_711_20(CountryItemClickListener.class);
    }

    CountryItemClickListener(CountryPicker.CountryAdapter touch, int position, CountryPicker.CountryAdapter.CountryViewHolder participant) {
        this.touch = touch;
        this.position = position;
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}
