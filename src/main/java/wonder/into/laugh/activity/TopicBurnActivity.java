/*
 * Activity built on BaseActivity whose setup, activity-result, back-press and destroy hooks are
 * all native. It keeps topic data, a ContentPage and a DataItemDetail as public fields for those
 * methods, plus a Bundle-producing helper and a boolean check.
 */
package wonder.into.laugh.activity;

import android.content.Intent;
import android.os.Bundle;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import intellectual.smart.hang.present.TopicResult;
import intellectual.smart.page.content.ContentPage;

public class TopicBurnActivity extends BaseActivity {
    public String TAG = "TopicBurnActivity";
    public TopicResult.Data data;
    /**
     * Starts as "web_page" for every instance and can be changed through the public field.
     */
    public String mCurrentTag = "web_page";
    /**
     * False until some method sets it, so a fresh activity starts with no refresh pending.
     */
    public boolean pendingRefresh = false;
    public ContentPage participant;
    public DataItemDetail detail;

    static {
        s.O0000oO0(2122, TopicBurnActivity.class);
        ma.O0000oO0_2122_120(TopicBurnActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void setActivityParam();

    public native void kp();

    /**
     * Returns a Bundle; that Bundle is this class's only Bundle-typed value.
     */
    private native Bundle oOOooOo();

    private native boolean kq();

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    private native void ooO00oO();

    /**
     * Runs when the activity is being torn down, after which its views and fields shouldn't be
     * used.
     */
    @Override
    public native void onDestroy();

    /**
     * Overrides the default back handling, so whether the activity finishes depends on this
     * method.
     */
    @Override
    public native void onBackPressed();
}
