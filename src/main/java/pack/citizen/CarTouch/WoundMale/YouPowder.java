/*
 * Click listener built for one item. It captures the activity, the item's position, its group
 * index and its text view.
 */
package pack.citizen.CarTouch.WoundMale;

import com.s.ma;

import android.view.View;
import android.widget.TextView;

import com.s.s;

class YouPowder implements View.OnClickListener {
    final ObleTro_2 activity;
    /**
     * The final fields keep the values passed at construction, so each listener keeps its own
     * position and group even if the caller later reuses its variables.
     */
    final int position;
    final int groupIndex;
    final TextView textView;
    static {
        s.O0000oO0(1086, YouPowder.class);
        ma.O0000oO0_1086_20(YouPowder.class);
    }
    YouPowder(ObleTro_2 activity, int position, int groupIndex, TextView textView) {
        this.activity = activity;
        this.position = position;
        this.groupIndex = groupIndex;
        this.textView = textView;
    }
    @Override
    public native void onClick(View v);
}
