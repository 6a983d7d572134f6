/*
 * A tabbed screen with a ViewPager and three tab layouts and labels, backed by TabPagerAdapter
 * over a FragmentManager. PushMsgTabFragment instances are cached by string tag in a
 * ConcurrentHashMap, and the current one is tracked in mCurrentFragment. Native methods map a
 * position to a tag and a tag to a fragment, and they also handle clicks.
 */
package project.frequently;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.act.BaseActivity;
import com.base.libs.PushMsgTabFragment;

import java.util.concurrent.ConcurrentHashMap;

public class YoungCreativeActivity extends BaseActivity {
    public String orderStatusKey = "order_not_pay";
    public String TAG = "YoungCreativeActivity";
    public ViewPager viewPager;
    public feature.transfer.presenter.token.TokenPresenter tokenPresenter;
    /**
     * ConcurrentHashMap rejects null keys and values, so caching under a null tag, or caching a
     * null fragment, throws NullPointerException.
     */
    public ConcurrentHashMap<String, PushMsgTabFragment> fragmentCache = new ConcurrentHashMap<>();
    public RelativeLayout layoutA, layoutB, layoutC;
    /**
     * Starts null, before any fragment is assigned.
     */
    public PushMsgTabFragment mCurrentFragment = null;
    public TextView tabTextA, tabTextB, tabTextC;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1297, YoungCreativeActivity.class);
        ma.O0000oO0_1297_110(YoungCreativeActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    private native PushMsgTabFragment O000oOO(String tag);
    private native String ooo0OO0o(int position);

    static native PushMsgTabFragment access$13100(YoungCreativeActivity activity, String tag);

    static native String access$13900(YoungCreativeActivity activity, int position);

    public native void o0OOoO0(String tag);

    public native void oOOOo00O(String tag);

    @Override
    public native void onClick(View v);

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment yet for
     * that position. Because this adapter is an inner class, it also holds its activity.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public FragmentManager fragmentManager;

        static {
            // Registers this class with the native loader.
            s.O0000oO0(1296, TabPagerAdapter.class);
            ma.O0000oO0_1296_30(TabPagerAdapter.class);
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public native int getCount();
        @Override
        public native Fragment getItem(int position);
    }


}
