/*
 * A search fragment that connects a SearchHandler, a SearchTextWatcher, a SearchAdapter and a
 * SearchPresenter to a search TextView and an empty-state text, paging with pageIndex2 and
 * pageSize. The handler and the watcher are built in field initializers, so both exist before
 * initViewData, initLayoutView or any other lifecycle method runs.
 */
package romantic.talent.suggest.CarTouch;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import code.fortune.floor.sometimes.TextChangeHelper;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import freedom.exist.hot.supply.SearchAdapter;

public class SearchListFragment extends moral.participant.ObleTro.CarTouch.ObleTro_2 {
    public String TAG = "DepartmentSociety";
    public TextView searchView;
    public String keyword2;
    public int pageIndex2 = 0;
    public SearchAdapter adapter2;
    public int pageSize = 2;

    public TextView emptyText;
    public pack.criteria.ObleTro.SearchPresenter presenter;
    /**
     * Constructing the fragment therefore requires a thread with a Looper, because SearchHandler
     * binds to the current one.
     */
    public Handler handler = new SearchHandler(this);

    /**
     * Final and created per instance, so registering and unregistering it always refer to the same
     * object.
     */
    public final TextChangeHelper.AfterChangeListener textWatcher = new SearchTextWatcher(this);

    static {
        s.O0000oO0(1890, SearchListFragment.class);
        ma.O0000oO0_1890_200(SearchListFragment.class);
    }

    /**
     * Static and package-visible, taking the fragment as an explicit argument and returning a
     * boolean for it.
     */
    static native boolean access$13100(SearchListFragment fragment);

    @Override
    public native void initViewData();

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    private native void oo0oOoo();

    @Override
    public native void OO0OOOo(DataItemDetail detail);

    public native void gP();

    @Override
    public native boolean o000ooo();

    @Override
    public native void onSymbolNotify();

    @Override
    public native void onClick(View v);

    @Override
    public native void oo0Oo0o(int id, int itemId, DataItemDetail detail);

    @Override
    public native void onFocusChange(View v, boolean hasFocus);

    private native boolean ooO00O0O();

    @Override
    public native void O00oooOO();

    public native void oOOOooO(boolean loading);

    @Override
    public native void hideLoading();

    @Override
    public native void setArguments(Bundle arguments);

    /**
     * Although it is declared after the methods, it is still set to 0 together with the other
     * field initializers during construction.
     */
    public int loadState = 0;

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void onDestroy();

}
