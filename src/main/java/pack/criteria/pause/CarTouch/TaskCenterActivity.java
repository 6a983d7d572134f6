/*
 * Task center screen whose setup is split between one Java method and many native ones.
 * initLayoutView looks up each view, routes their clicks to the activity's own onClick, and
 * attaches a click handler to the network error view and a scroll listener to the scroll layout.
 * It then creates empty detail and result holders. Account type 0 fills those holders from
 * LocalDataProvider and shows the content immediately, while other accounts start the token
 * presenter with a TokenLoadListener. The listener and callback classes in this package each hold
 * a reference back to this activity, and the static methods that take the activity as their first
 * argument give other classes a way to run its behaviour.
 */
package pack.criteria.pause.CarTouch;

import com.s.ma;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.s;

import intellectual.council.original.cause.NetErrorView;

import moral.box.previous.ScrollLayout;

import org.json.JSONArray;

public class TaskCenterActivity extends BaseActivity {
    public int currentIndex = 0;
    public String defaultAmount = "100";
    /**
     * Initialised to an empty string so the field is non-null before its first assignment.
     */
    public String lastMessage = "";
    /**
     * No initialiser, so it starts at 0 like currentIndex.
     */
    public int currentTab;
    public ScrollLayout scrollLayout;
    public View title_bar_new;
    public TextView userPoints;

    public NetErrorView errorLayout;
    public View content_layout;

    public View statusSpacerView;
    public ImageView titleLeftButton;
    public TextView appTitle;
    public TextView rightTitle;

    public TextView userPointsUsd;
    public TextView userPointsValue;
    public TextView userTypeLevel;
    public ImageView userLevelIcon;
    public TextView userCheckValue;

    public RecyclerView weekRecycleView;

    public TextView taskDayTitle;
    public TextView taskPageTitle;

    public View animLayout;
    public TextView lukeTitle;
    public TextView lukeDes;
    public TextView lukeTips;
    /**
     * Both details are replaced outright in the account type 0 branch, so any reference taken to
     * the earlier objects goes stale.
     */
    public DataItemDetail detailFirst;
    public DataItemDetail detailSecond;
    public moral.CarTouch.WoundMale.ObleTro.CarTouchPresenter carTouchPresenter;
    public DataItemResult resultFirst;
    public DataItemResult resultSecond;
    public moral.participant.leather.ObleTro.LeatherPresenter leatherPresenter;
    public freedom.then.WoundMale.CarTouch.ThenPresenter thenPresenter;
    public fitness.discrimination.ObleTro.ObleTro.FitnessPresenter fitnessPresenter;
    public DataItemResult dataResultSecond;
    public DataItemResult dataResultThird;
    public freedom.somewhere.ObleTro.SomewherePresenter somewherePresenter;
    public rifle.useful.adapt.ObleTro.TokenPresenter tokenPresenter;
    public View titleLayout;

