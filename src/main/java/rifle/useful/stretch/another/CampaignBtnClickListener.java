package rifle.useful.stretch.another;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click listener bound to one CampaignActivity at construction. The activity reference is final,
 * so a listener never switches owners.
 */
class CampaignBtnClickListener implements OnBtnClickListener {

    final CampaignActivity activity;

    static {
        NativeLoader.registerNatives(1719, CampaignBtnClickListener.class);
        NativeClassHooks.initClass_1719_20(CampaignBtnClickListener.class);
    }

    CampaignBtnClickListener(CampaignActivity activity) {
        this.activity = activity;
    }

    /**
     * position comes from the caller unchanged. The range is whatever the caller passes.
     */
    @Override
    public native void onBtnClick(int position);
}
