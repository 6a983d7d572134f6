/*
 * Bottom dialog holding two nested string-list adapters whose rows each show one check box. It
 * also has six more check boxes and fields for keyword, report type, direction, sort key and the
 * two selected positions. A caller registers an ObleTro_3 listener to receive five strings. The
 * constructor requires a FragmentActivity, stores the context and item count, then runs three init
 * steps in a fixed order.
 */
package romantic.ObleTro.WoundMale.ObleTro;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemResult;

import congressional.heart.somewhere.pocket.HandBarrier;

import java.util.List;

import rifle.useful.CarTouch.CarTouch.ExpensivePipe;

public class ObleTro_2 extends rifle.useful.strip.ObleTro.BaseBottomDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Implementers and callers share this one parameter order, so swapping two of the five strings
     * would go unnoticed by the compiler.
     */
    public interface ObleTro_3 {
        void setOnSelectListener(String district, String Province, String url, String id,String type);
    }

    public ExpensivePipe expensivePipe;
    public CarTouch_2 countryAdapter;
    public WoundMale regionAdapter;
    public Context context;
    public DataItemResult result;
    public ObleTro_3 selectListener;
    /**
     * keyword and sortKey start as empty strings while reportType and direction start as null, so
     * code reading them must handle the two groups differently.
     */
    public String keyword = "";
    public String reportType = null;
    public String direction = null;
    public String sortKey = "";
    /**
     * Both selections start at -1, below any list position, so no row counts as chosen until one
     * is picked.
     */
    public int selectedRegion = -1;
    public int selectedCountry = -1;
    /**
     * The default of 1 only lasts until the constructor, which always overwrites it with the
     * caller's value.
     */
    public int itemCount = 1;
    public HandBarrier dataHelper;
    public CheckBox cbOptionA,cbOptionB,cbOptionC,cbOptionD,cbOptionE,cbOptionF;

    static {
        s.O0000oO0(1764, ObleTro_2.class);
        ma.O0000oO0_1764_110(ObleTro_2.class);
    }

    public ObleTro_2(Context context,int itemCount) {
        super(context, R.style.BottomAnimDialogStyle);
        // Throws ClassCastException if the context is not a FragmentActivity.
        hostActivity = (FragmentActivity) context;
        this.context = context;
        this.itemCount = itemCount;
        // These three calls come last, after context and itemCount are stored, so each may read
        // those fields. They run in this order on every construction.
        initParam();
        initBehavior();
        initDefaults();
    }

    private native void dh();

    static native void access$13100(ObleTro_2 dialog);

    private native void ooO0ooO0();

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View view);

    private native void reset();

    @Override
    public native void onClick(View v);

    public native void o000oOO0(ObleTro_3 listener);

    @Override
    public native void onCheckedChanged(CompoundButton buttonView, boolean isChecked);

    public native void ooooooo0();


    /**
     * Adapter over a plain list of strings. The constructor stores the list reference without
     * copying it, so later changes the caller makes to that list are what this adapter sees.
     */
    public class CarTouch_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<String> mData;
        public Context mContext;

        static {
            s.O0000oO0(1761, CarTouch_2.class);
            ma.O0000oO0_1761_50(CarTouch_2.class);
        }

        public CarTouch_2(Context mContext, List<String> mData) {
            this.mContext = mContext;
            this.mData = mData;
        }

        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public native void onBindViewHolder(RecyclerView.ViewHolder holder1, int position);

        private native String oOOO(int pos);

        @Override
        public native int getItemCount();

        public class ObleTro_3 extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public ObleTro_3(View itemView) {
                super(itemView);
                // Looks up rb_country, the same id the other adapter's holder uses.
                checkBox = (CheckBox) itemView.findViewById(R.id.rb_country);
            }
        }
    }


    /**
     * Second string-list adapter, also held by reference. Unlike the first, it offers o0o0ooOo,
     * which takes a new list.
     */
    public class WoundMale extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<String> mData;
        public Context mContext;

        static {
            s.O0000oO0(1763, WoundMale.class);
            ma.O0000oO0_1763_60(WoundMale.class);
        }

        public WoundMale(Context mContext, List<String> mData) {
            this.mContext = mContext;
            this.mData = mData;
        }

        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public native void onBindViewHolder(RecyclerView.ViewHolder holder1, int position);

        private native String oOOO(int pos);

        @Override
        public native int getItemCount();

        public native void o0o0ooOo(List<String> mData);

        public class ObleTro_3 extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public ObleTro_3(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.rb_country);
            }
        }
    }

}
