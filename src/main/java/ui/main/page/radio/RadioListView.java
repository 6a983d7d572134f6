/*
 * Radio-style list widget built on a RelativeLayout. All three constructors call the same native
 * initializer. A RadioAdapter feeds RadioViewHolder rows into a RecyclerView, and each row's
 * item_layout gets a RadioItemClickListener that carries the holder and the adapter. Public fields
 * hold the shared state, such as dataResult, selectedPosition, colours, icon positions and the
 * community flag. The setters and refreshData are native.
 */
package ui.main.page.radio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

import ui.recycler.adapter.base.BaseRecyclerAdapter;
import list.listener.item.select.ItemSelectListener;
import recycler.listener.item.click.RecyclerClickListener;
import widget.button.radio.RadioButtonView;

import java.util.List;

public class RadioListView extends RelativeLayout {
    public Activity activity;
    /**
     * 适配器
     */
    public RadioAdapter adapter;
    public ItemSelectListener itemListener;
    public LayoutInflater inflater;
    /**
     * Created when the view is built rather than left null.
     */
    public DataItemResult dataResult = new DataItemResult();
    public RecyclerClickListener recyclerClickListener = null;
    /**
     * Defaults to 0, the first position.
     */
    public int selectedPosition = 0;
    public View rootView;
    public RecyclerView listView;
    /**
     * 正常文字颜色
     */
    public int mNormalColor = 0;
    public int iconPosition = 0;

    public boolean communityFlag = false;
    public int upPosition = 0;
    /**
     * Not assigned in any initializer here. As a static String it defaults to null.
     */
    public static String TAG;

    public RadioListView(Context context) {
        super(context);
        // Every constructor ends in this call, so setup is the same whichever one is used,
        // including the two-argument form that Android calls when inflating from XML.
        o000oOO0(context);
    }

    public RadioListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        o000oOO0(context);
    }

    public RadioListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        o000oOO0(context);
    }

    private native void o000oOO0(Context context);

    public native DataItemDetail ooOOO(String str);

    private native Bitmap OoO0OOO(String str);

    /**
     * Static and given the RadioListView explicitly, so it can be called with any instance. Like
     * the private method above it, it returns a Bitmap for a string.
     */
    static native Bitmap access$13100(RadioListView view, String str);

    private native Bitmap oO0o0Oo(String str);

    /**
     * Same shape as the static method above: an explicit RadioListView plus a string, returning a
     * Bitmap.
     */
    static native Bitmap access$13900(RadioListView view, String str);

    private native void oooOOooO(View view, DataItemDetail dataItemDetail);

    public native void refreshData();

    public native void setColorValue(int i, int i2);

    public native void setPositionIcon(int i, int i2);

    public native void setCommunityFlag(boolean z);

    public native void setSelectPositon(int i);

    public native void setRecyclerClickListener(RecyclerClickListener recyclerclicklistener);

    /**
     * Non-static inner class, so each adapter is tied to an enclosing RadioListView. Its own
     * dataResult comes from the constructor and is separate from the view's field unless both
     * point to the same object.
     */
    public class RadioAdapter extends BaseRecyclerAdapter {
        public DataItemResult dataResult;
        /**
         * Not set by the constructor, so it is null until assigned.
         */
        public DataItemDetail selectedItem;

        static {
            // native method binding for this class
            s.O0000oO0(1583, RadioAdapter.class);

            ma.O0000oO0_1583_80(RadioAdapter.class);
        }

        public native DataItemDetail getItem(int i);

        public native int getItemCount();

        public RadioAdapter(Context context, RecyclerView recyclerView, DataItemResult dataItemResult) {
            super(context, recyclerView);
            // Stores the caller's DataItemResult by reference. Changes made to that object later
            // are seen by the adapter.
            this.dataResult = dataItemResult;
        }

        public native void updateViews(RecyclerView.ViewHolder viewHolder, List list);

        public native void refreshData();

        public native int getLayoutID();

        public native RecyclerView.ViewHolder getViewHolder(View view, int i);

        public native void updateViews(RecyclerView.ViewHolder viewHolder, int i);

        /**
         * Inner class of RadioAdapter, so each holder carries its adapter. The constructor passes
         * that adapter to the click listener as RadioAdapter.this.
         */
        public class RadioViewHolder extends RecyclerView.ViewHolder {
            public RadioButtonView radioButton;
            public TextView tipView;

            static {
                // native method binding for this class
                s.O0000oO0(1582, RadioViewHolder.class);

                ma.O0000oO0_1582_20(RadioViewHolder.class);
            }

            public native void OOo000(View view);

            public RadioViewHolder(View view) {
                super(view);
                // The casts require radio_button to be a RadioButtonView and tip_icon to be a
                // TextView. A different view type throws ClassCastException; a missing id leaves
                // the field null.
                this.radioButton = (RadioButtonView) view.findViewById(R.id.radio_button);
                this.tipView = (TextView) view.findViewById(R.id.tip_icon);
                // The listener goes on item_layout rather than on the button, so a tap anywhere in
                // the row reaches it. If item_layout is missing, findViewById returns null and
                // this line throws NullPointerException.
                view.findViewById(R.id.item_layout).setOnClickListener(new RadioItemClickListener(this,
                        RadioAdapter.this));
            }
        }
    }

    static {
        // native method binding for this class
        s.O0000oO0(1584, RadioListView.class);

        ma.O0000oO0_1584_160(RadioListView.class);
    }
}
