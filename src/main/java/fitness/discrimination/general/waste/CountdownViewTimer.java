/*
 * CountDownTimer tied to one CountdownView. Android calls onTick about every countDownInterval
 * milliseconds with the time left, and calls onFinish once when millisInFuture has elapsed. For
 * example, 60000 and 1000 give about sixty ticks.
 */
package fitness.discrimination.general.waste;

import com.s.ma;

import com.s.s;

import android.os.CountDownTimer;


class CountdownViewTimer extends CountDownTimer {
    final CountdownView countdownView;

    static {
        s.O0000oO0(171, CountdownViewTimer.class);
        ma.O0000oO0_171_30(CountdownViewTimer.class);
    }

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
