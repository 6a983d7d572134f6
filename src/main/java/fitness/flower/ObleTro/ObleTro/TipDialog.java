/*
 * A dialog built on BaseDialog that holds a title and a subtitle given at construction, along with
 * three TextView fields. Setup and view handling are done by the native initParam and oO00o0oo.
 */
package fitness.flower.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.TextView;


import project.frequently.majority.BaseDialog;

/**
 * 提示弹窗
 */
public class TipDialog extends BaseDialog {

    public TextView titleView;
    public TextView subtitleView;
    public TextView messageView;
    
    public String subtitle;
    public String title;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(202, TipDialog.class);
        ma.O0000oO0_202_30(TipDialog.class);
    }

    /**
     * The argument order is subtitle first, then title, which is the reverse of the field
     * declarations.
     */
    public TipDialog(Context context, String subtitle, String title) {
        super(context);

        this.subtitle = subtitle;
        this.title = title;
    }
    
 
    @Override
    public native void initParam();
 
    @Override
    public native void oO00o0oo(View view);
}
