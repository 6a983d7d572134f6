/*
 * A BaseActivity whose layout, parameter, data and resume hooks are all native, with one public
 * participant helper field for them to use.
 */
package intellectual.transfer.match.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.act.BaseActivity;

public class ParticipantActivity extends BaseActivity {

    /**
     * Not assigned anywhere in this class, so it holds null until some other code sets it.
     */
    public project.insist.ExpensivePipe.ParticipantHelper participant;

    static {
        s.O0000oO0(728, ParticipantActivity.class);
        ma.O0000oO0_728_60(ParticipantActivity.class);
    }

    @Override
    public native void initLayoutView();

    @Override
    public native int getLayoutView();

    @Override
    public native void setActivityParam();

    @Override
    public native void initViewData();

    @Override
    public native void onResume();
}
