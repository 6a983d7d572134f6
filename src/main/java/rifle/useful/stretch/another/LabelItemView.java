/*
 * A dialog built on BaseDialog that is also its own click listener. It keeps a tab label, a
 * selected flag, two text views and two image views as public fields, and its parameter,
 * view-binding and click hooks are native.
 */
package rifle.useful.stretch.another;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import project.frequently.majority.BaseDialog;

public class LabelItemView extends BaseDialog implements View.OnClickListener {
    public TextView subtitleView;
    public ImageView iconView2;
    public ImageView arrowView;
    public TextView titleText2;
    public String tabLabel;
    public boolean selected;

    static {
        s.O0000oO0(1723, LabelItemView.class);
        ma.O0000oO0_1723_50(LabelItemView.class);
    }

    public LabelItemView(Context context, String tabLabel, boolean isNormal) {
        super(context);
        this.tabLabel = tabLabel;
        // The isNormal argument is stored as the selected flag, so a caller passing true gets a
        // dialog whose selected field starts true.
        selected = isNormal;
    }

    private native void initViewData();

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View contentView);

    @Override
    public native void onClick(View v);
}
