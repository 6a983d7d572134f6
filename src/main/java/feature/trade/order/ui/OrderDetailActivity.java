/*
 * A detail screen that keeps its data in itemDetail and itemResult, with presenters for detail and
 * personal data plus tab and page state. showDetail is private; access$13100 has the same
 * DataItemDetail parameter, is package-visible, and takes the activity explicitly because it is
 * static. All behavior is native.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;

import android.view.View;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import feature.common.detail.presenter.DetailPresenter;

import presenter.user.account.profile.PersonalPresenter;

public class OrderDetailActivity extends BaseActivity {
    public DataItemDetail itemDetail;
    public DataItemResult itemResult;
    public PersonalPresenter personalPresenter;
    public DetailPresenter detailPresenter;
    public int currentTab = 0;
    public int pageCount;
    public int pageIndex;
    public String TAG = "VitalContestActivity";

    static {
        s.O0000oO0(1920, OrderDetailActivity.class);
        ma.O0000oO0_1920_80(OrderDetailActivity.class);
    }

    @Override
    native public void initLayoutView();

    @Override
    public native int getLayoutView();

    @Override
    native public void initViewData();

    @Override
    native public void registerRxBus();

    private native void showDetail(DataItemDetail detail);

    static native void access$13100(OrderDetailActivity activity, DataItemDetail detail);

    @Override
    public native void onClick(View view);
}
