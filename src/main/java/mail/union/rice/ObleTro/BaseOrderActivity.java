/*
 * Abstract base for order list screens built on BaseActivity, with native code handling the
 * lifecycle, layout, loading indicator, key and activity-result events. Subclasses supply refresh,
 * page loading, data arrival and item clicks through the abstract methods. The listener, consumer
 * and handler classes in this package each hold one instance of this activity. The public fields
 * carry the paging counters, loading flags and current detail between calls.
 */
package mail.union.rice.ObleTro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import gay.potato.near.PopupHelper;
import project.insist.WoundMale.ActivityModel;
import rifle.useful.stretch.another.DataService;

public abstract class BaseOrderActivity extends BaseActivity {
	public ActivityModel participantModel;
	public DataService dataService;
	public View contentView;
	public DataItemDetail currentDetail;
	public PopupHelper popupHelper;
	public int pageIndex;
	public String TAG = "GladClientActivity";
	public boolean isLoading = false;
	/**
	 * Static, so one value is shared by every instance of every subclass.
	 */
	public static BaseOrderActivity currentInstance;
	public String m_sType = "create_order";
	public int pageCount = 0;
	public boolean m_bRefresh = true;
	/**
	 * Starts as an empty DataItemDetail rather than null.
	 */
	public DataItemDetail m_bthFromAuth = new DataItemDetail();
	public int selectedPosition = 0;
	public boolean initError = false;
	public boolean detailLoaded = false;
	public String pendingzhangjia = "";
	/**
	 * Not final, so the default of 14 can be changed at runtime.
	 */
	public int PAGE_SIZE = 14;
	/**
	 * Starts at 1, while pageIndex and pageCount start at 0.
	 */
	public int pageNumber = 1;
	public TextView titleView;
	public boolean needReload = false;
	/**
	 * Built during field initialization, before onCreate runs, so messages can be posted as soon
	 * as the activity object exists.
	 */
	public Handler mHandler = new ActivityHandler(this);

	static {
		// Binds the native implementations of this class.
		s.O0000oO0(872, BaseOrderActivity.class);
		ma.O0000oO0_872_210(BaseOrderActivity.class);
	}

	public native void O0OooOo(int value);

	public native void OO0OOOo(DataItemDetail detail);

	public native void OOOooO0();

	public abstract void onRefresh();

	@Override
	public native void finish();

	@Override
	public native int getLayoutView();

	@Override
	public native void hideLoading();

	@Override
	public native void initLayoutView();

	public native void o000oOO0(Bundle bundle);

	public abstract void onDataLoaded(DataItemDetail detail);

	public native ActivityModel oO00o0oo(Activity activity);

	public abstract void loadPageData();

	@Override
	public native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Override
	public native void onCreate(Bundle savedInstanceState);

	@Override
	public native void onDestroy();

	@Override
	public native boolean onKeyUp(int keyCode, KeyEvent event);

	@Override
	public native void onSendQuote();

	public abstract void onItemClicked(DataItemDetail detail);

	@Override
	public native void registerRxBus();

	@Override
	public native void showLoading();
}
