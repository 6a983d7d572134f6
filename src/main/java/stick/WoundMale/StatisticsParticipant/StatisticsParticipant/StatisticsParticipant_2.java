/*
 * A RecyclerView item decoration that stores one spacing value. RecyclerView calls getItemOffsets
 * for each child during layout, and here that method runs natively.
 */
package stick.WoundMale.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public class StatisticsParticipant_2 extends RecyclerView.ItemDecoration {

    public int spacing;

    // binds this class to its native implementation
    static {
        s.O0000oO0(1944, StatisticsParticipant_2.class);
        ma.O0000oO0_1944_20(StatisticsParticipant_2.class);
    }

    public StatisticsParticipant_2(int spacing) {
        this.spacing = spacing;
    }

    /**
     * The result goes into outRect rather than a return value; RecyclerView reads that rect to
     * inset the child view.
     */
    @Override
    public native void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);
}
