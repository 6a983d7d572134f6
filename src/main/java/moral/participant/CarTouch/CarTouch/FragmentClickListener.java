/*
 * Click listener tied to one PagedListFragment. The view framework calls onClick with the clicked
 * view, and the native body can act on the fragment stored at construction.
 */
package moral.participant.CarTouch.CarTouch;

import com.s.ma;
import com.s.s;

import android.view.View;


class FragmentClickListener implements View.OnClickListener {
    final PagedListFragment outer;

    static {
        s.O0000oO0(961, FragmentClickListener.class);
        ma.O0000oO0_961_20(FragmentClickListener.class);
    }

    FragmentClickListener(PagedListFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public native void onClick(View v);
}
