/*
 * RecyclerView adapter over a list of DataItemDetail entries, with native item count, ids, holder
 * creation and binding. The constructor takes the activity's layout inflater and a listener and
 * starts with an empty list. Each holder looks up its title, image, hot marker and tips views when
 * it is built. It routes taps on its rl_click view to a CarTouch_2 that carries both the holder
 * and this adapter.
 */
package romantic.ObleTro.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;

import java.util.ArrayList;
import java.util.List;

public class ObleTro_2 extends RecyclerView.Adapter {

    public LayoutInflater mInflater = null;
    public occupy.given.ObleTro.ObleTro.ObleTro_2 listener = null;
    public List<DataItemDetail> myDataItemResult;

    static {
        s.O0000oO0(1757, ObleTro_2.class);
        ma.O0000oO0_1757_70(ObleTro_2.class);
    }

    public ObleTro_2(Activity activity, occupy.given.ObleTro.ObleTro.ObleTro_2 productListener) {
        mInflater = activity.getLayoutInflater();
        listener = productListener;
        // A fresh empty list, so the field is never null after construction, even before any data
        // is supplied.
        myDataItemResult = new ArrayList<DataItemDetail>();
    }

    /**
     * Inner (non-static) class, so each holder is tied to the adapter instance that created it.
     */
    public class ObleTro_3 extends RecyclerView.ViewHolder {

        public TextView titleText = null;
        public ImageView ivImg = null;

        public ImageView hotImg = null;
        public TextView tipsText = null;

        static {
            s.O0000oO0(1756, ObleTro_3.class);
            ma.O0000oO0_1756_20(ObleTro_3.class);
        }

        public ObleTro_3(View convertView) {
            super(convertView);

            titleText = (TextView) convertView.findViewById(R.id.tv);
            ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
            // No cast is needed here: findViewById is generic, so the view type is inferred from
            // the field it is assigned to.
            hotImg = convertView.findViewById(R.id.item_hot);
            tipsText = convertView.findViewById(R.id.item_red_tips);
            // ObleTro_2.this is the enclosing adapter. A new listener is made for each holder, so
            // a tap always reaches the holder whose view was clicked.
            convertView.findViewById(R.id.rl_click).setOnClickListener(new CarTouch_2(this, ObleTro_2.this));
        }

        public native void OOo000(View view);

    }

    public native DataItemDetail getItem(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native int getItemCount();

    public native void oooOo0O(List<DataItemDetail> data);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i);

}
