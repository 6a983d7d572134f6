/*
 * Declares an activity that holds a list of strings, a TabIndicator and a content View, plus an
 * inner PagerAdapter for paged views. Its layout id, view setup and data setup are native
 * overrides of BaseActivity.
 */
package wonder.into.congressional.ExpensivePipe;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.base.act.BaseActivity;

import java.util.ArrayList;

import wonder.into.congressional.choice.TabIndicator;

public class PanelActivity extends BaseActivity {

    public ArrayList<String> mTabTitleList;
    public TabIndicator mMagicIndicator;
    public View mContent;

    static {
        s.O0000oO0(2046, PanelActivity.class);
        ma.O0000oO0_2046_40(PanelActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    /**
     * Inner class, so it can reach the activity's fields directly. Under PagerAdapter's contract,
     * instantiateItem returns a key that isViewFromObject must later match to its page view, and
     * destroyItem gets that same key back when the page leaves. getCount fixes the valid positions
     * as 0 to getCount() - 1.
     */
    public class PanelPagerAdapter extends PagerAdapter {

        static {
            s.O0000oO0(2045, PanelPagerAdapter.class);
            ma.O0000oO0_2045_50(PanelPagerAdapter.class);
        }

        @Override
        public native void destroyItem(ViewGroup container, int position, Object object);

        @Override
        public native Object instantiateItem(ViewGroup container, int position);

        @Override
        public native int getCount();

        @Override
        public native boolean isViewFromObject(View view, Object object);
    }
}
