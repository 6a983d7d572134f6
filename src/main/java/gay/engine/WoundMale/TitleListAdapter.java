/*
 * RecyclerView adapter that shows the entries of a DataItemResult as title rows. Each
 * TitleViewHolder finds its item_title text view and gives item_layout an ItemLayoutClickListener,
 * so a row tap carries both that holder and this adapter. Item count, ids, binding and holder
 * creation are native methods that read the data, mInflater and listener fields set in the
 * constructor.
 */
package gay.engine.WoundMale;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemResult;

public class TitleListAdapter extends RecyclerView.Adapter
{
    public class TitleViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView;

        static {
            s.O0000oO0(486, TitleViewHolder.class);
            ma.O0000oO0_486_20(TitleViewHolder.class);
        }

        public TitleViewHolder(View view)
        {
            super(view);
            // The cast assumes item_title in the row layout is a TextView, and findViewById
            // returns null if the layout has no such id.
            titleView = (TextView)view.findViewById(R.id.item_title);
            // TitleListAdapter.this ties each click listener to the adapter that built the holder,
            // which needs TitleViewHolder to be an inner class rather than a static one.
            view.findViewById(R.id.item_layout).setOnClickListener(new ItemLayoutClickListener(this, TitleListAdapter.this));
        }

        public native void OOo000(View view);
    }


    public LayoutInflater mInflater;
    public DataItemResult data;
    public occupy.given.ObleTro.ObleTro.ObleTro_2 listener;

    static {
        s.O0000oO0(487, TitleListAdapter.class);
        ma.O0000oO0_487_60(TitleListAdapter.class);
    }

    public TitleListAdapter(Activity activity, DataItemResult dataitemresult, occupy.given.ObleTro.ObleTro.ObleTro_2 itemListener)
    {
        mInflater = null;
        listener = null;
        mInflater = activity.getLayoutInflater();
        data = dataitemresult;
        listener = itemListener;
    }

    @Override
    public native int getItemCount();

    @Override
    public native long getItemId(int position);

    public native String oOOO(int position);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType);
}
