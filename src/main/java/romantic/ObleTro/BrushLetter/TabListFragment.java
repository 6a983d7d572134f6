/*
 * A push-message tab fragment with left and right panels, each with its own label, a custom panel
 * view and a list view with a linear layout manager. The constructor fixes a page tag and a page
 * size and clears two flags. Layout, view data, visibility changes, quote and symbol
 * notifications, and RxBus registration are all native overrides. The sibling consumer, listener
 * and Runnable classes each hold a reference back to one instance.
 */
package romantic.ObleTro.BrushLetter;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.libs.PushMsgTabFragment;
import com.s.ma;
import com.s.s;

import project.frequently.wedding.PanelView;

import team.damage.lap.StopWithout;

public class TabListFragment extends PushMsgTabFragment {
    public mail.african.pocket.ObleTro.TabHostFragment parentTab;
    public LinearLayout leftPanel;
    public LinearLayout rightPanel;
    public PanelView habitPanel;
    public TextView leftLabel;
    public TextView rightLabel;
    public LinearLayoutManager linearLayoutManager;
    public StopWithout mListView;
    /**
     * Final and assigned once in the constructor, so every instance shares the same tag string.
     */
    public final String pageTag;
    /**
     * Plain boolean that starts false in the constructor; only native methods can change it.
     */
    public boolean hasLoaded;
    public boolean isScrolling;
    /**
     * Held as text, not a number; for example String.valueOf(16) yields "16".
     */
    public String pageSize;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1784, TabListFragment.class);
        ma.O0000oO0_1784_160(TabListFragment.class);
    }

    public TabListFragment() {
        pageTag = "InteractionExciting";
        hasLoaded = false;
        isScrolling = false;
        // Converts the int 16 to the string "16", so later code gets the page size already as
        // text.
        pageSize = String.valueOf(16);
    }

    private native void gn();

    private native void o0OOO0O0();

    /**
     * Static native factory that takes a String and a boolean and returns a TabListFragment.
     */
    public static native TabListFragment oO00o0oo(String accountId, boolean isReal);

    public native void OO0O0O0();

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void onSendQuote();

    @Override
    public native void onSymbolNotify();

    /**
     * An int overload next to the no-argument onSymbolNotify; both override the superclass and are
     * native.
     */
    @Override
    public native void onSymbolNotify(int value);

    public native void oooO0oOo();

    @Override
    public native void registerRxBus();

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);
}
