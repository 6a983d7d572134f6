/*
 * Button click listener for one AccountOverviewActivity. It stores the activity at construction,
 * and its native onBtnClick receives the index of the pressed button.
 */
package rifle.increasingly.habitat.ObleTro;

import com.s.ma;

import com.s.s;


class OverviewBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener
{
      final AccountOverviewActivity participant;

     @Override
     public native void onBtnClick(int index);

     OverviewBtnClickListener(AccountOverviewActivity participant)
    {
        this.participant = participant;
    }

    static {
        s.O0000oO0(1502, OverviewBtnClickListener.class);
        ma.O0000oO0_1502_20(OverviewBtnClickListener.class);
    }
}
