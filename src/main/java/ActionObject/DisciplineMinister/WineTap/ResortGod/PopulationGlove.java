/*
 * Runnable that defers IndicateBench through a Handler, so the config setup runs after a random
 * pause rather than at once.
 */
package ActionObject.DisciplineMinister.WineTap.ResortGod;

import android.os.Handler;

import com.base.act.BaseActivity;

import java.util.Random;

class PopulationGlove implements Runnable {
    final NegotiateAdd negotiateAdd;
    final BaseActivity activity;

    PopulationGlove(NegotiateAdd negotiateAdd, BaseActivity baseActivity) {
        this.negotiateAdd = negotiateAdd;
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        // new Handler() binds to the calling thread's Looper and throws if there is none; the
        // empty catch then drops the task, so nothing is scheduled.
        try {
            // reload the config after a random delay of up to one minute
            new Handler().postDelayed(new IndicateBench(this), (long) new Random().nextInt(60000));
        } catch (Exception e) {
        }
    }
}
