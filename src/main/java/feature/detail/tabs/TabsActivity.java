/*
 * A screen that shows detail tabs through a TabPagerAdapter and a TabShelf, with a header view, a
 * PageHelper and the latest DataItemResult. Created TabFragments are kept in a String-keyed map.
 * The other classes in this package each hold this activity and act on its public fields. Its
 * lifecycle, RxBus registration, symbol-notify and quote methods all run as native code.
 */
package feature.detail.tabs;

import com.s.ma;
import com.s.s;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import common.ui.page.helper.PageHelper;

import java.util.HashMap;

import common.ui.tab.shelf.TabShelf;

public class TabsActivity extends BaseActivity {
    public View headerView;
    public TabShelf shelf;
    /**
     * Starts as null, so any reader must handle the case before a fragment is assigned.
     */
    public common.ui.fragment.tab.TabFragment currentFragment = null;
    /**
     * Maps a String key to a TabFragment. No initializer is given here, so the field is null until
     * it is assigned.
     */
    public   HashMap<String, common.ui.fragment.tab.TabFragment> fragmentCache;
    public   common.ui.factory.TabFragmentFactory fragmentFactory;
    /**
     * Defaults to the string "2" rather than null, so it can be compared before any other value is
     * assigned.
     */
    public String tabType = "2";
    public PageHelper helper;
    public DataItemResult result;
    public common.ui.pager.TabPagerAdapter pagerAdapter;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(887, TabsActivity.class);
        ma.O0000oO0_887_130(TabsActivity.class);
    }

    public native void OO0OOOo(DataItemDetail d);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void registerRxBus();

    public native void onSymbolNotify();

    @Override
    public native void onResume();

    @Override
    public native void onSendQuote();

    private native common.ui.fragment.tab.TabFragment O0oO0oO(String clsName);

    /**
     * A static method that takes the activity explicitly. Like the private O0oO0oO, it maps a
     * class-name string to a TabFragment.
     */
    static native common.ui.fragment.tab.TabFragment access$13100(TabsActivity activity, String clsName);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);
}
