/*
 * A popup based on PopupMenuWindow that stores an activity, a title, a string array and a selected
 * type, with a RecyclerView adapter for its rows. The adapter ObleTro_3 inflates rows through a
 * LayoutInflater taken from the activity. Each row holder ObleTro_4 finds the item_select_type
 * view and sends that view's clicks to its own native onClick. Item count, binding, ids and the
 * popup's creation are native.
 */
package fitness.boyfriend.phrase;

import com.s.ma;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.s.s;

import numerous.cope.only.word.RepresentationScandal;

public class ObleTro_2 extends counter.male.popup.menu.PopupMenuWindow {

    // binds the native implementations of this class's methods
    static {
        s.O0000oO0(141,ObleTro_2.class);ma.O0000oO0_141_30(ObleTro_2.class);
    }

    public Activity activity;
    public String title;
    public String[] items;

    public int mSelectedType;

    /**
     * ObleTro_3 is a non-static inner class, so each adapter keeps a reference to its enclosing
     * popup and has to be created from a popup instance.
     */
    public class ObleTro_3 extends RecyclerView.Adapter {

        // binds the native implementations of this class's methods
        static {
            s.O0000oO0(140,ObleTro_3.class);ma.O0000oO0_140_70(ObleTro_3.class);
        }

        public LayoutInflater mInflater;
        /**
         * ObleTro_4 is also inner, so each holder reaches both its adapter and that adapter's
         * popup.
         */
        public class ObleTro_4 extends RecyclerView.ViewHolder implements View.OnClickListener {
            // binds the native implementations of this class's methods
            static {
                s.O0000oO0(139,ObleTro_4.class);ma.O0000oO0_139_20(ObleTro_4.class);
            }

            public RepresentationScandal radio;

            public ObleTro_4(View itemView) {
                super(itemView);
                // findViewById returns null if the row layout lacks this id, and the cast throws
                // ClassCastException if the view has another type.
                radio = (RepresentationScandal)itemView.findViewById(R.id.item_select_type);
                // The holder itself is the listener, so a tap on the radio view reaches the native
                // onClick below.
                radio.setOnClickListener(this);
            }

            @Override
            public native void onClick(View view);
        }

        public ObleTro_3(Activity context) {
            // The inflater is fetched once per adapter and uses the activity's context and theme
            // for every row.
            mInflater = LayoutInflater.from(context);
        }
        @Override
        public native long getItemId(int position);

        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        @Override
        public native int getItemCount();

        public native void oOooO000(int position);

        public native String oOOO(int position);
    }
    @Override
    public native void createPopWindow(View anchor);
    public native void o0o0ooOo(View parent);

    public ObleTro_2(Activity activity, View parent, String title, int selectedType, String[] items,
            occupy.given.ObleTro.ObleTro.ObleTro_2 callback) {
        this.title = title;
        this.mSelectedType = selectedType;
        this.activity = activity;
        this.items = items;
        // Called last, after every field is set, so anything initPopWindow triggers already sees
        // the title, items and selected type.
        initPopWindow(activity, parent, R.layout.order_product_list_price, callback, -2, -2);
    }

}
