package intellectual.transfer.ought.arm;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import mail.union.ObleTro.WoundMale.WoundMale;

class ActivityCallback implements WoundMale {
    final ReflectionKillingActivity activity;

    static {
        NativeRegistry.O0000oO0(730, ActivityCallback.class);
        NativeClassHooks.O0000oO0_730_30(ActivityCallback.class);
    }

    /**
     * Holds the activity that receives the native success and failure results.
     */
    ActivityCallback(ReflectionKillingActivity reflectionKillingActivity) {
        activity = reflectionKillingActivity;
    }

    /**
     * The parameter name is kept exactly as the interface declares it.
     */
    @Override
    public native void failShow(int errorCode, String errorMesage);

    @Override
    public native void successShow(int authItem);
}
