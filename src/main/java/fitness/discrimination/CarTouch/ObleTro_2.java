/*
 * Popup menu window for trade screens that chooses its background icon and item list from the type
 * string it is given, then sets itself up from layout position_type_list. The constructor loads
 * dataResult from one of three sources: a static native builder for the position type, DataHelper
 * for the "more" type, or a second static native builder for anything else. The nested adapter and
 * view holder classes, whose row logic is native, turn those items into rows with a selectable
 * radio.
 */
package fitness.discrimination.CarTouch;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.AppContances;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

import java.util.List;

import numerous.cope.only.word.RepresentationScandal;

public class ObleTro_2 extends counter.male.popup.menu.PopupMenuWindow {
    /**
     * Index or code of the currently chosen entry, copied from the constructor's selectedType.
     */
    public int mSelectedType = 0;
    public int iconRes = 0;
    public String type;
    public DataItemResult dataResult;
    public Activity activity;

    static {
        // Binds the native implementations of this class
        s.O0000oO0(177, ObleTro_2.class);
        ma.O0000oO0_177_60(ObleTro_2.class);
    }

    /**
     * type must be non-null because equals is called on it directly; activity may be null, in
     * which case all fields are set but initPopWindow is skipped.
     */
    public ObleTro_2(Activity activity, View root, String type, int selectedType, final occupy.given.ObleTro.ObleTro.ObleTro_2 selectListener) {
        this.type = type;
        // Only the trade-account type gets a_icon_pop_left_bg; every other type, including
        // position and more, gets a_icon_pop_right_bg.
        if (type.equals(AppContances.POP_TYPE_TRADE_ACCOUNT)) {
            iconRes = R.drawable.a_icon_pop_left_bg;
        } else {
            iconRes = R.drawable.a_icon_pop_right_bg;
        }
        this.mSelectedType = selectedType;
        this.activity = activity;
        if (type.equals(AppContances.POP_TYPE_TRADE_POSITION)) {
            dataResult = o0O0oOoo();
        } else if (type.equals(AppContances.POP_TYPE_TRADE_MORE)) {
            fitness.flower.CarTouch.DataHelper host = new fitness.flower.CarTouch.DataHelper();
            dataResult = host.getMoreData();
            // For account type 2 the entry whose "value" is "profitLossOverview" is removed. The
            // list being scanned comes from a second getMoreData call and is written back into
            // dataResult on a match; with no match, dataResult keeps the list from the first call.
            if (GTConfig.instance().getAccountType() == 2) {
                List<DataItemDetail> item = host.getMoreData().getDataList();
                for (int i = 0; i < item.size(); i++) {
                    DataItemDetail temp = item.get(i);
                    if (temp.getString("value").equals("profitLossOverview")) {
                        // Breaking right after remove stops the index loop from stepping past the
                        // element that shifts into slot i, so at most the first match is removed.
                        item.remove(i);
                        dataResult.setDataList(item);
                        break;
                    }
                }
            }
        } else {
            dataResult = o0OooOO0();
        }
        if (activity != null) {
            // Both -2 arguments equal ViewGroup.LayoutParams.WRAP_CONTENT, so the window sizes
            // itself to its content.
            initPopWindow(activity, root, R.layout.position_type_list, selectListener, -2, -2);
        }
    }

    public native void O00oO0(int type);

    public static native DataItemResult o0O0oOoo();


    public static native DataItemResult o0OooOO0();

    @Override
    public native void createPopWindow(View root);

    public native void o0o0ooOo(View root);

    /**
     * Inner, non-static adapter, so each instance is tied to an enclosing popup; it inflates rows
     * with a LayoutInflater taken from the activity passed in.
     */
    public class ObleTro_3 extends RecyclerView.Adapter {
        public LayoutInflater mInflater;

        static {
            // Binds the native implementations of this class
            s.O0000oO0(176, ObleTro_3.class);
            ma.O0000oO0_176_70(ObleTro_3.class);
        }

        public ObleTro_3(Activity activity) {
            mInflater = LayoutInflater.from(activity);
        }

        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType);

        @Override
        public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        @Override
        public native int getItemCount();

        @Override
        public native long getItemId(int position);

        public native void oOooO000(int position);

        public native DataItemDetail getItem(int position);

        /**
         * Row holder that registers itself as the radio's click listener, so only taps on the
         * radio, not elsewhere in the row, reach onClick.
         */
        public class ObleTro_4 extends RecyclerView.ViewHolder implements View.OnClickListener {
            public RepresentationScandal radio;
            public View divideView;

            static {
                // Binds the native implementations of this class
                s.O0000oO0(175, ObleTro_4.class);
                ma.O0000oO0_175_20(ObleTro_4.class);
            }

            public ObleTro_4(View view) {
                super(view);
                // The unchecked cast needs the row layout to hold a RepresentationScandal with id
                // item_select_type; without it the cast or the setOnClickListener call below
                // fails.
                radio = (RepresentationScandal) view.findViewById(R.id.item_select_type);
                divideView = view.findViewById(R.id.divide_view);
                radio.setOnClickListener(this);
            }

            @Override
            public native void onClick(View view);
        }


    }
}
