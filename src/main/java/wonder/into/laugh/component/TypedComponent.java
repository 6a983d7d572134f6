/*
 * Dialog built on BaseDialog that also acts as its own click listener. It stores an int type given
 * at construction, and the native initParam and root-view setup can use that type to choose the
 * icon and text.
 */
package wonder.into.laugh.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.s.ma;
import com.s.s;

import project.frequently.majority.BaseDialog;

public class TypedComponent extends BaseDialog implements View.OnClickListener {
    public ImageView icon;
    public TextView titleView, subtitleView;
    public int type;

    static {
        s.O0000oO0(2111, TypedComponent.class);
        ma.O0000oO0_2111_40(TypedComponent.class);
    }

    /**
     * type is assigned only after super(context) returns, so any code run by the superclass
     * constructor reads type as 0.
     */
    public TypedComponent(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public native void initParam();

    /**
     * Gets the dialog's root view, from which the icon and text views can be found.
     */
    @Override
    public native void oO00o0oo(View rootView);

    /**
     * The dialog is its own OnClickListener, so one method handles clicks for every view that
     * registers it.
     */
    @Override
    public native void onClick(View view);
}
