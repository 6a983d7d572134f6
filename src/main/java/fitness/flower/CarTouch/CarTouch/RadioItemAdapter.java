/*
 * List adapter over strings that draws each row with a title and a radio icon, marking only the
 * row whose layout position equals selectedPosition. bindItem does the Java binding; convert, the
 * row click handler and the position setter and getter are native.
 */
package fitness.flower.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.sdk.R;

import java.util.List;

public class RadioItemAdapter extends pack.citizen.ObleTro.ObleTro.QuickAdapter {
    /**
     * -1 matches no row because layout positions start at 0, so every radio shows unselected until
     * a position is set.
     */
    public int selectedPosition = -1;
    public Context context;

    static {
        s.O0000oO0(222, RadioItemAdapter.class);
        ma.O0000oO0_222_60(RadioItemAdapter.class);
    }

    public RadioItemAdapter(Context context, List<String> data) {
        super(R.layout.item_common_radio, data);
        this.context = context;
    }

    public void bindItem(project.insist.CarTouch.ItemViewHolder holder, String text) {
        // Any exception while binding, such as a view of another type, silently stops binding for
        // that row and leaves it partly drawn.
        try {
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            ImageView ivRadio = (ImageView) holder.getView(R.id.iv_radio);
            ConstraintLayout clLayout = (ConstraintLayout) holder.getView(R.id.cl_main);
            tvTitle.setText(text);

            // With selectedPosition 2, the row at position 2 gets a_icon_radio_p and every other
            // row gets a_icon_radio.
            if (holder.getLayoutPosition() == selectedPosition) {
                ivRadio.setImageResource(R.drawable.a_icon_radio_p);
            } else {
                ivRadio.setImageResource(R.drawable.a_icon_radio);
            }

            // Each bind sets a new listener that replaces the old one, so a click carries the
            // holder and layout of the current binding.
            clLayout.setOnClickListener(v -> lambda$made$0(holder, clLayout, v));
        } catch (Exception e) {
            // binding errors are ignored
        }
    }

    @Override
    public native void convert(project.insist.CarTouch.ItemViewHolder holder, Object item);

    native public void OOOO0o0(int position);

    native public int oOO00Oo();

    private native void lambda$made$0(project.insist.CarTouch.ItemViewHolder holder, ConstraintLayout clLayout, View v);
}
