/*
 * A detail dialog for one DataItemDetail that acts as its own click listener. It shows title,
 * status, date, quantity, total, price and subtitle texts plus two icons. It starts with fixed
 * flags, an action string and a status of -1. The constructor stores the detail and the host list
 * fragment, and the native methods handle setup, view binding and clicks.
 */
package romantic.ObleTro.CarTouch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import project.frequently.majority.BaseDetailDialog;

public class OrderDetailDialog extends BaseDetailDialog implements View.OnClickListener {
    public TextView titleView;
    public TextView statusView;
    public TextView dateView;
    public TextView quantityView;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView totalView;
    public TextView priceView;
    public TextView subtitleView;
    public boolean isExpanded = false;
    public boolean isChecked = false;
    /**
     * Starts as "create_order"; only native methods may replace it.
     */
    public String actionType = "create_order";
    public boolean isLocked = false;
    /**
     * Starts at -1 before any native code assigns a status.
     */
    public int accountStatus = -1;
    public DataItemDetail detail;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1758, OrderDetailDialog.class);
        ma.O0000oO0_1758_50(OrderDetailDialog.class);
    }

    public OrderDetailDialog(Context context, DataItemDetail detail,
            freedom.exist.WoundMale.CarTouch.OrderListFragment host) {
        super(context);
        this.detail = detail;
        // host is not declared in this class, so it is inherited from BaseDetailDialog; it must be
        // set here for the dialog to reach its OrderListFragment.
        this.host = host;
    }

    /**
     * Private and native, separate from the inherited setup methods, so only this class's native
     * code can call it.
     */
    private native void initViewData();

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View view);

    /**
     * Receives clicks for any view that has this dialog registered as its listener, since the
     * class implements View.OnClickListener itself.
     */
    @Override
    public native void onClick(View view);
}
