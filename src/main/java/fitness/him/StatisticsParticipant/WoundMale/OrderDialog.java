/*
 * Dialog built on BaseDialog around one DataItemDetail, reporting back through the DialogCallback
 * given at construction, and acting as the click listener for its own views. The constructor only
 * stores the data and the callback. Parameter setup, view setup, showing and click handling are
 * all native. orderType defaults to "create_order", actionType to 0 and accountStatus to -1.
 */
package fitness.him.StatisticsParticipant.WoundMale;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import code.fortune.StatisticsParticipant.StatisticsParticipant.DialogCallback;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import project.frequently.majority.BaseDialog;

public class OrderDialog extends BaseDialog implements View.OnClickListener {

    public View contentView;

    public TextView titleText;
    public TextView subtitleText;
    public TextView priceText;
    public ImageView actionIcon;
    public ImageView closeIcon;
    public TextView amountText;
    public TextView timeText;

    public boolean isShowing = false;
    public boolean isConfirmed = false;

    public DataItemDetail data;

    public String orderType = "create_order";
    public int actionType = 0;

    public int accountStatus = -1;

    static {
        s.O0000oO0(249, OrderDialog.class);
        ma.O0000oO0_249_60(OrderDialog.class);
    }

    public OrderDialog(Context context, DataItemDetail data, DialogCallback callback) {
        super(context);
        this.data = data;
        // callback is not declared in this class, so it is a field inherited from BaseDialog.
        // Because it is assigned after super(context) returns, it is still unset while the base
        // constructor runs.
        this.callback = callback;
    }

    @Override
    public native void initParam();

    @Override
    public native void show();

    private native void initViewData();

    @Override
    public native void onClick(View v);

    @Override
    public native void oO00o0oo(View view);

}
