/*
 * A bottom dialog that lists country strings in a RecyclerView, one checkbox per row, and reports
 * a pick through OnCountrySelectedListener. The constructor stores the context, then runs
 * initParam, initBehavior and initDefaults in that order. The adapter, the selection index, the
 * limit and the listener are fields shared by those steps and by the natively implemented click
 * and reset handlers. CountryItemClickListener and CountryPickerRunnable each act on this dialog
 * or its adapter.
 */
package project.insist.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemResult;

import java.util.List;

public class CountryPickerDialog extends rifle.useful.strip.ObleTro.BaseBottomDialog implements View.OnClickListener {
    public DataItemResult dataResult;
    /**
     * Starts at -1, which lies outside the valid list positions of 0 and up.
     */
    public int selectedIndex = -1;
    public Context context;
    public CountryAdapter listAdapter;
    /**
     * Also starts at -1, outside the range of any real count.
     */
    public int maxSelection = -1;
    public OnCountrySelectedListener selectionListener;
    public rifle.useful.CarTouch.CarTouch.ItemHolder holder;

    static {
        s.O0000oO0(1395, CountryPickerDialog.class);
        ma.O0000oO0_1395_90(CountryPickerDialog.class);
    }

    public CountryPickerDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        // The cast throws ClassCastException unless the context is a FragmentActivity, so this
        // dialog must be built from such an activity and not from an application context.
        hostActivity = (FragmentActivity) context;
        this.context = context;
        // The init steps run only after hostActivity and context are assigned, so they can rely on
        // both.
        initParam();
        initBehavior();
        initDefaults();
    }

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View view);

    public native void ooooooo0();

    private native void reset();

    @Override
    public native void onClick(View v);

    public native void o000oOO0(OnCountrySelectedListener listener);

    private native void dh();

    static native void access$13100(CountryPickerDialog dialog);


    /**
     * Receives the chosen position, the string at that position and a total count.
     */
    public interface OnCountrySelectedListener {
        void onItemSelected(int position, String item, int total);
    }

    /**
     * A non-static inner class, so every adapter keeps a reference to the dialog that created it.
     */
    public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<String> mData;
        public Context mContext;

        static {
            s.O0000oO0(1394, CountryAdapter.class);
            ma.O0000oO0_1394_60(CountryAdapter.class);
        }

        public CountryAdapter(Context context, List<String> data) {
            this.mContext = context;
            // Only the list reference is stored, so the caller's later changes to that same list
            // are seen by this adapter.
            this.mData = data;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);


        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public native void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position);

        @Override
        public native int getItemCount();


        public native void o0o0ooOo(List<String> data);

        private native String oOOO(int position);

        /**
         * Also an inner class, so creating one needs an adapter instance.
         */
        public class CountryViewHolder extends RecyclerView.ViewHolder {
            // each data item is just a string in this case
            public CheckBox checkBox;

            public CountryViewHolder(View v) {
                super(v);
                // The cast throws if the view with id rb_country is not a CheckBox, and checkBox
                // stays null if the layout has no such id.
                checkBox = (CheckBox) v.findViewById(R.id.rb_country);
            }
        }
    }
}
