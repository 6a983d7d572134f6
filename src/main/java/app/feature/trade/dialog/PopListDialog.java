/*
 * A bottom dialog that shows a list in a RecyclerView, shaped by a list type and a list index
 * given at construction. Parameter setup, view handling and the remaining logic are native.
 */
package app.feature.trade.dialog;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;

public class PopListDialog extends rifle.useful.strip.ObleTro.BaseBottomDialog {
    public RecyclerView.Adapter modeListAdapter;
    public RecyclerView popListView;
    public int listType;
    public int listIndex;

    static {
        s.O0000oO0(1194, PopListDialog.class);
        ma.O0000oO0_1194_40(PopListDialog.class);
    }

    public PopListDialog(Context context, int listType, int listIndex) {
        super(context, R.style.BottomAnimDialogStyle);
        // The cast requires context to be a FragmentActivity. Any other Context throws
        // ClassCastException here, after the super constructor has already run.
        this.hostActivity = (FragmentActivity) context;
        this.listType = listType;
        this.listIndex = listIndex;

        // hostActivity, listType and listIndex are all set before the three init calls, so those
        // steps can read them.
        this.initParam();
        this.initBehavior();
        this.initDefaults();
    }

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View view);

    public native void oOoO00O();
}
