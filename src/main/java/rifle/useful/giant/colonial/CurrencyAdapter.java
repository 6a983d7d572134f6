package rifle.useful.giant.colonial;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WoundMale.StatisticsParticipant.StatisticsParticipant.StatisticsParticipant.BaseItemAdapter;
import com.app.sdk.R;

import java.util.List;

import wonder.tobacco.creation.CoinListResponse;

/**
 * The currencies a deposit can be made in, one row per coin showing its name. The list is the
 * caller's own, so changes the screen makes to it show after notifyDataSetChanged.
 */
public class CurrencyAdapter extends BaseItemAdapter<CoinListResponse.Data> {

    public Activity activity;

    public CurrencyAdapter(Activity activity, List<CoinListResponse.Data> list) {
        super(R.layout.item_deposit_currency, list);
        this.activity = activity;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, CoinListResponse.Data item) {
        TextView name = (TextView) holder.itemView.findViewById(R.id.tv_currency_name);
        name.setText(item == null || item.coinName == null ? "" : item.coinName);
    }
}
