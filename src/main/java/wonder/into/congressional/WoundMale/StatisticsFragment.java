/*
 * Declares a fragment that holds a data holder, an item adapter, a DataModel and a DataItemResult,
 * along with text views, a check box, an option bar and two panels. The listener, consumer,
 * watcher and handler classes in this package each keep a reference back to it. Only two of them
 * are created here, as fields: the text watcher and the UI handler. Setup, clicks, focus changes,
 * hiding and destruction are all handled in native methods.
 */
package wonder.into.congressional.WoundMale;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import code.fortune.floor.sometimes.TextWatchHelper;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import fitness.discrimination.treaty.ms.DataModel;

import freedom.exist.hot.supply.OptionBar;

import romantic.talent.always.interesting.DataHolder;

public class StatisticsFragment extends moral.participant.ObleTro.CarTouch.ObleTro_2 {

    public DataHolder dataHolder;
    public rifle.useful.adapt.WoundMale.ItemAdapter adapter;
    public DataModel model;
    public DataItemResult result;
    public String currentKey;
    public String TAG = "WillTry";
    public String defaultValue = "";
    public TextView emptyText;
    public TextView hintText;
    public TextView valueLeftText;
    public TextView valueRightText;
    public TextView unitText;
    public TextView summaryText;
    public CheckBox checkBox;
    public int tabIndex = 0;
    public LinearLayout leftPanel;
    public OptionBar airline;
    public TextView upperText;
    public TextView lowerText;
    public LinearLayout rightPanel;
    public TextView priceText;
    public fitness.attend.ObleTro.ObleTro.SelectDialog selectDialog;
    /**
     * Field initializers run during construction in declaration order, so this watcher receives a
     * fragment whose later fields, such as uiHandler, are still null at that moment.
     */
    public final TextWatchHelper.Callback textListener = new EditWatcher(this);
    public TextView countText;
    public TextView totalText;
    public pack.citizen.ProperlyHome.CarTouch.DecimalFormatWatcher decimalFormatWatcher;
    public int lastIndex = 0;

    /**
     * Handler() with no arguments binds to the Looper of the thread running the constructor and
     * throws a RuntimeException if that thread has none. The fragment must therefore be created on
     * a Looper thread such as the main thread, and handleMessage then runs on that thread.
     */
    public Handler uiHandler = new UiHandler(this);

    static {
        // Runs once, at class initialization, before any field initializer or method of an
        // instance.
        s.O0000oO0(2035, StatisticsFragment.class);
        ma.O0000oO0_2035_270(StatisticsFragment.class);
    }

    @Override
    public native void initViewData();

    private native void eL();

    private native void eO();

    private native boolean ooO00O0O();

    private native void oo0oOoo();

    private native String eN();

    @Override
    public native void registerRxBus();

    @Override
    public native void setArguments(Bundle arguments);

    @Override
    public native int getLayoutId();

    private native void ooOOO00o(boolean loading);

    @Override
    public native void initLayoutView();

    @Override
    public native void onClick(View v);

    @Override
    public native void onFocusChange(View v, boolean hasFocus);

    @Override
    public native void onDestroy();

    public native void oo00Oo0o();

    @Override
    public native void o00O0000(int index);

    @Override
    public native void onSymbolNotify();

    @Override
    public native void oo0Oo0o(int index, int position, DataItemDetail item);

    @Override
    public native void OO0OOOo(DataItemDetail item);

    @Override
    public native boolean o000ooo();

    /**
     * Android calls this when a transaction shows or hides the fragment; hidden carries the new
     * state.
     */
    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void O00oooOO();

    public native void oOOOooO(boolean f);

    @Override
    public native void hideLoading();
}
