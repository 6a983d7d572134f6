/*
 * Per-row click listener with the same captured adapter and DataBean as ItemClickListener, as a
 * separate handler for another view in the row.
 */
package wonder.into.meet;

import android.view.View;

import com.s.ma;
import com.s.s;

import rifle.increasingly.habitat.poem.PriceAlertResponse;

class ItemTapListener implements View.OnClickListener {
	
	static {
		s.O0000oO0(2130, ItemTapListener.class);
		ma.O0000oO0_2130_20(ItemTapListener.class);
	}
	
	final WarningListPage.WarningAdapter participant;
	/**
	 * Bean of the row this listener was created for, set once at construction.
	 */
	final PriceAlertResponse.DataBean bean;
	
	ItemTapListener(WarningListPage.WarningAdapter participant, PriceAlertResponse.DataBean bean) {
		this.participant = participant;
		this.bean = bean;
	}
	
	@Override public native void onClick(View view);
}
