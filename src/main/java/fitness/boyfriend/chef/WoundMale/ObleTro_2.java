/*
 * An Android screen built on BaseActivity where every lifecycle callback, the click handler, the
 * layout and data setup and all helper logic are native methods. The Java class only declares
 * those methods and keeps the public fields they share. The fields hold helper objects, two
 * SoftwareOrganize views, a map of PushMsgTabFragment instances keyed by string along with the
 * current one and its tags, step and index counters, flags, and a Handler with a pending Runnable.
 * The static access$ methods take the activity as an explicit argument, so code that holds only an
 * ObleTro_2 reference can invoke them. The static block runs when the class loads, before any
 * instance exists, so the natives are bound before onCreate.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;
import com.s.s;

import java.util.concurrent.ConcurrentHashMap;

import mail.union.script.birthday.SoftwareOrganize;

import numerous.cope.only.word.RepresentationScandal;

import pack.fine.closely.JuniorStir;

import rifle.useful.giant.characteristic.SolarStandard;

import wonder.into.bake.full.ConclusionSample;

public class ObleTro_2 extends BaseActivity  {

    // binds the native implementations of this class's methods
    static {
        // Both calls run once per class load; if either throws, class initialization fails and the
        // activity cannot be created.
        s.O0000oO0(137,ObleTro_2.class);ma.O0000oO0_137_510(ObleTro_2.class);
    }

    public fitness.flower.WoundMale.ObleTro.ObleTro_2 loadingHelper ;
    public gay.penalty.ObleTro.ObleTro.ObleTro_2 anchorView;
    public wonder.into.bake.full.ConclusionSample sampleView;
    public moral.CarTouch.CarTouch.ObleTro_2 carTouch ;
    public wonder.into.bake.ObleTro.ObleTro_2 participantHelper;
    public int currentStep = 0;

    public int maxCount = 14;

    public freedom.somewhere.cookie.ObleTro.ObleTro_2 cookieHolder;
    public freedom.then.transfer.ObleTro_2 transferHelper;
    public int pageStep;
    public int selectedPosition = 0;

    public SoftwareOrganize rightChart;
    public rifle.increasingly.WoundMale.ObleTro.ObleTro_2 increasingHelper ;

    /**
     * Two DataItemResult references declared on one line; both stay null until they are assigned.
     */
    public DataItemResult resultItem, dataItemResult;
    public fitness.flower.CarTouch.DataHelper touchHelper;

    public DataItemDetail dataItemDetail = null;

    /**
     * isNight, isRefreshEnabled, isUploadRefresh and isLoadingMore all start true and stay that
     * way until code clears them.
     */
    public boolean isNight = true;

    public boolean isRefreshEnabled = true;
    public boolean isUploadRefresh = true;
    public boolean isLoadingMore = true;


    public SoftwareOrganize leftChart;
    public int displayMode = 1;


    /**
     * Declared without a value, so it is null until assigned. ConcurrentHashMap rejects null keys
     * and values, so each put needs both a tag and a created fragment.
     */
    public ConcurrentHashMap<String, PushMsgTabFragment> fragmentMap;
    public PushMsgTabFragment mCurrentFragment = null;
    public int selectedIndex = 0;
    public JuniorStir stirView;
    public fitness.him.publication.ObleTro_2 publicationHelper;


    public ImageView avatarView;

    public String currentTag;
    /**
     * Starts empty rather than null, unlike currentTag, so String methods can be called on it
     * before the first assignment.
     */
    public String lastTag = "";

    public RepresentationScandal radioView;
    public SolarStandard solarStandard;
    public View childView;
    public moral.participant.CarTouch.CarTouch.ObleTro_2 participantTouchHelper;
    public int secondaryIndex = 0;
    /**
     * Keeping the listener in a field lets the same instance be passed to
     * removeOnGlobalLayoutListener later, which removes only that exact object.
     */
    public ViewTreeObserver.OnGlobalLayoutListener listener1;

    public project.frequently.ObleTro.ObleTro_2 tranDialog;
    public boolean hasTrade = false;
    public final String speakContextTag = "SpeakContextActivity";
    public final String fromChartKey = "fromChart";

    public project.insist.YouPowder.DesignBone designBone;
    public rifle.useful.adapt.ObleTro.ObleTro_2 presenter;

    public Handler mHandler;
    /**
     * Stored next to mHandler so that a posted task can be cancelled with removeCallbacks, which
     * needs the identical Runnable instance.
     */
    public Runnable pendingRunnable;

    private native void O0oOo0o();

    private native void O0oOoO();

    private native void O0ooo0();

    static native void access$13100(ObleTro_2 activity);

    private native void OO0oOoO();

    static native void access$13900(ObleTro_2 activity);

    private native void Oo000o0(boolean editable);

    static native PushMsgTabFragment access$16900(ObleTro_2 activity, String main, boolean isMax);

    private native PushMsgTabFragment o000oOO0(String main,boolean isMax);

    static native void access$17700(ObleTro_2 activity);

    private native void o00o0o0o();

    private native void o0oo0Oo0();

    private native void o0ooOo0O();

    private native void oOo0OO();

    private native void oOo0ooo0();

    private native void oOoOo0o0();

    static native void access$18300(ObleTro_2 activity);

    static native void access$20800(ObleTro_2 activity);

    private native void ooOOOoO();

    private native void ooOo();

    static native void access$21800(ObleTro_2 activity);

    public native void OO0OOOo(DataItemDetail dataItemDetail);

    public native void OOOooo0(DataItemDetail item);

    public native void OOo000(boolean enabled);

    public native boolean OoOo0o0();

    @Override
    public native void finish();

    @Override
    public native int getLayoutView();

    @Override
    public native void initImmersionBar();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void oO0OOO0();

    public native void oOOOooO0();

    public native void oOoo0o(DataItemDetail dataItemDetail);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onClick(View view) ;

    @Override
    public native void onConfigurationChanged(Configuration newConfig);

    /**
     * onCreate is native too, so the native code has to keep whatever setup order the superclass
     * expects.
     */
    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    @Override
    public native void onNewIntent(Intent intent);

    public native void onProgressVisible(Boolean loading);

    @Override
    public native void onResume();

    @Override
    public native void onSendQuote();

    public native void oo0OOo0o(int index);

    public native void oooOOo0();

    public native void oooOOooO(DataItemDetail dataItemDetail);

    public native void ooooo0o();

    @Override
    public native void quoteServerNotice(Boolean isshow);

    @Override
    public native void registerRxBus();

    @Override
    public native void setActivityParam();

    @Override
    public native void setScreenOrien();
}
