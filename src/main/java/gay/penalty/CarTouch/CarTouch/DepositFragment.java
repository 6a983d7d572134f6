/*
 * Runs a deposit screen where the user picks an amount from a sideways-scrolling grid, a pay
 * channel, a bank and a coupon, and then submits. onClick is the hub for every tappable view: it
 * launches customer service, requests intro content by type key, toggles and scrolls the channel
 * grid, opens the deposit list, opens one of three selection bottom sheets, or hands off to
 * O0o0ooo. The selection lists and the current selections live in shared fields, which the sheets
 * receive when they are created. Each sheet's result comes back through a native lambda$made$
 * callback. setupAmountGrid, showChannels and showChannelEvents dereference view fields, so they
 * must run only after those views are assigned.
 */
package gay.penalty.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import code.fortune.floor.sometimes.DataStore;

import com.app.sdk.R;
import com.base.common.ActivityManager;
import com.base.common.AdPresenter;
import com.base.common.AppMain;
import com.base.common.NetUtil;
import com.base.libs.PushMsgTabFragment;

import fitness.discrimination.general.waste.DepositWidget;
import fitness.flower.success.disaster.LoadingDialog;

import gay.engine.name.ObleTro.PayChannelDialog;
import gay.ground.StatisticsParticipant.StatisticsParticipant.IntroDialog;

import intellectual.smart.exist.instrument.CouponListBean;

import java.util.ArrayList;
import java.util.List;

import kt.gw.com.sdk.ui.tab5_depo.adapter.AmountAdapter;
import kt.gw.com.sdk.ui.tab5_depo.adapter.ChannelAdapter;
import kt.gw.com.sdk.ui.tab5_depo.adapter.ChannelEventAdapter;

import moral.half.StatisticsParticipant.CouponSelectDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import pack.fall.Bank;

import rifle.increasingly.StatisticsParticipant.StatisticsParticipant.CustomerServiceLauncher;
import rifle.session.they.political.DepositChannelResponse;
import rifle.session.they.political.DepositChannelResponse.Data.PayMap;
import rifle.session.they.political.DepositChannelResponse.Data.PayMap.AdInfo;
import feature.transfer.presenter.token.TokenPresenter;

import romantic.CarTouch.ObleTro.BankSelectDialog;

import stake.owe.ObleTro.ObleTro.ChartUtils;

import wonder.into.criticize.pretend.AccidentGiant.Data.FixedValueDeposit;
import wonder.into.criticize.pretend.DepositConfigBean.Data.Rule;

/**
 * 存款
 */
public class DepositFragment extends PushMsgTabFragment implements View.OnClickListener {
    /**
     * Public so that IntroReqCallback can tag its log lines with it.
     */
    public final String TAG = "DepositFragment";
    public DataStore dataStore;
    public NetUtil netUtil;
    public TokenPresenter tokenPresenter;
    public LinearLayout channelMoreLayout;
    public DepositWidget depositWidget;

    // UI组件
    public TextView tvDepositTitle;
    public TextView tvDepositTip;
    public TextView tvMethodText;
    public TextView tvMethodTip;
    public TextView tvBankText;
    public TextView tvBankTip;
    public TextView tvCouponText;
    public TextView tvCouponCount;
    public RecyclerView channelList, channelEventList;

    public ImageView ivBack,ivGuide,ivForm,ivService;
    public TextView tvNote,tvBalance,tvDeposit,tvAmountLabel,tvAmountHint,tvTip,tvLimit,tvFee,tvFooter,tvBonusRule,tvBonusRuleBottom;
    public ImageView ivBonusRule,ivBonusRuleBottom;
    public ConstraintLayout clDepositNoMethod,clDepositBank,clDepositMethod,clDepositCoupon;
    public ImageView ivChannelToggle;
    public TextView tvChannelToggle;
    public ProgressBar progressBar;
    public RecyclerView rv_money_list;
    public NestedScrollView nsvScroll;

    public AmountAdapter amountAdapter;
    public ChannelAdapter channelAdapter;
    /**
     * Handed to BankSelectDialog the first time the bank row is tapped.
     */
    public List<Bank> bankList;
    public DepositChannelResponse.Data payTypeData;

    public boolean isDataLoaded = false;
    public int selectedPosition = 0;
    /**
     * Upper bound for a deposit amount, kept as a double with two decimals.
     */
    public double maxMoney = 100000000.00;
    public String preMoneyStr = "";

    public List<CouponListBean.DataBeanX.DataBean> availableCoupons = new ArrayList<>();

    /**
     * Deposit coupons; they are passed together with bonusList and the current selectedCoupon to
     * CouponSelectDialog.
     */
    public List<CouponListBean.DataBeanX.DataBean> depositsList = new ArrayList<>();

    public List<CouponListBean.DataBeanX.DataBean> bonusList = new ArrayList<>();

    public List<Rule> ruleList = new ArrayList<>();

