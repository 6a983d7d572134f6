package fitness.discrimination.general.waste;

import android.os.CountDownTimer;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * CountDownTimer that drives a CountdownView on each tick and at finish.
 */
class CountdownViewTimer extends CountDownTimer {
    final CountdownView countdownView;

    static {
        // Binds onTick and onFinish before the timer can start.
        NativeRegistry.register(171, CountdownViewTimer.class);
        NativeClassHooks.init_171_30(CountdownViewTimer.class);
    }

    /**
     * Both durations are in milliseconds, per CountDownTimer.
     */
    CountdownViewTimer(CountdownView countdownView, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.countdownView = countdownView;
    }

    @Override
    public native void onTick(long millisUntilFinished);

    @Override
    public native void onFinish();
    
}
