package moral.solid.WoundMale.StatisticsParticipant;

import android.app.Activity;

import com.base.libs.PushMsgTabFragment;

import project.frequently.CarTouch.MeFragment;

/** Makes the "me" tab of the main screen. */
public class MeFragmentProvider {

    public static PushMsgTabFragment obtainPitchFragment(Activity activity) {
        return new MeFragment();
    }
}
