package moral.half.StatisticsParticipant;

import android.content.Context;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.List;

/** Bottom sheet for choosing a deposit coupon: it holds the deposit and bonus coupons and the current choice, and reports the chosen coupon to its listener. */
public class CouponSelectDialog extends BottomSheetDialog {

    public final List<?> deposits;
    public final List<?> bonuses;
    public Object selected;
    public final OnCouponSelectedListener<Object> listener;

    @SuppressWarnings("unchecked")
    public <T> CouponSelectDialog(Context context, List<T> deposits, List<T> bonuses, T selected,
            OnCouponSelectedListener<T> listener) {
        super(context);
        this.deposits = deposits;
        this.bonuses = bonuses;
        this.selected = selected;
        this.listener = listener == null ? null : coupon -> listener.onCouponSelected((T) coupon);
    }

    /** Reports the coupon chosen (one of the deposit or bonus coupons) and closes the dialog. */
    public void select(Object coupon) {
        selected = coupon;
        dismiss();
        if (listener != null) {
            listener.onCouponSelected(coupon);
        }
    }

    /** Told which coupon was chosen. */
    public interface OnCouponSelectedListener<T> {
        void onCouponSelected(T coupon);
    }
}
