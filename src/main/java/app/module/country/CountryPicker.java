/*
 * A BasePanel for choosing a country from a dropdown, a search field and a selected-text label.
 * Its CountryAdapter shows a list of String entries, one CheckBox per row. selectedIndex starts at
 * -1, below any valid adapter position. A pick is reported to OnCountrySelectListener as a name
 * and a code. initParam, oO00o0oo and onClick override inherited hooks, and all three are native.
 */
package app.module.country;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.s.ma;
import com.s.s;

import java.util.List;

import project.frequently.majority.BasePanel;
import base.widget.select.dropdown.DropdownView;

public class CountryPicker extends BasePanel implements View.OnClickListener {

    public DropdownView dropdown;
    public EditText searchInput;
    public TextView selectedText;
    public CountryAdapter countryAdapter;
    public Context context;
    // 当前选中的索引
    public int selectedIndex = -1;
    // 选择监听器
    public OnCountrySelectListener selectListener;

    static {
        s.O0000oO0(713, CountryPicker.class);
        ma.O0000oO0_713_70(CountryPicker.class);
    }

    /**
     * Assigns none of the public fields itself, so they keep their defaults after this constructor
     * returns.
     */
    public CountryPicker(Context context) {
        super(context);
    }


    @Override
    public native void initParam();

    private native void ooO0ooO0();

    private native void reset();


    public native void o000oOO0(OnCountrySelectListener listener);

    @Override
    public native void oO00o0oo(View view);

    @Override
    public native void onClick(View view);

    public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context mContext;
        public List<String> mData;

        static {
            s.O0000oO0(712, CountryAdapter.class);
            ma.O0000oO0_712_50(CountryAdapter.class);
        }

        /**
         * Stores the caller's list reference directly, not a copy, so later edits to that list
         * change what mData holds.
         */
        public CountryAdapter(Context context, List<String> data) {
            this.mContext = context;
            this.mData = data;
        }

        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        @Override
        public native int getItemCount();

        private native String oOOO(int position);

        /**
         * Inner class of the adapter, so each holder belongs to one CountryAdapter instance.
         */
        public class CountryViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public CountryViewHolder(View itemView) {
                super(itemView);
                // Looked up once per holder. A row layout without rb_country leaves checkBox null.
                checkBox = itemView.findViewById(R.id.rb_country);

            }
        }
    }


    /**
     * Reports a pick as two strings, a name and a code, rather than as an adapter position.
     */
    public interface OnCountrySelectListener {
        void onItemPicked(String name, String code);
    }
}
