/*
 * A tab fragment built on PushMsgTabFragment. It keeps paging state (pageIndex, maxCount,
 * isLoading, hasMore), a tabIndex and a visibleFlag in public fields, alongside a popup helper, a
 * linked fragment and a DataItemDetail. Its layout, view setup, visibility and resume hooks, bus
 * registration and argument handling all run in native methods. The three consumer classes in this
 * package each keep one instance of it as their only field.
 */
package rifle.useful.stretch.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.os.Bundle;

import bury.extreme.disease.PopupHelper;

import com.base.libs.DataItemDetail;
import com.base.libs.PushMsgTabFragment;

import project.frequently.wedding.LinkedFragment;
import toe.significance.grandfather.myself.UserInfo;

public class PageTabFragment extends PushMsgTabFragment {

    public static String METHOD;

    public static String TAG;

    public PopupHelper popupHelper;

    public LinkedFragment linkedFragment;

    public DataItemDetail itemDetail;

    public int pageIndex;

    public int maxCount;

    public boolean isLoading = false;

    public int tabIndex = 0;

    public boolean hasMore = false;

    public boolean visibleFlag = false;

    static {
        // Runs once when the class is initialised, before any constructor or native method of this
        // class is reached.
        s.O0000oO0(1728, PageTabFragment.class);
        ma.O0000oO0_1728_190(PageTabFragment.class);
    }

    private native void oOOo00o();

    public native void O0000O0o();

    public native void O0o0oo0(boolean flag);

    public native void OOo0ooo(int value);

    public native void Oo000o0(boolean flag);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void o000oOO0(DataItemDetail itemDetail, UserInfo user);

    public native void o0O0o0oo(int position);

    public native void oO00o0oo(int pageIndex, int pageSize);

    public native void oOO0oOo0(int index);

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void onResume();

    public native void ooO00Oo(int index);

    public native void oooO0oOO(int index);

    @Override
    public native void registerRxBus();

    @Override
    public native void setArguments(Bundle args);
}
