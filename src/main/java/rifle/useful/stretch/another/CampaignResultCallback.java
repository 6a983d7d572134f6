package rifle.useful.stretch.another;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import fitness.flower.educational.StatisticsParticipant.ResultCallback;

/**
 * Result callback tied to one CampaignActivity. It keeps that activity reachable until the
 * callback itself is released.
 */
class CampaignResultCallback implements ResultCallback {

    final CampaignActivity activity;

    static {
        NativeLoader.registerNatives(1720, CampaignResultCallback.class);
        NativeClassHooks.initClass_1720_20(CampaignResultCallback.class);
    }

    CampaignResultCallback(CampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void O00oooOo(Object responseObj);
}
