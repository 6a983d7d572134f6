/*
 * A BaseActivity that keeps a CampaignInfo and an int type, which starts at 1, as public state;
 * its layout id and both view set-up hooks are native.
 */
package rifle.useful.stretch.another;

import com.s.ma;

import com.s.s;

import com.base.act.BaseActivity;

import project.insist.StatisticsParticipant.CampaignInfo;

public class CampaignActivity extends BaseActivity {
    public CampaignInfo campaign;
    public int type = 1;

    static {
        s.O0000oO0(1721, CampaignActivity.class);
        ma.O0000oO0_1721_40(CampaignActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();
}
