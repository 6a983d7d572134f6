/*
 * A parameter editing screen on BaseActivity, with a RecyclerView, header and footer LinearLayouts
 * and a TextView emptyText. ItemAdapter inflates the rows, and each ItemViewHolder finds its title
 * and attaches an ItemClickListener that carries the holder and the adapter. ValueTextWatcher
 * links a ValueInputView to a SeekBar for one item index, and SeekItemViews groups one seek row's
 * views. Layout setup, reset and click handling are native.
 */
package project.frequently;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bury.bright.briefly.paint.ValueInputView;

import code.fortune.floor.sometimes.IconImageView;

import com.app.sdk.R;
import com.base.act.BaseActivity;

import java.util.ArrayList;

import numerous.cope.only.word.TitleTextView;

import pack.simple.actor.discourse.DataBuffer;

public class ParameterEditActivity extends BaseActivity {
    public String BBI = "BBI";
    /**
     * TAG and METHOD are static, so they are shared by every instance and start null until
     * assigned.
     */
    public static String TAG;
    public static String METHOD;
    public RecyclerView recyclerView;
    public LinearLayout headerLayout, footerLayout;
    public TextView emptyText;
    public intellectual.manager.data.DataManager dataManager;
    public ArrayList<String> names;
    public int selectedIndex = 0;
    public DataBuffer itemList;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1293, ParameterEditActivity.class);
        ma.O0000oO0_1293_110(ParameterEditActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void setScreenOrien();

    private native void cw();

    private native void cx();

    static native void access$13100(ParameterEditActivity activity);

    public native void reset();

    public native void cv();

    @Override
    public native void onClick(View v);

    /**
     * A non-static inner class, so each adapter holds its ParameterEditActivity and can only be
     * created through an instance of it.
     */
    public class ItemAdapter extends RecyclerView.Adapter {
        public int itemType = 0;
        public LayoutInflater mInflater;

        static {
            // Registers this class with the native loader.
            s.O0000oO0(1291, ItemAdapter.class);
            ma.O0000oO0_1291_70(ItemAdapter.class);
        }

        /**
         * The inflater is taken once here from the given Activity and then reused for every row.
         */
        public ItemAdapter(int itemType, Activity mContext) {
            mInflater = LayoutInflater.from(mContext);
            this.itemType = itemType;
        }

        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);
        @Override
        public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
        @Override
        public native int getItemCount();
        public native String oOOO(int position);
        public native void oOooO000(int position);
        @Override
        public native long getItemId(int position);

        /**
         * Inner to ItemAdapter, so ItemAdapter.this in the constructor is the adapter that created
         * this holder.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TitleTextView titleView;

            static {
                // Registers this class with the native loader.
                s.O0000oO0(1290, ItemViewHolder.class);
                ma.O0000oO0_1290_20(ItemViewHolder.class);
            }

            public ItemViewHolder(View view) {
                super(view);
                // The row layout must contain item_title as a TitleTextView and an item_layout
                // view; otherwise the cast fails, or findViewById returns null and
                // setOnClickListener throws.
                titleView = (TitleTextView) view.findViewById(R.id.item_title);
                // One listener is created per holder, here rather than on each bind, so a recycled
                // row keeps the same listener and holder.
                view.findViewById(R.id.item_layout).setOnClickListener(new ItemClickListener(this, ItemAdapter.this));
            }

            public native void oOOO00O(View view);
        }
    }

    /**
     * Tied to one item index, one ValueInputView and one SeekBar. For each edit of the watched
     * text, Android calls beforeTextChanged, then onTextChanged, then afterTextChanged.
     */
    public class ValueTextWatcher implements TextWatcher {
        public int index;
        public ValueInputView balance;
        public SeekBar seekBar;

        static {
            // Registers this class with the native loader.
            s.O0000oO0(1292, ValueTextWatcher.class);
            ma.O0000oO0_1292_40(ValueTextWatcher.class);
        }

        public ValueTextWatcher(int item, ValueInputView blance, SeekBar seekBar) {
            index = item;
            this.seekBar = seekBar;
            this.balance = blance;
        }

        @Override
        public native void onTextChanged(CharSequence charSequence, int i, int i1, int i2);
        @Override
        public native void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2);
        @Override
        public native void afterTextChanged(Editable editable);
    }

    /**
     * Static nested, so it holds no activity reference; it only groups the icon, the unit, value
     * and label texts and the SeekBar of one row.
     */
    public static class SeekItemViews {
        public IconImageView imageView;
        public TextView unitText;
        public TextView valueText;
        public TextView labelText;
        public SeekBar seekBar;
    }
}