    // Binds the native method bodies of this class.
    static {
        s.O0000oO0(1136, TaskCenterActivity.class);
        ma.O0000oO0_1136_320(TaskCenterActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initImmersionBar();

    @Override
    public void initLayoutView() {
        // Field names do not always match the ids: title_bar_new holds the status_view_height view
        // and statusSpacerView holds statu_view_height1.
        title_bar_new = findViewById(R.id.status_view_height);
        statusSpacerView = findViewById(R.id.statu_view_height1);
        scrollLayout = (ScrollLayout) findViewById(R.id.scroll_layout);
        titleLayout = findViewById(R.id.title_layout);
        titleLeftButton = (ImageView) findViewById(R.id.title_left_btn);
        appTitle = (TextView) findViewById(R.id.app_title);
        rightTitle = (TextView) findViewById(R.id.right_title);
        userPoints = (TextView) findViewById(R.id.user_points);
        userPointsUsd = (TextView) findViewById(R.id.user_points_usd);
        userPointsValue = (TextView) findViewById(R.id.user_points_value);
        userTypeLevel = (TextView) findViewById(R.id.user_type_level);
        userLevelIcon = (ImageView) findViewById(R.id.user_level_icon);
        userCheckValue = (TextView) findViewById(R.id.user_check_value);
        weekRecycleView = (RecyclerView) findViewById(R.id.week_recycle_view);
        animLayout = findViewById(R.id.animLayout);
        errorLayout = (NetErrorView) findViewById(R.id.error_layout);
        content_layout = findViewById(R.id.activity_content_layout);
        taskDayTitle = (TextView) findViewById(R.id.task_day_title);
        taskPageTitle = (TextView) findViewById(R.id.task_page_title);
        lukeTips = (TextView) findViewById(R.id.tv_index_luke_tips);
        lukeTitle = (TextView) findViewById(R.id.tv_index_luke_title);
        lukeDes = (TextView) findViewById(R.id.tv_index_luke_des);
        // Every view registered here shares one listener, the activity itself, so onClick must
        // tell them apart by the View it receives.
        titleLeftButton.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        findViewById(R.id.user_type_rule).setOnClickListener(this);
        findViewById(R.id.user_btn).setOnClickListener(this);
        findViewById(R.id.rl_index_cash).setOnClickListener(this);
        findViewById(R.id.rl_index_luke_draw).setOnClickListener(this);
        findViewById(R.id.task_day_title).setOnClickListener(this);
        findViewById(R.id.task_page_title).setOnClickListener(this);
        // ContextCompat resolves color_a against this activity's context before it is passed to
        // the error view.
        errorLayout.setColor(ContextCompat.getColor(this, R.color.color_a));
        errorLayout.setClickListener(this::_lambda$initLayoutView$0);
        // Runs before the data holders below are created, so on a first layout those fields are
        // still null at this point.
        Oo00O00();
        // The medium typeface is optional; when it is null the three text views keep the typeface
        // from the layout.
        if (GTConfig.instance().typefaceMedium != null) {
            userPoints.setTypeface(GTConfig.instance().typefaceMedium);
            userPointsValue.setTypeface(GTConfig.instance().typefaceMedium);
            userTypeLevel.setTypeface(GTConfig.instance().typefaceMedium);
        }
        scrollLayout.setOnScrollChangeListener(new PageScrollListener(this));
        // Fresh holders are made on every call, dropping data from any earlier pass. In the local
        // branch the four results are then filled in place, while the two details are swapped for
        // new objects.
        detailFirst = new DataItemDetail();
        detailSecond = new DataItemDetail();
        resultFirst = new DataItemResult();
        dataResultSecond = new DataItemResult();
        dataResultThird = new DataItemResult();
        resultSecond = new DataItemResult();
        // Created for both account types, although only the non-zero branch calls load here.
        tokenPresenter = new rifle.useful.adapt.ObleTro.TokenPresenter(this);
        // Account type 0 is filled from locally built data; other accounts load through the token presenter.
        if (GTConfig.instance().getAccountType() == 0) {
            detailFirst = project.frequently.majority.LocalDataProvider.firstDetail();
            detailSecond = project.frequently.majority.LocalDataProvider.secondDetail();
            // fillResult receives a new, empty JSONArray alongside the holder it fills.
            project.frequently.majority.LocalDataProvider.fillResult(resultFirst, new JSONArray());
            project.frequently.majority.LocalDataProvider.fillDataSecond(dataResultSecond);
            project.frequently.majority.LocalDataProvider.fillDataThird(dataResultThird);
            project.frequently.majority.LocalDataProvider.fillResultSecond(resultSecond);
            // Called only after all six holders are filled, so it can read complete local data.
            O0O00O();
            // 8 and 0 are View.GONE and View.VISIBLE: the animation layout is removed and the
            // content appears without waiting for any request.
            animLayout.setVisibility(8);
            content_layout.setVisibility(0);
        } else {
            // Unlike the local branch, this path changes no visibility itself and leaves that to
            // whatever runs after the load.
            tokenPresenter.load(new TokenLoadListener(this));
        }
        // Runs last on both branches, after the holders and presenter exist.
        oOooO000(false);
    }

    @Override
    public native void initViewData();

    @Override
    public native void registerRxBus();

    @Override
    public native void onDestroy();

    private native void O00O0O00(String message, String amount);

    private native void O00Oooo0();

    private native void O00oOOo0();

    private native void O0O00O();

    /**
     * Static entry points like this one take the activity explicitly, so classes holding a
     * reference can run its behaviour.
     */
    static native void access$13100(TaskCenterActivity activity);

    private native void Oo00O00();

    private native void o000o000();

    static native void access$13900(TaskCenterActivity activity);

    static native void access$16900(TaskCenterActivity activity, String message);

    static native void access$17700(TaskCenterActivity activity, String message, String amount);

    private native void o00oO00O(int position);

    private native void oOo00O00();

    private native void oOooO000(boolean visible);

    static native void access$18300(TaskCenterActivity activity);

    private native void ooOO000o();

    private native void ooOoOoOO();

    static native void access$20800(TaskCenterActivity activity);

    private native void oooooOoO(String message);

    public native void O0OO00O();

    private native void _lambda$initLayoutView$0(View v);

    public native void o0ooO00o();

    public native void oO0oOo();

    public native void oo0OOoOo();

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Single handler for all views registered in initLayoutView and for the title buttons.
     */
    @Override
    public native void onClick(View v);
}
