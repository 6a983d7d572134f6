package rifle.useful.stretch.another;

import com.base.act.BaseActivity;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

import project.insist.StatisticsParticipant.CampaignInfo;

/**
 * campaign stays null until assigned. type starts at 1, not 0, for every new activity instance.
 */
public class CampaignActivity extends BaseActivity {
    public CampaignInfo campaign;
    public int type = 1;

    static {
        NativeLoader.registerNatives(1721, CampaignActivity.class);
        NativeClassHooks.initClass_1721_40(CampaignActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();
}
