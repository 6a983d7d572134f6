/*
 * Result listener tied to one ReflectionKillingActivity; failures arrive with an error code and
 * message and successes with an int, and both go to native methods that can reach the activity
 * through the stored field.
 */
package intellectual.transfer.ought.arm;

import com.s.ma;

import com.s.s;


import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;

class ActivityCallback implements ShowResultListener {
    final ReflectionKillingActivity activity;

    static {
        s.O0000oO0(730, ActivityCallback.class);
        ma.O0000oO0_730_30(ActivityCallback.class);
    }

    ActivityCallback(ReflectionKillingActivity reflectionKillingActivity) {
        activity = reflectionKillingActivity;
    }

    @Override
    public native void failShow(int errorCode, String errorMesage);

    @Override
    public native void successShow(int authItem);
}
