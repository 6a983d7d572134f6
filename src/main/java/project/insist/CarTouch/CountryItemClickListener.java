package project.insist.CarTouch;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Handler for one country row, capturing the adapter, the row position and its holder. The
 * position is final, so a rebound holder keeps the old value unless it gets a new listener.
 */
class CountryItemClickListener implements View.OnClickListener {
    final CountryPickerDialog.CountryAdapter touchListener;
    final int position;
    final CountryPickerDialog.CountryAdapter.CountryViewHolder participantItem;

    static {
        NativeLoader.register(1393, CountryItemClickListener.class);
        NativeClassHooks.register_1393_20(CountryItemClickListener.class);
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
