/*
 * Activity built on BaseActivity whose lifecycle hooks, RxBus registration, activity-result
 * handling and click handling are all native methods. The Java side holds only public view and
 * state fields. Helper callbacks and consumers in this package keep this activity as their
 * participant, so they can read and change those fields directly. Its detail-handling methods each
 * take a DataItemDetail.
 */
package wonder.into.laugh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import io.reactivex.disposables.Disposable;

import rifle.increasingly.widget.panel.ActionPanel;

public class AssistAdmissionActivity extends BaseActivity {
    public TextView typeView, dateView, timeView;
    /**
     * Fixed tag string; it matches the class's simple name.
     */
    public String TAG = "AssistAdmissionActivity";
    public int statusCode, pageIndex;
    /**
     * Holds the subscription from RxBus registration; it is a Disposable, so disposing it stops
     * further Bundle events.
     */
    public Disposable rxBusRegister;
    public ActionPanel participant;
    public DataItemDetail detail;
    /**
     * Plain int, 0 until some method assigns it.
     */
    public int fieldCount;
    /**
     * Starts at 0 for each new activity instance; no Java code here changes it.
     */
    public int retryCount = 0;

    static {
        // Runs once per class load, before onCreate or any other lifecycle call reaches this
        // activity.
        s.O0000oO0(2121, AssistAdmissionActivity.class);
        ma.O0000oO0_2121_160(AssistAdmissionActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void registerRxBus();

    public native void gR();

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    private native void Ooooo0O(DataItemDetail detail);

    private native boolean o0o0OO0o(DataItemDetail detail);

    private native void o0o0O0(String message);

    /**
     * Synchronized on this activity instance, so two threads can't run it at once for the same
     * activity, unlike the other detail methods.
     */
    private synchronized native void oOO0o(DataItemDetail detail);

    private native void ko();

    /**
     * Static method that takes the activity explicitly, so it can be called without an instance
     * method reference.
     */
    static native void access$13100(AssistAdmissionActivity activity, DataItemDetail detail);

    public native void o000oOO0(TextView view, DataItemDetail detail);

    @Override
    public native void onClick(View view);

    public native void oo00O00O(View v);

    public TextView nameView, countView,
            statusView, amountView, priceView, remarkView, tipView;
}
