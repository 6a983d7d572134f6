/*
 * Receives OnBtnClickListener callbacks carrying a position and answers them in a native
 * onBtnClick, holding the CampaignActivity it was created for in a final field.
 */
package rifle.useful.stretch.another;

import com.s.ma;

import com.s.s;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;


class CampaignBtnClickListener implements OnBtnClickListener {

    final CampaignActivity activity;

    static {
        s.O0000oO0(1719, CampaignBtnClickListener.class);
        ma.O0000oO0_1719_20(CampaignBtnClickListener.class);
    }

    CampaignBtnClickListener(CampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onBtnClick(int position);
}
