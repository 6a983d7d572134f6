/*
 * An abstract tab fragment that adds click and focus listening to PushMsgTabFragment and holds the
 * state of one order view: mode, keyword, tab and page indices, order id and type, JSON payloads
 * and item selections. Lifecycle, loading and failure handling are declared native. Each subclass
 * must supply o000ooo, O00oooOO and the three-argument oo0Oo0o. Results go outward through the
 * nested ObleTro_3 callback, whose five methods cover error, cancel, selection, click and refresh.
 */
package moral.participant.ObleTro.CarTouch;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.common.AdPresenter;
import com.base.libs.DataItemDetail;
import com.base.libs.PushMsgTabFragment;

import org.json.JSONObject;

public abstract class ObleTro_2 extends PushMsgTabFragment implements View.OnClickListener, View.OnFocusChangeListener {
    public View contentView;
    /**
     * Starts at 1, and keyword starts empty, so both have defined values before any method assigns
     * them.
     */
    public int mode = 1;
    public String keyword = "";
    public int tabIndex;
    public String orderId;
    public int pageIndex;
    public int orderType;
    public ObleTro_3 callback;
    public TextView priceView;

    public JSONObject orderJson;
    public mail.union.rice.ObleTro.BaseListActivity adapter;
    /**
     * Starts at zero; its only initial value is set here.
     */
    public int mSeq = 0;
    public DataItemDetail emptyDetail = new DataItemDetail();
    /**
     * selectedItem and loadingItem start null, so readers must allow for no selection and no
     * pending load. emptyDetail and defaultItem, by contrast, are created eagerly and are never
     * null at construction.
     */
    public DataItemDetail selectedItem = null;
    public DataItemDetail loadingItem = null;
    public DataItemDetail defaultItem = new DataItemDetail();
    public freedom.ObleTro.CarTouch.ObleTro_2 controller;
    public TextView titleView = null;
    public TextView subtitleView = null;
    public AdPresenter adPresenter = null;
    public JSONObject extraJson = new JSONObject();


    static {
        s.O0000oO0(943, ObleTro_2.class);
        ma.O0000oO0_943_210(ObleTro_2.class);

    }


    @Override
    public native void onCreate(Bundle savedInstanceState);


    @Override
    public native void initLayoutView();

    /**
     * Abstract, so every concrete subclass must decide what this boolean reports.
     */
    public abstract boolean o000ooo();

    public abstract void O00oooOO();

    public native void OO0OOOo(DataItemDetail item);

    /**
     * Stores or uses a ObleTro_3 observer; callers should expect error, cancel,
     * selection, click and refresh callbacks.
     */
    public native void o000oOO0(ObleTro_3 observer);

    public native void showLoading();

    public native void hideLoading();

    public native void O000OoOo();

    public native void o00O0000(int tabIndex);

    /**
     * Abstract hook addressed by a group and a child position plus the item itself. It overloads
     * the native String-returning oo0Oo0o below, so calls are told apart only by their argument
     * types.
     */
    public abstract void oo0Oo0o(int groupPosition, int childPosition, DataItemDetail item);

    @Override
    public native void onClick(View v);

    public native void O00OoOo0(boolean enable);


    @Override
    public native void onResume();

    public native void oO0o0o();

    public native void oo0oo0O();

    public native void oooo00o0();

    @Override
    public native void onFocusChange(View v, boolean hasFocus);

    @Override
    public native void onOrderFailNotify(int eventCode, int errorCode);

    public native String oo0Oo0o(String type, String priceTxt, String quoteTxt);

    /**
     * An implementation must provide all five methods, because the interface declares no default
     * bodies.
     */
    public interface ObleTro_3 {
        void onError(String message);

        void onCancel();

        void onItemSelected(DataItemDetail item);

        void onItemClick(DataItemDetail item);

        void onRefresh();
    }
}
