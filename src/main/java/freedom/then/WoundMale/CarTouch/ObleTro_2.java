/*
 * View built on BrushLetter that is also its own click listener. The constructor passes the
 * context to the superclass and keeps an item tag. initParam, oO00o0oo and onClick are native
 * overrides that share the title, icon and amount view fields.
 */
package freedom.then.WoundMale.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import project.frequently.majority.BrushLetter;

public class ObleTro_2 extends BrushLetter implements View.OnClickListener {
    public TextView titleView;
    public ImageView iconView;
    public TextView amountView;
    public String itemTag;

    // binds this class's native methods
    static {
        s.O0000oO0(432, ObleTro_2.class);
        ma.O0000oO0_432_40(ObleTro_2.class);
    }

    public ObleTro_2(Context context, String itemTag) {
        super(context);
        // Assigned only after super returns, so anything the superclass constructor calls still
        // sees itemTag as null.
        this.itemTag = itemTag;
    }

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View view);

    @Override
    public native void onClick(View view);
}
