/*
 * Tab fragment on PushMsgTabFragment that lays out two columns of panels and handles their clicks
 * through its own View.OnClickListener. Five Bundle consumers, two touch listeners, three
 * runnables, an item-click handler and a dialog-dismiss handler in this package each hold a final
 * reference to one instance, so they all act on the same public fields. Every method is native,
 * and the static block passes the class to s and ma when it loads, before any instance method can
 * run.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.libs.DataItemDetail;
import com.base.libs.PushMsgTabFragment;

import constitutional.giant.latter.software.BadgeView;

import mail.union.script.birthday.SelectionData;

import numerous.cope.only.word.SpannableLabel;

import pack.simple.actor.discourse.PanelData;
import pack.simple.actor.federal.PanelView;

import wonder.into.meet.girlfriend.PanelContainer;

public class TwoPanelFragment extends PushMsgTabFragment implements View.OnClickListener {

    static {
        s.O0000oO0(960, TwoPanelFragment.class);
        ma.O0000oO0_960_480(TwoPanelFragment.class);
    }

    public PanelContainer fabric;
    public LinearLayout leftColumn;
    public LinearLayout rightColumn;
    public View dividerTop;
    public RelativeLayout panelA;
    public RelativeLayout panelB;
    public View dividerBottom;
    public curious.sin.StateHolder stateHolder;
    /**
     * Loading state starts cleared: not loading, zero pending, and page index zero.
     */
    public boolean isLoading = false;
    public int pendingCount = 0;
    public int pageIndex = 0;
    /**
     * Static and not final, so it starts as null and any code may reassign it. The same holds for
     * METHOD.
     */
    public static String TAG;
    public SpannableLabel leftSpannable;
    public SpannableLabel rightSpannable;
    public TextView tvLeftTop;
    public TextView tvLeftBottom;
    public TextView tvRightTop;
    public TextView tvRightBottom;
    public View footerView;
    public BadgeView leftBadge;
    public BadgeView rightBadge;
    public stick.CarTouch.ObleTro.DetailHost detailHost;
    public team.damage.ObleTro.SpanTextBuilder m_spannableTitle;
    public project.frequently.WoundMale.PickerHost pickerHost;
    public DataItemDetail selectedDetail;
    /**
     * Both fields are PanelView values, the same type that the private o000oOO0(PanelView,
     * boolean) overload accepts together with a boolean.
     */
    public PanelView primaryItem;
    public PanelView secondaryItem;
    public SelectionData selectedOrganize;
    public RelativeLayout bottomPanel;
    public boolean selectedFlag = false;
    public long start = 0;
    public long startTime = 0;
    public long durationMillis = 100;
    public int counter;
    public int tabPosition;
    public static String METHOD;
    public ImageView mArrowView;
    /**
     * Starts at -1, which is below every list index, so it matches no position until it is
     * assigned.
     */
    public int pendingIndex = -1;
    public boolean animating = false;
    public boolean scrolling = false;

    public native void O0o0oo0(boolean animating);

    public native void O0000O0o();

    public native void O0o0o0o();

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void OOo000();

    public native void oO00o0oo(int index, int t);

    private native void O0O000();

    public native void Oo000o0(boolean busy);

    public native void Oo0OOO(int index);

    /**
     * o000oOO0 has five overloads in this class, two of them private, and a call selects one
     * purely by its argument types.
     */
    public native void o000oOO0(int start, int end, PanelData list, PanelData minItem);

    public native void o000oOO0(curious.sin.StateHolder state);

    private native void OOOooo0(int id, boolean byUser);

    public native void o000oOO0(boolean forward, float positionOffset, float positionOffsetPixels);

    private native void o000oOO0(PanelData leftItem, PanelData rightItem);

    private native void o000oOO0(PanelView panel, boolean isLeftColumn);

    /**
     * Static entry points that take the fragment explicitly. The two PanelData arguments of
     * access$13900 match the private o000oOO0(PanelData, PanelData) and oooOOooO(PanelData,
     * PanelData).
     */
    static native void access$13100(TwoPanelFragment fragment);

    static native void access$13900(TwoPanelFragment fragment, PanelData left, PanelData right);

    public native void o000oo0O();

    public native void o00O000();

    public native void o0oO00OO();

    public native void o0ooo0O();

    @Override
    public native void setArguments(Bundle bundle);

    public native void oO00o0o0(boolean enabled);

    public native void oO0OOo00(int position, int positionOffsetPixels);

    public native void oOO0oOo0(int index);

    public native void oo000ooo(int index);

    private native void oOOo00o();

    private native void oOOoO();

    private native void oOOoOo0O();

    private native void oooOOooO(PanelData left, PanelData right);

    public native void oOOo0OoO();

    @Override
    public native void onClick(View v);

    public native void oOOoOo00(boolean initData);

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void onResume();

    @Override
    public native void registerRxBus();

    public native void oo000oOO();

    public native void oo00oo0O();

    public native void ooO00Oo(int id);

    /**
     * oo0Oo0o has two overloads. One takes a SelectionData, the same type as the selectedOrganize
     * field, and the other takes two PanelData values.
     */
    public native void oo0Oo0o(SelectionData organize);

    public native void oo0Oo0o(PanelData list, PanelData minItem);

    public native void oo0OOOo0();

    public native void oo0oOooO(boolean enabled);

    public native void ooO0OOoo();

    public native void ooO0oo();
}
