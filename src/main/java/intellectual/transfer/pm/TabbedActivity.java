/*
 * Builds a tabbed screen. initLayoutView reads the fromPage extra, finds the animation layout,
 * tabs, pager and error view, sets a DepoFragmentAdapter on the pager, and links tabs to pages
 * through TabLayoutMediator, with configureTab setting up each tab. Page, tab, title-bar and
 * error-retry events go to PageChangeListener, TabSelectListener and native handlers. Unless the
 * GTConfig flag toFloatGuide is true, a global-layout listener is added to the tab layout so
 * onLayoutReady runs once the views have been laid out.
 */
package intellectual.transfer.pm;

import com.s.ma;

import com.s.s;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.GTConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import intellectual.council.original.cause.NetErrorView;

import kt.gw.com.sdk.ui.tab5_depo.adapter.DepoFragmentAdapter;

import project.frequently.wedding.SpinningImageLayout;

public class TabbedActivity extends BaseActivity {

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public SpinningImageLayout animLayout;
    public String fromPage;
    public DepoFragmentAdapter pagerAdapter;
    public boolean guideShown = false;
    public ViewTreeObserver.OnGlobalLayoutListener listener1;
    public rifle.useful.adapt.ObleTro.TokenPresenter tokenPresenter;
    public project.frequently.StatisticsParticipant.TipDialog tranDialog;
    public NetErrorView mErrorView;
    public final String tag = "ThanksAdmireActivity";

    static {
        s.O0000oO0(735, TabbedActivity.class);
        ma.O0000oO0_735_160(TabbedActivity.class);
    }

    @Override
    public void initLayoutView() {
        // Null when the extra is absent, which the constant-first "UT".equals check below
        // tolerates without throwing.
        fromPage = getIntent().getStringExtra("fromPage");

        mTitleBar.setAppTitle(R.string.me_top_withdraw);
        animLayout = findViewById(R.id.anim_view);
        tabLayout = findViewById(R.id.tab_Layout);
        viewPager = findViewById(R.id.view_pager2);
        mErrorView = findViewById(R.id.net_error_layout);
        pagerAdapter = new DepoFragmentAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        mTitleBar.setRightResource(R.mipmap.icon_customer, 0);
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this));
        // For fromPage "UT", the pager opens on index 1; the mediator attached later selects the
        // tab that matches the pager's current item.
        if ("UT".equals(fromPage))
            viewPager.setCurrentItem(1);
        mTitleBar.setBtnClickListener(this::onTitleBarClick);
        // Child 0 of a TabLayout is its internal tab strip, and this cast relies on that strip
        // being a LinearLayout.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider_6));
        // The 12 dp padding is converted to pixels so the gap beside each divider scales with
        // screen density.
        tabStrip.setDividerPadding(fitness.him.YouPowder.CarTouch.DisplayUtil.dpToPx(this,12));
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        // Must come after setAdapter, because TabLayoutMediator.attach throws
        // IllegalStateException if the pager has no adapter yet.
        new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();
        mErrorView.setClickListener(this::onErrorRetry);
        animLayout.setVisibility(View.VISIBLE);
        // Runs last because showFloatGuideIfNeeded dereferences tabLayout, which must already have
        // been found.
        showFloatGuideIfNeeded();

    }

    private native void navigateTo(String category);

    private native void configureTab(TabLayout.Tab tab, int position);

    private native void handleResult(Object tokenNo);

    private native void onTitleBarClick(int id);

    private native void onErrorRetry(View view);

    private native void setupTabs();
    public void showFloatGuideIfNeeded() {
        // With a default of false, a missing key still leads to the listener being added, and only
        // a stored true skips it.
        if (GTConfig.instance().getBooleanValue("toFloatGuide",false)) return;
        // The listener is kept in a field because removing a global-layout listener needs the same
        // instance, and evaluating this::onLayoutReady again can produce a different object.
        listener1 = this::onLayoutReady;
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener1);
    }

    private native void onLayoutReady();

    public native boolean shouldShowGuide();

    @Override
    public native int getLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);
}
