/*
 * Shows the details of one trade, identified by tradeId and tradeType. loadTradeState picks one of
 * three outcomes. An account of type 0 gets the empty view, and a cached detail whose TradeState
 * is 3 goes to a native handler. Otherwise, a new TradeCardHelper fills the seven section layouts
 * and, if it produced content, posts a native follow-up on rootView. View lookup, argument
 * handling and RxBus registration are native.
 */
package fitness.flower.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.PushMsgTabFragment;

import moral.spend.approve.PageLayout;

public class TradeDetailFragment extends PushMsgTabFragment implements View.OnClickListener {

    public PageLayout rootView;
    public View emptyView;
    public Context context;

    public wonder.into.criticize.CarTouch.TradeCardHelper cardHelper;

    public boolean isEnabled = true, hasData = false;
    /**
     * 夜天模式
     */
    public boolean isNight;

    // UI refs
    public TextView titleText, hintText, tipText, amountText, priceText, profitText, timeText, statusText, confirmText, cancelText;

    public LinearLayout summaryLayout, detailLayout, itemsLayout, profitLayout, timeLayout, feeLayout, statusLayout;
    public View contentView;
    public View resultView;

    /**
     * tradeId is used both as the key into TradeStateCache and as an argument to TradeCardHelper.
     */
    public int tradeId;
    public int tradeType;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(244, TradeDetailFragment.class);
        ma.O0000oO0_244_150(TradeDetailFragment.class);
    }

    public static synchronized native TradeDetailFragment o000oOO0(int tradeId, int tradeType, boolean forCapital);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void setArguments(Bundle bundle);

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    @Override
    public native void registerRxBus();

    public native void oO00o0oo(int amount, int bonus);

    public native void Oo000o0(boolean enabled);

    public void loadTradeState() {
        if (GTConfig.instance().getAccountType() == 0) {
            // 8 and 0 are View.GONE and View.VISIBLE, so the content is hidden and the empty view
            // is shown before the native handler runs.
            contentView.setVisibility(8);
            emptyView.setVisibility(0);
            ooOo00oO();
            return;
        }
        DataItemDetail detail = fitness.flower.educational.CarTouch.TradeStateCache.getInstance().getDetail(tradeId);
        // detail is null when the cache has no entry for tradeId, and then the normal card path
        // below runs.
        if (detail != null && detail.getInt("TradeState") == 3) {
            oO0oOOOO();
            return;
        }
        contentView.setVisibility(0);
        emptyView.setVisibility(8);
        (cardHelper = new wonder.into.criticize.CarTouch.TradeCardHelper(context, tradeId, tradeType)).setNight(isNight);
        cardHelper.bindSummary(summaryLayout);
        cardHelper.bindDetail(detailLayout);
        cardHelper.bindItems(itemsLayout);
        cardHelper.bindProfit(profitLayout);
        cardHelper.bindTime(timeLayout);
        cardHelper.bindFee(feeLayout);
        cardHelper.bindStatus(statusLayout);
        if (cardHelper.hasContent()) {
            // The post queues lambda$made$0 on the view's message queue, so it runs after
            // loadTradeState has returned. It only runs when the helper reports content.
            rootView.post(this::lambda$made$0);
        }
    }

    private native void oO0oOOOO();

    private native void ooOo00oO();

    private native void lambda$made$0();

    @Override
    public native void onClick(View v);
}
