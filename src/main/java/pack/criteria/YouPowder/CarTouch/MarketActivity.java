/*
 * A BaseActivity whose lifecycle, layout, quote sending, RxBus registration and result handling
 * are native; the Java side holds the shared state, and the consumers, listeners and tab creator
 * in this package each keep a reference to one of these activities.
 */
package pack.criteria.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import fitness.flower.CarTouch.MarketPresenter;
import gay.ground.price.college.PriceProvider;
import intellectual.combine.task.StatisticsParticipant.QuoteTask;

import java.util.HashMap;

import occupy.given.establishment.smart.AppSettings;
import project.insist.YouPowder.DesignBone;

public class MarketActivity extends BaseActivity
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1149, MarketActivity.class);
        ma.O0000oO0_1149_130(MarketActivity.class);
    }

    /**
     * sourceType starts as the text "2" rather than null, so a read before any reassignment gets a
     * non-null string; selectedTask starts with no task chosen.
     */
    public MarketActivity()
    {
        selectedTask = null;
        sourceType = "2";
    }

    static native QuoteTask access$13100(MarketActivity activity, String key);

    private native QuoteTask oo0O(String key);

    public native void OO0OOOo(DataItemDetail detail);

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onCreate(Bundle bundle);

    @Override
    public native void onResume();

    @Override
    public native void onSendQuote();

    public native void onSymbolNotify();

    @Override
    public native void registerRxBus();

    public View rootView;
    public DesignBone consumer;
    public MarketPresenter presenter;
    public PriceProvider priceSource;
    public DataItemResult detailResult;
    public AppSettings settings;
    /**
     * taskCache maps String keys to QuoteTask objects and, like the view and helper fields, is not
     * created here, so it stays null until some method assigns it.
     */
    public HashMap<String, QuoteTask> taskCache;
    public QuoteTask selectedTask;
    public String sourceType;
}
