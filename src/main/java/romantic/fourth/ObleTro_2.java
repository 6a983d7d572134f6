/*
 * Bottom dialog holding a RecyclerView list and a callback of the same occupy.given interface that
 * romantic.YouPowder's WoundMale implements. The constructor keeps the given item and callback and
 * computes a pixel offset. The inner adapter ObleTro_3 builds rows with a LayoutInflater from the
 * activity. Each row holder ObleTro_4 wires its item_layout to a CarTouch_2 listener, while
 * counting, binding and the dialog's own setup run natively.
 */
package romantic.fourth;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.AppMain;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import congressional.succeed.match.IdentityDeficit;

public class ObleTro_2 extends rifle.useful.strip.ObleTro.BaseBottomDialog {
    public occupy.given.ObleTro.ObleTro.ObleTro_2 callback;
    public DataItemDetail itemDetail;
    public RecyclerView.Adapter modeListAdapter;
    public TextView titleView;
    public RecyclerView popListView;
    public DataItemResult result;
    /**
     * Set once in the constructor from the display density and not changed in the Java code shown.
     */
    public int offset = 0;

    @Override
    public native void oooo0o0();

    @Override
    public native void oO00o0oo(View view);

    public native void o0o0ooOo(DataItemDetail dataItemDetail);

    public native void createPopWindow(View view);

    @Override
    public native void initParam();

    // binds the native implementations of this class
    static {
        s.O0000oO0(1789, ObleTro_2.class);
        ma.O0000oO0_1789_60(ObleTro_2.class);
    }

    public ObleTro_2(Activity activity, DataItemDetail itemDetail, occupy.given.ObleTro.ObleTro.ObleTro_2 callback) {
        super(activity);
        this.itemDetail = itemDetail;
        this.callback = callback;
        // Density times 22 is cast to int, which truncates: a density of 2.0 gives 44, and 2.75
        // gives 60.5, which becomes 60.
        this.offset = (int) (occupy.given.ObleTro.ObleTro.CarTouch_2.getInstance().getDensity(AppMain.getApp()) * 22.0f);
    }

    public class ObleTro_3 extends RecyclerView.Adapter {
        public LayoutInflater mInflater;

        public native DataItemDetail getItem(int i);

        @Override
        public native int getItemCount();

        @Override
        public native long getItemId(int i);

        @Override
        public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i);

        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i);

        // binds the native implementations of this class
        static {
            s.O0000oO0(1788, ObleTro_3.class);
            ma.O0000oO0_1788_60(ObleTro_3.class);
        }

        public ObleTro_3(Activity activity) {
            // The inflater is taken once from the activity passed in, for the native
            // onCreateViewHolder to use when inflating rows.
            this.mInflater = LayoutInflater.from(activity);
        }

        public class ObleTro_4 extends RecyclerView.ViewHolder {
            public IdentityDeficit titleView;

            public native void OOo000(View view);

            // binds the native implementations of this class
            static {
                s.O0000oO0(1787, ObleTro_4.class);
                ma.O0000oO0_1787_20(ObleTro_4.class);
            }

            public ObleTro_4(View view) {
                super(view);
                // The view found as item_title must be an IdentityDeficit, or this cast throws
                // ClassCastException when the holder is built.
                this.titleView = (IdentityDeficit) view.findViewById(R.id.item_title);
                // ObleTro_3.this is the adapter that owns this inner holder, so each row's
                // listener knows both its holder and its adapter.
                view.findViewById(R.id.item_layout).setOnClickListener(new CarTouch_2(this, ObleTro_3.this));
            }
        }
    }
}
