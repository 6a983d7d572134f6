/*
 * An activity that shows guide pages in a ViewPager, together with a skip label, a page indicator
 * and an enter button, and that handles clicks on its own views. The inner ObleTro_3 is the
 * PagerAdapter that supplies the pages. In this package, WoundMale follows page changes,
 * CarTouch_2 handles touches and YouPowder handles clicks, and each keeps this activity in host.
 * Layout, data setup, finish, click handling, destruction and requestAppStart are all native.
 */
package freedom.then.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.sdk.R;
import com.base.act.BaseActivity;

import java.util.ArrayList;

import team.graduate.bell.ApparentRespondent;

public class ObleTro_2 extends BaseActivity implements View.OnClickListener {
            public TextView skipText;
        public ViewPager viewPager;
        public ArrayList<View> pageViews;
        public int[] guideImages = {R.mipmap.icon_index_app};
        public int[] guideImagesAlt = {R.mipmap.icon_index_app};
        public int pageCount = 4;
        /**
         * Stays null until an adapter is assigned; as an inner class, each ObleTro_3 carries an
         * implicit reference to the ObleTro_2 that created it.
         */
        public ObleTro_3 pagerAdapter = null;
        public ApparentRespondent indicatorView;
        public View enterButton;
        public boolean isFirstPage = true;
        public boolean isLastPage = true;
        /**
         * currentPage starts at 0, the ViewPager's first index, while isFirstPage and isLastPage
         * both start true.
         */
        public int currentPage = 0;

        static {
            s.O0000oO0(417, ObleTro_2.class);
            ma.O0000oO0_417_90(ObleTro_2.class);
        }

        @Override
        native public void initLayoutView();

        @Override
        native public int getLayoutView();

        @Override
        native public void finish();

        @Override
        native public void initViewData();

        @Override
        native public void onClick(View v);

        @Override
        native public void onDestroy();

        /**
         * Under PagerAdapter rules, instantiateItem returns the key object that ViewPager later
         * passes to isViewFromObject and destroyItem, and getItemPosition tells ViewPager after
         * notifyDataSetChanged whether a page keeps its place or must be rebuilt.
         */
        public class ObleTro_3 extends PagerAdapter {

            static {
                s.O0000oO0(416, ObleTro_3.class);
                ma.O0000oO0_416_70(ObleTro_3.class);
            }

            @Override
            native public int getCount();

            @Override
            native public boolean isViewFromObject(View view, Object object);

            @Override
            native public int getItemPosition(Object object);

            @Override
            native public Object instantiateItem(ViewGroup container, int position);

            @Override
            native public void destroyItem(ViewGroup container, int position, Object object);

            @Override
            native public void restoreState(Parcelable state, ClassLoader loader);
        }

        native public void requestAppStart();

        @Override
        native public void setActivityParam();
}
