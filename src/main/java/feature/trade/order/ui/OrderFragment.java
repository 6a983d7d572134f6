/*
 * An order-entry fragment built on BaseOrderFragment. It holds the entry views, five presenters
 * and the input state (code, name, value, selected index and checked radio id). uiHandler and
 * viewChangeListener come from field initializers, so they exist from construction, before
 * initLayoutView or initViewData. Listener classes in this package cannot call its private steps
 * such as updateStep or checkInput, but they can call the package-visible static access methods
 * that take the fragment. All behavior is native.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import common.base.widget.state.ErrorLayout;

import data.detail.presenter.impl.DetailDataPresenter;
import data.model.quote.symbol.SymbolModel;
import data.order.presenter.OrderPresenter;

import dialog.common.input.watcher.InputWatcher;

import feature.common.widget.card.InfoCard;

import fragment.trade.base.order.BaseOrderFragment;

import module.info.presenter.impl.InfoPresenter;

import presenter.user.account.trade.TradeListPresenter;
import presenter.verify.code.sms.CodePresenter;

public class OrderFragment extends BaseOrderFragment {
    public InfoCard headerCard;
    public TextView titleText;
    public TextView subtitleText;
    public CheckBox agreeBox;
    public LinearLayout agreeLayout;
    public View divider;
    public RadioGroup typeGroup;
    public LinearLayout actionLayout;
    public LinearLayout priceLayout;
    public TextView tipText;
    public InfoCard footerCard;
    public TextView nameText;
    public TextView priceText;
    public TextView dateText;
    public TextView amountText;
    public ErrorLayout errorView;
    public String[] optionItems;
    public TextView limitText;
    public String settleTitle;
    public DataItemResult settleResult;
    public TradeListPresenter listPresenter;
    public InfoPresenter infoPresenter;
    public DetailDataPresenter detailPresenter;
    public CodePresenter codePresenter;
    public OrderPresenter orderPresenter;
    public SymbolModel dialogRef = null;
    public SymbolModel pendingRef = null;
    public String TAG = "OddsSettle";
    public String inputValue = "";
    public int inputType = 2;
    public int stepCount = 2;
    public int selectedIndex = 0;
    /**
     * -1 is the value RadioGroup reports when no button is checked, so this field starts in the
     * no-selection state.
     */
    public int checkedId = -1;
    public String selectedCode = "";
    public String selectedName = "";
    public int retryCount = 0;
    /**
     * UiHandler's constructor implicitly calls Handler's no-argument constructor. That constructor
     * binds to the constructing thread's Looper and throws if the thread has none, so this
     * fragment must be created on a Looper thread, and its messages run there.
     */
    public Handler uiHandler = new UiHandler(this);
    /**
     * There is one final instance per fragment, so the same object can be attached to an input and
     * later detached from it.
     */
    public final InputWatcher.OnTextChangedListener viewChangeListener = new TextChangeListener(this);

    static {
        s.O0000oO0(1916, OrderFragment.class);
        ma.O0000oO0_1916_460(OrderFragment.class);
    }

    native private void updateStep(int step);

    native private void setSubmitEnabled(boolean enabled);

    native private void initPriceInput();

    native private void initTypeGroup();

    native private void initDialog();

    /**
     * These static methods are package-visible and take the fragment explicitly, so the listener
     * and handler classes here can call them. access$18300 is the only one of the six that returns
     * a value.
     */
    static native void access$13100(OrderFragment fragment);

    static native void access$13900(OrderFragment fragment);

    static native void access$16900(OrderFragment fragment, boolean flag);

    static native void access$17700(OrderFragment fragment, boolean flag);

    static native boolean access$18300(OrderFragment fragment);

    static native void access$20800(OrderFragment fragment);

    @Override
    native public void initLayoutView();

    @Override
    native public void initViewData();

    @Override
    native public void registerRxBus();

    @Override
    public native void setArguments(Bundle args);

    @Override
    public native void bindItem(DataItemDetail detail);

    @Override
    public native void loadData();

    public native void applyDetail(DataItemDetail detail);

    /**
     * Android does not drain uiHandler's queue on destroy, so messages already posted still reach
     * UiHandler after this returns unless they are removed.
     */
    @Override
    native public void onDestroy();

    @Override
    native public void onItemChanged(int position, int type, DataItemDetail detail);

    @Override
    public native int getLayoutId();

    public native void initTabs();

    public native void switchTab(int index);

    private native void setTabIndex(int index);

    public native void refreshTabs();

    @Override
    public native boolean isEditable();

    @Override
    public native void hideLoading();

    @Override
    public native void onFocusChange(View view, boolean hasFocus);

    @Override
    public native void onClick(View view);

    @Override
    public native void onStepChanged(int step);

    native private String getInputCode();

    native private String getInputName();

    native private void updateTitle();

    private native void resetInput();

    private native void toggleAgree(boolean checked);

    public native void confirmOrder();

    private native void queryPrice();

    native private void clearInput();

    native private boolean checkInput();

    native private void refreshSubmit(boolean force);

    @Override
    public native void onSymbolNotify();

    /**
     * In the fragment lifecycle this runs after onDestroy; past this point the fragment has no
     * host activity.
     */
    @Override
    native public void onDetach();

    public native void showInputPanel();

    public native void hideInputPanel();

    /**
     * Android calls this for show and hide transactions but not for add or remove, with hidden set
     * to true when the fragment leaves view.
     */
    @Override
    public native void onHiddenChanged(boolean hidden);
}
