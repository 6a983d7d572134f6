/*
 * Per-row click handler for CouponAdapter. It keeps the adapter and the row's ViewHolder given at
 * construction, so the native onClick can act on that specific row within the adapter's state.
 */
package intellectual.combine.CarTouch.StatisticsParticipant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.s.ma;
import com.s.s;

class CouponClickListener implements View.OnClickListener {
    final CouponAdapter adapter;
    final RecyclerView.ViewHolder holder;

    // native bootstrap for this class
    static {
        s.O0000oO0(616, CouponClickListener.class);
        ma.O0000oO0_616_20(CouponClickListener.class);
    }

    CouponClickListener(CouponAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public native void onClick(View view);
}
