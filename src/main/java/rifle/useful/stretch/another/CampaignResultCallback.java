/*
 * A ResultCallback tied to one CampaignActivity through a final field; its single callback takes
 * the response as a plain Object and is handled in native code.
 */
package rifle.useful.stretch.another;

import com.s.ma;

import com.s.s;


import fitness.flower.educational.StatisticsParticipant.ResultCallback;

class CampaignResultCallback implements ResultCallback {

    final CampaignActivity activity;

    static {
        s.O0000oO0(1720, CampaignResultCallback.class);
        ma.O0000oO0_1720_20(CampaignResultCallback.class);
    }

    CampaignResultCallback(CampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void O00oooOo(Object responseObj);
}