    /**
     * Backing list for AmountAdapter in setupAmountGrid; the adapter keeps this same list
     * reference.
     */
    public List<FixedValueDeposit> listData = new ArrayList<>();

    /**
     * Channel list given to PayChannelDialog; showChannels takes its own list argument instead.
     */
    public List<PayMap> payMapList = new ArrayList<>();

    /**
     * The current coupon, channel and bank selections are each passed in as the preselected item
     * when their dialog is first built.
     */
    public CouponListBean.DataBeanX.DataBean selectedCoupon;

    public PayMap selectedPayMap;

    public Bank selectedBank;

    public LoadingDialog dialog = null;

    public Handler mHandler = null;

    public AdPresenter mAdPresenter = null;
    public Boolean isFirstOnResume = true;

    /**
     * Each sheet is built on its first tap and then reused, so its constructor arguments are read
     * only once; later changes to the selection fields do not reach an existing dialog through its
     * constructor.
     */
    public BankSelectDialog bankBottomSheetDialog= null;
    public PayChannelDialog methodBottomSheetDialog= null;
    public CouponSelectDialog couponBottomSheetDialog= null;
    public IntroDialog introDialog= null;

    public boolean isOnResume = false;

    static {
        // 加载本类的本地方法实现
        s.O0000oO0(527, DepositFragment.class);
        ma.O0000oO0_527_430(DepositFragment.class);
    }

    /**
     * Needs rv_money_list assigned and listData in place, because the adapter is bound to that
     * list.
     */
    public void setupAmountGrid() {
        amountAdapter = new AmountAdapter(getContext(), listData);

        // In HORIZONTAL orientation the span count of 2 means two rows that scroll sideways, not
        // two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Per-item span sizes come from GridSpanLookup, which is bound to this fragment.
        gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(this));

