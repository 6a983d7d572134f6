/*
 * Tab fragment that hosts child PushMsgTabFragment instances and a quote header with search,
 * share, rise and mode controls. Its lifecycle and layout overrides are native, as are its other
 * methods. The one Java method, bindQuoteViews, reads the riseQuote flag from GTConfig and the
 * first quote item from DataHelper. It then wires the header views to listener classes of this
 * package, each keeping a reference back to this fragment. The header view fields must be set
 * before that wiring runs.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.sdk.R;
import com.base.common.AdPresenter;
import com.base.common.GTConfig;
import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;

import gay.ground.price.college.AbsoluteEast;

import java.util.HashMap;

import mail.african.pocket.violent.HomelessRight;

import occupy.given.establishment.smart.ConservativeMake;

public class ObleTro_2 extends PushMsgTabFragment {
    public View searchBar;
    public TextView titleView;
    public HomelessRight toolbar;
    public View title_bar_new;
    public project.frequently.ObleTro.ObleTro_2 tranDialog;
    public ImageView shareIcon;
    public ImageView riseIcon;
    public ImageView modeIcon;
    public PushMsgTabFragment mCurrentFragment = null;
    public project.insist.YouPowder.DesignBone fragmentFactory;
    /**
     * Child fragments keyed by String, the same key type as mCurrentTag, which starts as
     * "recommend_tab".
     */
    public HashMap<String, PushMsgTabFragment> tabFragments;
    public String mCurrentTag = "recommend_tab";
    public boolean refreshEnabled = true;

    public String searchKeyword = "";
    public AdPresenter adPresenter = null;
    public ConservativeMake configHolder;

    // 行情
    public DataItemResult quoteData;
    /**
     * String.valueOf(16) gives "16"; bindQuoteViews replaces it with item 0's "type" string when
     * that item exists, and otherwise this default stays.
     */
    public String quoteType = String.valueOf(16);
    public int companyType = 10;
    public project.insist.WoundMale.ObleTro_2 quoteObserver;
    public boolean riseEnabled = true;

    public DataItemResult tabData;
    public AbsoluteEast tabListener;
    public boolean isInit = false;
    public romantic.ObleTro.BrushLetter.ObleTro_2 dataFragment = null;
    /**
     * Both start null; approveFragment's type declares the nested interface that YouPowder
     * implements.
     */
    public freedom.exist.approve.ObleTro.ObleTro_2 approveFragment = null;

    static {
        s.O0000oO0(802, ObleTro_2.class);

        ma.O0000oO0_802_290(ObleTro_2.class);
    }

    // 根据配置选择行情图标，读取当前行情类型，并绑定顶部按钮点击事件
    private void bindQuoteViews() {
        // The assignment inside the condition stores the config flag in riseEnabled and tests it
        // in one step. With no riseQuote entry, the default true selects a_icon_quote_rise; false
        // selects a_icon_quote_rise2.
        if (riseEnabled = GTConfig.instance().getBooleanValue("riseQuote", true)) {
            riseIcon.setImageResource(R.mipmap.a_icon_quote_rise);
        } else {
            riseIcon.setImageResource(R.mipmap.a_icon_quote_rise2);
        }

        // quoteData is overwritten with the whole result before item 0 is checked, so the field is
        // refreshed even when no first item exists and quoteType is left unchanged.
        if ((quoteData = fitness.flower.CarTouch.DataHelper.getQuoteData()).getItem(0) != null) {
            quoteType = quoteData.getItem(0).getString("type");
        }

        // searchBar, shareIcon, riseIcon and modeIcon are all dereferenced here. The search bar
        // gets a method reference to the native lambda$made$0, and each icon gets a new listener
        // holding this fragment, which replaces any earlier listener on that view.
        searchBar.setOnClickListener(this::lambda$made$0);
        shareIcon.setOnClickListener( new DesignBone(this));
        riseIcon.setOnClickListener( new PopulationGlove(this));
        modeIcon.setOnClickListener( new IndicateBench(this));
    }

    private native void O0ooo0();

    private native void Oo00O00();

    private native void o000o00O();

    static native int access$13100(ObleTro_2 fragment);

    public static native ObleTro_2 o00oOoOO();

    private native void oO0Oo00O();

    private native int oOO00Oo();

    private native void oOO0o00O();

    private native void lambda$made$0(View view);

    static native void access$13900(ObleTro_2 fragment);

    private native void ooo0o0OO();

    static native void access$16900(ObleTro_2 fragment);

    public native void OoOOO0(int index);

    public native void OoooOo0(String type);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native PushMsgTabFragment o000oOO0(String tag, boolean recreate);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void onProgressVisible(Boolean visible);

    @Override
    public native void onResume();

    @Override
    public native void onSendQuote();

    public native void oooOOo0();

    @Override
    public native void quoteServerNotice(Boolean connected);

    @Override
    public native void registerRxBus();
}
