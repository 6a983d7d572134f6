/*
 * A RecyclerView adapter for a quote list. Rows are stored in a DataItemResult, and the first page
 * is loaded during construction. The constructor reads the "showQuoteUnfold" setting, defaulting
 * to true, before fetching page mCurPage (initially 1), because fetchPage takes that flag. Each
 * row is bound through a QuoteViewHolder that holds name, price and percent text views and listens
 * for clicks itself. Binding, item counting, paging and click handling are all native.
 */
package project.insist.proposed;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.List;

public class QuoteListAdapter extends RecyclerView.Adapter {

	public Context mContext;
	public DataItemResult dataResult;
	public boolean onBind = false;
	public int mCurPage = 1;
	/**
	 * The true default is overwritten in the constructor by the stored setting.
	 */
	public boolean quoteUnfold = true;

	static {
		s.O0000oO0(1428, QuoteListAdapter.class);
		ma.O0000oO0_1428_130(QuoteListAdapter.class);
	}

	public QuoteListAdapter(Context context) {
		mContext = context;
		// Must exist before the append below, which adds to it.
		dataResult = new DataItemResult();
		quoteUnfold = rifle.increasingly.YouPowder.CarTouch.SettingsStore.getInstance().getBoolean("showQuoteUnfold", true);
		// Runs on whatever thread constructs the adapter. The items are appended to the list
		// rather than replacing it.
		dataResult.appendItems(romantic.fourth.StatisticsParticipant.StatisticsParticipant.QuoteDataSource.getInstance().fetchPage(mCurPage, quoteUnfold));
	}

	public native void O00O0O00(boolean value);

	public native void O0OOooo();

	public native DataItemDetail getItem(int position);

	@Override
	public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

	@Override
	public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads);

	@Override
	public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

	@Override
	public native long getItemId(int position);

	@Override
	public native int getItemCount();

private native void o000oOO0(QuoteViewHolder holder);
	public native void o000oOO0(QuoteViewHolder holder, DataItemDetail item);

	/**
	 * An inner, non-static class, so each holder keeps a reference to its enclosing adapter.
	 */
	public class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public TextView productNameView;
		public TextView priceView;
		public TextView percentView;

		static {
			s.O0000oO0(1427, QuoteViewHolder.class);
			ma.O0000oO0_1427_20(QuoteViewHolder.class);
		}

		public QuoteViewHolder(final View itemView) {
			super(itemView);
			productNameView = itemView.findViewById(R.id.tv_product_name);
			priceView = itemView.findViewById(R.id.tv_product_price);
			percentView = itemView.findViewById(R.id.tv_product_percent);
			// The medium typeface is applied only when it has been loaded; otherwise the price and
			// percent views keep the default. The name view is never changed.
			if (GTConfig.instance().typefaceMedium != null) {
				priceView.setTypeface(GTConfig.instance().typefaceMedium);
				percentView.setTypeface(GTConfig.instance().typefaceMedium);
			}
			// The holder registers itself, so a tap anywhere on the row reaches onClick.
			itemView.setOnClickListener(this);
		}

		@Override
		public native void onClick(View v);
	}

	/**
	 * Native operations keyed by page number and by row position.
	 */
	public native void oOO0OOo(int page);
	public native void oOooO000(int position);
}