        // 启用水平滚动
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);

        rv_money_list.setLayoutManager(gridLayoutManager);

        rv_money_list.setAdapter(amountAdapter);

        // 设置金额按钮点击事件
        amountAdapter.setOnItemClickListener(this::lambda$made$1);
    }

    /**
     * payMaps must be non-null, because its size is read below whichever branch runs.
     */
    public void showChannels(List<PayMap> payMaps) {
        if(channelAdapter != null) {
            // Re-applies the adapter's current expanded state, so a refresh keeps the grid open or
            // closed as the user left it. The toggle label and arrow are synced to match.
            channelAdapter.setExpanded(channelAdapter.isExpanded());
            if(channelAdapter.isExpanded()) {
                tvChannelToggle.setText(AppMain.getAppString(R.string.deposit_channel_less));
                ivChannelToggle.setImageResource(R.mipmap.up);
            } else {
                tvChannelToggle.setText(AppMain.getAppString(R.string.deposit_channel_more));
                ivChannelToggle.setImageResource(R.mipmap.down);
            }
            channelAdapter.setNewData(payMaps);
            // New data always resets the highlighted channel to the first entry.
            channelAdapter.setSelectedPosition(0);
            channelAdapter.notifyDataSetChanged();
        } else {
            channelAdapter = new ChannelAdapter(payMaps);
            // On the first call it builds a three-column vertical grid; later calls reuse this
            // adapter and layout.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            channelList.setLayoutManager(layoutManager);
            channelList.setAdapter(channelAdapter);

            channelAdapter.setOnItemClickListener(this::lambda$made$7);
        }

        // RefreshTask is posted rather than run directly, so it executes after the RecyclerView
        // has taken the new data.
        channelList.post(new RefreshTask(this));

        // The expand control shows only past two full rows of three. For example, 7 channels show
        // it, while 6 hide it.
        if(payMaps.size() > 6) {
            channelMoreLayout.setVisibility(View.VISIBLE);
        } else {
            channelMoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is built on every call. Null or empty input detaches the adapter and hides the
     * list.
     */
    public void showChannelEvents(List<AdInfo> adList) {
        if(adList != null && !adList.isEmpty()) {
            ChannelEventAdapter channelEventAdapter = new ChannelEventAdapter(adList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            channelEventList.setLayoutManager(layoutManager);
            channelEventList.setAdapter(channelEventAdapter);
            // The click handler receives the ad list itself as well as the position, so the tapped
            // AdInfo can be looked up.
            channelEventAdapter.setOnItemClickListener((adapter, view, position) -> lambda$made$4(adList, adapter, view, position));
            channelEventList.setVisibility(View.VISIBLE);
        } else {
            channelEventList.setAdapter(null);
            channelEventList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.iv_back) {
            requireActivity().finish();
        } else if(viewId == R.id.iv_kf5) {
            new CustomerServiceLauncher().launch(getActivity());
        } else if(viewId == R.id.cl_deposit_no_method) {
            new CustomerServiceLauncher().launch(getActivity());
        } else if(viewId == R.id.iv_guide) {
            // These type keys are the same strings IntroReqCallback switches on to choose a title.
            o000oOO0("DEPOSIT_GUIDE", false);
        } else if(viewId == R.id.tv_note) {
            o000oOO0("DEPOSIT_NOTE", false);
        }  else if(viewId == R.id.iv_bonus_rule ||
                viewId == R.id.iv_bonus_rule_bottom||
                viewId == R.id.tv_bonus_rule||
                viewId == R.id.tv_bonus_rule_bottom) {
            o000oOO0("BONUS_RULES", false);
        }else if(viewId == R.id.llChannelEvent) {
            // The scroll animation runs inside the toggle callback, so isExpanded already reflects
            // the new state when it is read.
            channelAdapter.toggleRecyclerView(channelList, () -> {
                // When the grid expands, the scroll moves from the current scrollY to the grid's
                // top less a 16 offset converted by ChartUtils.Oo0O0OO. When it collapses, the
                // animator is given only the value 0.
                ValueAnimator animator = channelAdapter.isExpanded() ? ValueAnimator.ofInt(nsvScroll.getScrollY(), channelList.getTop() - (int) ChartUtils.Oo0O0OO(16.0F)) : ValueAnimator.ofInt(0);
                if(channelAdapter.isExpanded()) {
                    tvChannelToggle.setText(AppMain.getAppString(R.string.deposit_channel_less));
                    ivChannelToggle.setImageResource(R.mipmap.up);
                } else {
                    tvChannelToggle.setText(AppMain.getAppString(R.string.deposit_channel_more));
                    ivChannelToggle.setImageResource(R.mipmap.down);
                }
                // Each animated value is applied by lambda$made$2 over 300 ms with deceleration.
                animator.addUpdateListener(this::lambda$made$2);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(300);
                animator.start();
            });
        } else if(viewId == R.id.iv_form) {
            // Opens the deposit list screen with an empty string argument.
            ActivityManager.showDepoListActivity(mContext, "");
        } else if(viewId == R.id.cl_deposit_coupon) {
            if(couponBottomSheetDialog == null) {
                couponBottomSheetDialog = new CouponSelectDialog(mContext, depositsList, bonusList, selectedCoupon, this::lambda$made$3);
            }

            couponBottomSheetDialog.show();
        } else if(viewId == R.id.cl_deposit_method) {
            if(methodBottomSheetDialog == null) {
                methodBottomSheetDialog = new PayChannelDialog(mContext, payMapList, selectedPayMap, this::lambda$made$5);
            }

            methodBottomSheetDialog.show();
        } else if(viewId == R.id.cl_deposit_bank) {
            if(bankBottomSheetDialog == null) {
                bankBottomSheetDialog = new BankSelectDialog(mContext, AppMain.getAppString(R.string.deposit_bank), bankList, selectedBank, this::lambda$made$6);
            }

            bankBottomSheetDialog.show();
        } else if(viewId == R.id.tv_deposit) {
            O0o0ooo();
        }
    }

    private native void O00O0o0();

    private native void O0o0ooo();

    private native void OO0OOOo(Boolean flag);

    private native void lambda$made$1(BaseQuickAdapter adapter, View view, int position);

    private native void o00000o0();

    private native void o0000OOo();

    /**
     * These static access$ methods take the fragment as an explicit first argument, so they can
     * act on a given instance without being called on it.
     */
    static native double access$13100(DepositFragment fragment, String input, Double max);

    private native double o000oOO0(String input, Double max);

    private native void lambda$made$2(ValueAnimator valueAnimator);

    static native void access$13900(DepositFragment fragment);

    static native void access$16900(DepositFragment fragment, Boolean flag);

    private native void lambda$made$3(CouponListBean.DataBeanX.DataBean coupon);

    private native void o000oOO0(Boolean flag);

    /**
     * Intro content request: type picks the content key, and showDialog chooses between a dialog
     * and a full screen.
     */
    private native void o000oOO0(String type, Boolean showDialog);

    private native void lambda$made$4(List list, BaseQuickAdapter adapter, View view, int position);

    private native void lambda$made$5(PayMap payMap);

    public static native DepositFragment o0OoO0o();

    private native void o0oooOO();

    private native void oOO00oO();

    private native void oOoOOoOo();

    private native void oOoOoo();

    static native void access$17700(DepositFragment fragment);

    private native void oo0Oo0o(Boolean flag);

    private native void lambda$made$6(Bank bank);

    private native void oooOO000();

    static native void access$18300(DepositFragment fragment);

    private native void oooOOooO(Boolean flag);

    private native void lambda$made$7(BaseQuickAdapter adapter, View view, int position);

    private native void oooooOO();

    /**
     * The layout id, view binding, data loading and lifecycle handling are all native overrides.
     */
    @Override
    public native int getLayoutId();

    public native void hideLoading();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    @Override
    public native void onResume();

    /**
     * Pairs with hideLoading; the dialog field is the one LoadingDialog slot for the fragment.
     */
    public native void showLoading();
}
