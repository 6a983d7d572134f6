/*
 * Order screen fragment holding quote views (name, code, price, change, time, volume and a
 * favourite checkbox) alongside a TradeModel, an OrderPresenter and an OrderStore. Its field
 * initializers create an OrderHandler and an OrderTextListener, each holding this fragment, so
 * handler messages and text edits lead back to it. The lifecycle, click, focus, symbol and
 * order-failure callbacks are native. The static access$ methods take the fragment as an explicit
 * argument.
 */
package intellectual.council.wound.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import code.fortune.floor.sometimes.TextWatcherHelper;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import fitness.discrimination.treaty.ms.TradeModel;
import fitness.him.sin.leader.OrderPresenter;

import java.util.HashMap;

import romantic.talent.always.interesting.OrderStore;

public class OrderFragment extends moral.participant.ObleTro.CarTouch.ObleTro_2
{
    /**
     * Public and not final, so any code may replace this tag.
     */
    public String TAG = "WorryImpossible";

    public rifle.useful.adapt.WoundMale.DialogHelper dialogHelper;
    public rifle.increasingly.CarTouch.ObleTro.TradeHelper tradeHelper;

    // Data
    public DataItemResult resultItem;

    public String pendingCode;
    /**
     * Static, so one integer-keyed cache is shared by every OrderFragment and outlives each
     * instance. It stays null until assigned.
     */
    public static HashMap<Integer, DataItemDetail> detailCache;

    // Controls
    public TextView nameView;
    public TextView codeView;
    public TextView priceView2;
    public TextView changeView;
    public TextView timeView;
    public TextView volumeView;
    public CheckBox favoriteCheck;

    public TradeModel viewModel;
    public OrderPresenter presenter;
    public OrderStore dataStore;

    public String orderType2;
    /**
     * Price and amount start as empty strings rather than null, so string calls on them do not
     * throw before any input.
     */
    public String orderPrice = "";
    public String orderAmount = "";
    public fitness.attend.ObleTro.ObleTro.ConfirmDialog confirmDialog;
    public int sortType = 0;

    public String defaultQuantity = "0";

    public int status = 0;
    /**
     * Field initializers run before any lifecycle call. OrderHandler calls the no-argument Handler
     * constructor, which binds to the constructing thread's Looper and throws if that thread has
     * none.
     */
    public Handler handler = new OrderHandler(this);
    /**
     * Final, so the same listener object stays for the fragment's whole life.
     */
    public final TextWatcherHelper.OnTextChangedListener textChangedListener = new OrderTextListener(this);

    static {
        s.O0000oO0(647, OrderFragment.class);
        ma.O0000oO0_647_280(OrderFragment.class);
    }

    /**
     * Static accessors that take the fragment explicitly. access$13900 also takes a loading flag,
     * and access$16900 returns a boolean.
     */
    static native void access$13100(OrderFragment fragment);

    static native void access$13900(OrderFragment fragment, boolean loading);

    static native boolean access$16900(OrderFragment fragment);

    @Override
    public native void setArguments(Bundle args);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void registerRxBus();

    @Override
    public native void OO0OOOo(DataItemDetail item);

    @Override
    public native boolean o000ooo();

    @Override
    public native void initViewData();

    @Override
    public native void O00oooOO();

    @Override
    public native void hideLoading();

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void oo0Oo0o(int index, int eventType, DataItemDetail dataItem);

    @Override
    public native void onDestroy();

    private native void oOOOooO(boolean loading);

    private native void oo00OOoO();

    private native void oo0oOoo();

    private native void ooO00000();

    private native boolean ooO00O0O();

    private native void ooOO00O();

    @Override
    public native void onClick(View v);

    @Override
    public native void onFocusChange(View v, boolean hasFocus);

    @Override
    public native void onSymbolNotify();

    /**
     * An order failure arrives with a symbol id argument and an event type.
     */
    @Override
    public native void onOrderFailNotify(int symbolIds, int eventType);

    public native void o0O0O();

    public native void oo00Oo0o();
}
