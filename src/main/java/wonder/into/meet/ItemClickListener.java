/*
 * Click listener created for one list row. It captures the WarningAdapter and that row's
 * PriceAlertResponse.DataBean, so a click acts on the bean it was built with, not on a position
 * looked up later.
 */
package wonder.into.meet;

import android.view.View;

import com.s.ma;
import com.s.s;

import rifle.increasingly.habitat.poem.PriceAlertResponse;

class ItemClickListener implements View.OnClickListener {
	
	static {
		s.O0000oO0(2131, ItemClickListener.class);
		ma.O0000oO0_2131_20(ItemClickListener.class);
	}
	
	final WarningListPage.WarningAdapter participant;
	/**
	 * Fixed when the listener is built, so the bean doesn't change if the adapter's list is
	 * replaced afterwards.
	 */
	final PriceAlertResponse.DataBean bean;
	
	ItemClickListener(WarningListPage.WarningAdapter participant, PriceAlertResponse.DataBean bean) {
		this.participant = participant;
		this.bean = bean;
	}
	
	@Override public native void onClick(View view);
}
