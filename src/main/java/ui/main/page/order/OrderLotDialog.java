/*
 * Frameless dialog for order content. The constructor inflates dialog_order_lot into view, stores
 * the context, title and content, and then passes its first string to a native setup method.
 * onCreate, show and the helpers that take strings or a DataItemResult with a DataItemDetail are
 * all native.
 */
package ui.main.page.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

public class OrderLotDialog extends Dialog {
    public String content;
    public Context mContext;
    public String title;
    public View view;

    static {
        // native method binding for this class
        s.O0000oO0(1691, OrderLotDialog.class);

        ma.O0000oO0_1691_70(OrderLotDialog.class);
    }

    public OrderLotDialog(Context context, String str, String str2, String str3) {
        super(context, R.style.dialog_loading_bar_no_frame);
        // Inflated with a null parent, so layout parameters on the root of dialog_order_lot are
        // ignored until the view is attached somewhere.
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_order_lot, null);
        this.mContext = context;
        this.title = str2;
        this.content = str3;
        // Runs after title and content are assigned, so both fields already hold the constructor's
        // values by then. str itself is never stored in a field.
        OO0OoOO(str);
    }

    private native void OO0OoOO(String str);

    public native void onCreate(Bundle bundle);

    public native void show();

    private native void o000oOO0(String str, String str2, String str3, String str4, String str5, String str6, String str7);

    private native void oooOOooO(String str, String str2, String str3, String str4, String str5);

    public native void o000oOO0(DataItemResult dataItemResult, DataItemDetail dataItemDetail);
}
