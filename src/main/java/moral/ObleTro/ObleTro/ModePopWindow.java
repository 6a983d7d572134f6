/*
 * Popup built on BasePopWindow that lists string choices in a RecyclerView and reports a pick
 * through OnItemSelectedListener as a position and a value. The constructor stores the current
 * selected value and the listener, while parameters, layout and popup creation are native. Inside,
 * ModeListAdapter serves the rows and each ModeHolder wires its item_layout to a
 * ModeItemClickListener holding both the holder and the adapter, which is the click path from a
 * row to the popup.
 */
package moral.ObleTro.ObleTro;

import com.s.ma;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.s.s;

public class ModePopWindow extends rifle.useful.strip.ObleTro.BasePopWindow {

    public String[] popItems;
    public OnItemSelectedListener callback;
    public String selectedValue;
    public RecyclerView popListView;
    public RecyclerView.Adapter modeListAdapter;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(904, ModePopWindow.class);
        ma.O0000oO0_904_50(ModePopWindow.class);
    }

    /**
     * super runs first, so if the BasePopWindow constructor calls any method this class overrides,
     * that method sees selectedValue and callback still null.
     */
    public ModePopWindow(Activity context, String val, OnItemSelectedListener l) {
        super(context);
        selectedValue = val;
        callback = l;
    }

    @Override
    public native void oooo0o0();

    @Override
    public native void initParam();

    public native void createPopWindow(View v);

    @Override
    public native void oO00o0oo(View v);

    /**
     * Non-static inner class, so each adapter belongs to one ModePopWindow instance and must be
     * created through it.
     */
    public class ModeListAdapter extends RecyclerView.Adapter {
        public LayoutInflater mInflater;

        static {
            // Registers the native implementations of this class's methods.
            s.O0000oO0(903, ModeListAdapter.class);
            ma.O0000oO0_903_60(ModeListAdapter.class);
        }

        /**
         * LayoutInflater.from obtains the inflater from the Activity passed in.
         */
        public ModeListAdapter(Activity context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        @Override
        public native int getItemCount();

        @Override
        public native long getItemId(int position);

        public native String oOOO(int index);

        public class ModeHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public View divideView;

            static {
                // Registers the native implementations of this class's methods.
                s.O0000oO0(902, ModeHolder.class);
                ma.O0000oO0_902_20(ModeHolder.class);
            }

            public ModeHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.item_title);
                divideView = itemView.findViewById(R.id.divide_view);
                // ModeListAdapter.this passes the enclosing adapter, not the holder; one listener
                // is made per holder, so a recycled holder keeps the same listener across rebinds.
                itemView.findViewById(R.id.item_layout).setOnClickListener(new ModeItemClickListener(this , ModeListAdapter.this));
            }

            public native void OOo000(View view);
        }
    }

    /**
     * Receives the row position together with the chosen string.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, String value);
    }
}
