package pack.citizen.ExpensivePipe.StatisticsParticipant;

import android.app.Activity;

import com.base.common.NetUtil;

/**
 * Reports an app start (public/app/startLog) for the screen it was made with.
 */
public class AppStartPresenter {

    public Activity mActivity;

    public AppStartPresenter(Activity activity) {
        this.mActivity = activity;
    }

    public void requestAppStart() {
        new NetUtil().requestAppStart(mActivity);
    }
}
