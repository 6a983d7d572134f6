/*
 * View click listener bound to one WebHomeActivity through a final field set in the constructor;
 * the click handling itself is a native method.
 */
package moral.solid.boundary;

import com.s.ma;

import com.s.s;

import android.view.View;


class PageClickListener implements View.OnClickListener {
    final WebHomeActivity participant;

    static {
        s.O0000oO0(999, PageClickListener.class);
        ma.O0000oO0_999_20(PageClickListener.class);
    }

    PageClickListener(WebHomeActivity webHomeActivity) {
        this.participant = webHomeActivity;
    }

    @Override
    public native void onClick(View view);
}
