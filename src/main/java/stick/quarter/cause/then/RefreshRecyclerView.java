package stick.quarter.cause.then;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

import numerous.cope.only.make.RefreshHeader;

public class RefreshRecyclerView extends RecyclerView implements GodPost, RefreshListView, PullListView, PullRefreshRecyclerView,
		view.list.refresh.widget.RefreshListView, refresh.list.view.widget.RefreshListView, list.refresh.view.recycler.RefreshListView {
	/**
	 * Final, so the view keeps one observer instance for its whole lifetime.
	 */
	public final RecyclerView.AdapterDataObserver dataObserver = new DataObserver();

	public WrapAdapter wrapperAdapter;

	/**
	 * Both flags start false for every new view.
	 */
	public boolean loading = false;

	public boolean refreshing = false;

	public View footView;

	public View emptyView;

	public LoadingListener loadingListener;

	public ArrayList<View> headerViews = new ArrayList<>();
	/**
	 * Static, so every instance shares it; nothing here assigns it, so it starts null.
	 */
	public static List<Integer> pageNumbers;

	public RefreshHeader refreshHeader;
	public float dragRate = -1;

	public String label = "";

	static {
		s.O0000oO0(1949, RefreshRecyclerView.class);
		ma.O0000oO0_1949_300(RefreshRecyclerView.class);
	}

	/**
	 * Attribute reading runs before init in both attribute constructors, so init sees those
	 * values.
	 */
	public RefreshRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		o000oOO0(context, attrs);
		init(context);
	}

	/**
	 * No AttributeSet here, so the attribute step is skipped and only init runs.
	 */
	public RefreshRecyclerView(Context context) {
		super(context);
		init(context);
	}

	public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		o000oOO0(context, attrs);
		init(context);
	}

	private native void o000oOO0(Context context, AttributeSet attrs);

	private native void init(Context context);

	/**
	 * Field initializers run after super() returns, so an override called from the RecyclerView
	 * constructor still sees these fields false and the list fields null.
	 */
	public boolean pullRefreshEnabled = true;
	public boolean loadingMoreEnabled = true;

	public native void setPullRefreshEnabled(boolean enabled);

	public native void setLoadingMoreEnabled(boolean enabled);

	/**
	 * 刷新状态
	 * 
	 * @param refreshing
	 */
	public native void setRefreshing(boolean refreshing);

	private native boolean OOOO0Oo();

	@Override
	public native void onScrollStateChanged(int state);

	/**
	 * Inner class, so each observer keeps a reference to its enclosing view.
	 */
	public class DataObserver extends RecyclerView.AdapterDataObserver {
		static {
			s.O0000oO0(1946, DataObserver.class);
			ma.O0000oO0_1946_70(DataObserver.class);
		}

		@Override
		public native void onChanged();

		@Override
		public native void onItemRangeInserted(int positionStart, int itemCount);

		@Override
		public native void onItemRangeChanged(int positionStart, int itemCount, Object payload);

		@Override
		public native void onItemRangeChanged(int positionStart, int itemCount);

		@Override
		public native void onItemRangeRemoved(int positionStart, int itemCount);

		@Override
		public native void onItemRangeMoved(int fromPosition, int toPosition, int itemCount);
	}

	@Override
	public native void setAdapter(Adapter adapter);

	@Override
	public native boolean onTouchEvent(MotionEvent event);

	private native int o000oOO0(int[] availableWidth);

	private native boolean o0OOO0OO(int pos);

	private native boolean o00oOOOO(int pos);

	private native View oOooOoOO(int pos);

	static native boolean access$13100(RefreshRecyclerView view, int pos);

	static native View access$13900(RefreshRecyclerView view, int pos);

	static native boolean access$16900(RefreshRecyclerView view, int pos);

	public native void ia();

	public native void ib();

	public native void setFootViewVisibility(boolean visible);

	public native void loadMoreComplete();

	/**
	 * 设置没有更多
	 * 
	 * @param noMore
	 */
	public native void setNoMore(boolean noMore);

	public native void oOO00o0O();

	public native void O00oO00(boolean flag);

	public native void setEmptyView(View view);

	public native void setFootView(View view);

	public native void setLoadingListener(LoadingListener listener);

	public native void setRefreshHeader(RefreshHeader header);

	// Wraps the adapter set by the caller
	public class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		public RecyclerView.Adapter wrappedAdapter;

		static {
			s.O0000oO0(1948, WrapAdapter.class);
			ma.O0000oO0_1948_180(WrapAdapter.class);
		}

		public WrapAdapter(RecyclerView.Adapter wrappedAdapter) {
			this.wrappedAdapter = wrappedAdapter;
		}

		@Override
		public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

		@Override
		public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

		@Override
		public native int getItemCount();

		@Override
		public native int getItemViewType(int position);

		@Override
		public native void onViewRecycled(RecyclerView.ViewHolder holder);

		public native boolean o0ooOOoo(int position);

		public native boolean oOoOo0OO(int position);

		public native boolean oOOO00O(int position);

		public native int o0oooOOO();

		@Override
		public native boolean onFailedToRecycleView(RecyclerView.ViewHolder holder);

		@Override
		public native void onViewAttachedToWindow(RecyclerView.ViewHolder holder);

		@Override
		public native void onViewDetachedFromWindow(RecyclerView.ViewHolder holder);

		@Override
		public native long getItemId(int position);

		@Override
		public native void onAttachedToRecyclerView(RecyclerView recyclerView);

		@Override
		public native void onDetachedFromRecyclerView(RecyclerView recyclerView);

		@Override
		public native void registerAdapterDataObserver(AdapterDataObserver observer);

		@Override
		public native void unregisterAdapterDataObserver(AdapterDataObserver observer);

		/**
		 * Holder that only passes itemView to the base class.
		 */
		public class SimpleViewHolder extends RecyclerView.ViewHolder {
			public SimpleViewHolder(View itemView) {
				super(itemView);
			}
		}
	}

	/**
	 * Callbacks for the two user actions the view reports.
	 */
	public interface LoadingListener {
		void onRefresh();

		void onLoadMore();
	}
}
