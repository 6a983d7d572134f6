/*
 * A BrushLetter subclass tied to one trade. It keeps the trade's name and code plus title, price
 * and number TextViews. The constructor stores the two strings after super(context), and the
 * native initParam and oO00o0oo overrides do the rest.
 */
package moral.participant.leather.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.TextView;


import project.frequently.majority.BrushLetter;

public class ObleTro_2 extends BrushLetter {
    public TextView titleView;
    public TextView priceView;
    public TextView numView;


    /**
     * Assigned only after super(context) returns, so anything that runs during the BrushLetter
     * constructor sees tradeName and tradeCode as null.
     */
    public String tradeName;
    public String tradeCode;

    static {
        s.O0000oO0(965, ObleTro_2.class);
        ma.O0000oO0_965_30(ObleTro_2.class);

    }

    public ObleTro_2(Context context, String tradeName, String tradeCode) {
        super(context);
        this.tradeName = tradeName;
        this.tradeCode = tradeCode;

    }

    @Override
    public native void oO00o0oo(View view);


    @Override
    public native void initParam();

}
