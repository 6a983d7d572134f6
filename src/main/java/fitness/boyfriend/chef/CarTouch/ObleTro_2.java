/*
 * List adapter on layout item_c_type_list that fills each row's title from a DataItemDetail
 * according to a type fixed at construction, and sends clicks on the row's cl_main view to a
 * native handler.
 */
package fitness.boyfriend.chef.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.WoundMale.ObleTro.ObleTro.ObleTro.BrushLetter;
import com.app.sdk.R;
import com.base.libs.DataItemDetail;

import java.util.List;

public class ObleTro_2 extends com.WoundMale.ObleTro.ObleTro.ObleTro.BaseRecyclerAdapter {

    public Context context;

    public int type;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(109, ObleTro_2.class);
        ma.O0000oO0_109_40(ObleTro_2.class);
    }

    public ObleTro_2(Context context, List<DataItemDetail> datas,int type) {
        super(R.layout.item_c_type_list, datas);

        this.context = context;

        this.type = type;
    }

    public void bindItem(BrushLetter helper, DataItemDetail item) {
        try{

            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            View llMsg = helper.getView(R.id.cl_main);

            // Type 1 shows coinName. Type 2 shows address, in color_111E36 when isEnabled is true
            // and in color_h otherwise. Any other type leaves the title unchanged.
            if (type == 1)
            {
                tvTitle.setText(item.getString("coinName"));
            }
            else if (type == 2)
            {
                tvTitle.setText(item.getString("address"));

                if (item.getBoolean("isEnabled")) {
                    tvTitle.setTextColor(context.getResources().getColor(R.color.color_111E36));
                } else {
                    tvTitle.setTextColor(context.getResources().getColor(R.color.color_h));
                }
            }


            // The lambda captures this row's view and helper, and setting a listener replaces the
            // previous one, so a reused row reports only for its latest item.
            llMsg.setOnClickListener(v -> lambda$made$0(llMsg,helper, v));

        }
        catch (Exception exception)
        {

        }
    }

    private native void lambda$made$0(View v,BrushLetter helper, View view);

    @Override
    public native void o000oOO0(BrushLetter helper, Object item);
}
