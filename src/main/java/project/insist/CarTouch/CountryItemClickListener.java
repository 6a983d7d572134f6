/*
 * A click handler that records the country adapter, a row position and that row's view holder when
 * it is created, so the natively implemented onClick can act on that row. The position is a final
 * copy taken at construction and is never updated afterwards.
 */
package project.insist.CarTouch;

import com.s.ma;

import com.s.s;

import android.view.View;


class CountryItemClickListener implements View.OnClickListener {
    final CountryPickerDialog.CountryAdapter touchListener;
    final int position;
    final CountryPickerDialog.CountryAdapter.CountryViewHolder participantItem;

    static {
        s.O0000oO0(1393, CountryItemClickListener.class);
        ma.O0000oO0_1393_20(CountryItemClickListener.class);
    }

    CountryItemClickListener(CountryPickerDialog.CountryAdapter touchListener, int position,
            CountryPickerDialog.CountryAdapter.CountryViewHolder participantItem) {
        this.touchListener = touchListener;
        this.position = position;
        this.participantItem = participantItem;
    }

    @Override
    public native void onClick(View v);
}
