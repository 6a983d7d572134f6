/*
 * A BasePanel subclass that shows a TextView label and handles clicks in onClick; initParam and
 * oO00o0oo override hooks inherited from BasePanel.
 */
package moral.spend.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.TextView;


import project.frequently.majority.BasePanel;

public class LabelPanel extends BasePanel {
    public TextView label;

    static {
        s.O0000oO0(1023, LabelPanel.class);
        ma.O0000oO0_1023_40(LabelPanel.class);
    }

    public LabelPanel(Context context) {
        super(context);
        // Each construction overwrites the inherited instance field, so it always points at the
        // panel built most recently.
        instance = this;
    }

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View view);

    @Override
    public native void onClick(View v);
}
