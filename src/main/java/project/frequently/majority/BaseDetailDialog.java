package project.frequently.majority;

import android.content.Context;

/**
 * Dialog showing the detail of one item of an order list; it keeps the list tab that opened it,
 * which the subclass sets in its constructor.
 */
public abstract class BaseDetailDialog extends BaseDialog {

    public freedom.exist.WoundMale.CarTouch.OrderListFragment host;

    public BaseDetailDialog(Context context) {
        super(context);
    }
}
