/*
 * Screen that lists devices in a RecyclerView, with an empty view, a network-error view and a
 * spinning loading layout. initLayoutView binds those views, gives the list a LinearLayoutManager,
 * attaches a DeviceAdapter and then creates a DevicePresenter that receives this activity. Setup
 * of parameters, view data and the adapter's binding are native.
 */
package main.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

import intellectual.council.original.cause.NetErrorView;

import java.util.List;

import project.frequently.wedding.SpinningImageLayout;

public class MyDeviceActivity extends BaseActivity {
	public DataItemResult listResult;
	public DeviceAdapter adapter;
	public RecyclerView recyclerView;
	public TextView emptyTitle;
	/**
	 * Created last in initLayoutView, after the adapter, so it stays null until that method has
	 * run.
	 */
	public device.manage.presenter.impl.DevicePresenter presenter;
	public NetErrorView mErrorView;
	public SpinningImageLayout animLayout;
	public View rlEmpty;


	private native void OOOooo0(DataItemResult result);

	private native void O0Ooo(String type);

	static native void access$13100(MyDeviceActivity activity, DataItemResult result);

	static native void access$13900(MyDeviceActivity activity, String type);

	@Override
	public native int getLayoutView();

	@Override
	public native void setActivityParam();
	@Override
	public void initLayoutView() {
		mTitleBar.setAppTitle(R.string.system_my_device_title);
		recyclerView = (RecyclerView) findViewById(R.id.list_view);
		emptyTitle = (TextView) findViewById(R.id.empty_title);
		mErrorView = (NetErrorView) findViewById(R.id.net_error_layout);
		animLayout = (SpinningImageLayout) findViewById(R.id.animLayout);
		rlEmpty = findViewById(R.id.rl_empty);
		// The method reference makes the private _lambda$initLayoutView$0 the retry click handler,
		// so what a click on the error view does is native.
		mErrorView.setClickListener(this::_lambda$initLayoutView$0);
		// Built with only a context, the manager lays rows out vertically.
		LinearLayoutManager manager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(manager);
		// Must come after findViewById has filled recyclerView, or the adapter would be given
		// null.
		adapter = new DeviceAdapter(this, recyclerView);
		recyclerView.setAdapter(adapter);
		presenter = new device.manage.presenter.impl.DevicePresenter(this);
	}
	@Override
	public native void initViewData();

	private native void _lambda$initLayoutView$0(View v);
	public native void o00Oo00();
	private native void dS();

	/**
	 * Non-static inner class, so every adapter keeps an implicit reference to the enclosing
	 * MyDeviceActivity.
	 */
	public class DeviceAdapter extends recycler.adapter.base.core.BaseListAdapter {
		public DataItemResult result;
		public DataItemDetail currentItem;


		public DeviceAdapter(Context context, RecyclerView recyclerView) {
			super(context, recyclerView);
		}


		public native void O00oooOo(DataItemResult result);

		@Override
		public native int getLayoutID();

		@Override
		public native RecyclerView.ViewHolder getViewHolder(View view, int viewType);

		@Override
		public native void updateViews(RecyclerView.ViewHolder holder, int position);

		@Override
		public native int getItemCount();

		/**
		 * Looks up the row's image, title, IP, time and divider views once, when the row is
		 * inflated, so binding a recycled row needs no further searches.
		 */
		public class DeviceHolder extends RecyclerView.ViewHolder {
			public TextView titleView;
			public TextView ipView;
			public TextView timeView;
			public View dividerView;
			public ImageView imageView;

			public DeviceHolder(View itemView) {
				super(itemView);
				imageView = itemView.findViewById(R.id.image_view);
				titleView = itemView.findViewById(R.id.device_title_view);
				ipView = itemView.findViewById(R.id.device_ip_view);
				timeView = itemView.findViewById(R.id.device_time_view);
				dividerView = itemView.findViewById(R.id.divide_view);
			}
		}


		@Override
		public native void updateViews(RecyclerView.ViewHolder holder, List payloads);
		public native DataItemDetail getItem(int position);
		 @Override
		 public native void refreshData();

		static {
			s.O0000oO0(1447,DeviceAdapter.class);
			ma.O0000oO0_1447_90(DeviceAdapter.class);
		}
	}


	static {
		// Runs once, when the class is initialized and before any instance exists, passing this
		// class's own number and class object to s and ma.
		s.O0000oO0(1448,MyDeviceActivity.class);
		ma.O0000oO0_1448_120(MyDeviceActivity.class);
	}
}
