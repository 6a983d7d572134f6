/*
 * Detail screen on BaseActivity for one DataItemDetail, with twelve text fields, two action
 * buttons and selection and paging counters. Layout, data setup, clicks, RxBus registration and
 * results from other activities are all handled natively.
 */
package romantic.fourth.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;

public class RecordDetailActivity extends BaseActivity {
    public int selectedPosition;
    public int pageIndex;
    public int pageCount;
    public TextView amountText, timeText, feeText, refundText, titleText, typeText, idText, nameText, dateText, statusText, noteText, payText;
    public TextView actionButton1, actionButton2;
    public DataItemDetail detail;
    public String TAG = "VitalContestActivity";

    // binds the native implementations of this class
    static {
        s.O0000oO0(1817, RecordDetailActivity.class);
        ma.O0000oO0_1817_140(RecordDetailActivity.class);
    }

    @Override
    public native void registerRxBus();

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onClick(View v);

    public native void oo00O00O(View v);

    /**
     * synchronized on this activity, so concurrent calls on the same instance run one at a time.
     */
    private synchronized native void oOO0o(DataItemDetail detail);

    public native void o000oOO0(TextView view, DataItemDetail detail);

    private native void Ooooo0O(DataItemDetail detail);

    /**
     * Static and package-private, with the activity passed in. Other classes in this package can
     * call it while holding only a reference to the activity.
     */
    static native void access$13100(RecordDetailActivity activity, DataItemDetail detail);

    private native void o0o0O0(String status);

    private native boolean o0o0OO0o(DataItemDetail detail);

    /**
     * Receives the results of activities this one started for a result, told apart by requestCode
     * and resultCode.
     */
    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);
}
