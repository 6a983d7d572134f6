/*
 * Click listener that each RadioViewHolder attaches to its item_layout view. It keeps that holder
 * and the owning RadioAdapter, so the native onClick has both available.
 */
package ui.main.page.radio;

import android.view.View;

import com.s.ma;
import com.s.s;

class RadioItemClickListener implements View.OnClickListener {
    /**
     * One listener is created per holder. The holder therefore fixes which row view the click came
     * from.
     */
    final RadioListView.RadioAdapter.RadioViewHolder holder;
    final RadioListView.RadioAdapter adapter;

    RadioItemClickListener(RadioListView.RadioAdapter.RadioViewHolder holder, RadioListView.RadioAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    static {
        // native method binding for this class
        s.O0000oO0(1581, RadioItemClickListener.class);

        ma.O0000oO0_1581_20(RadioItemClickListener.class);
    }

    @Override
    public native void onClick(View view);
}
