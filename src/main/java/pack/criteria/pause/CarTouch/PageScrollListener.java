/*
 * Scroll listener that initLayoutView attaches to the activity's scroll layout. It keeps that
 * activity and hands all three layout callbacks to native implementations that can act on it.
 */
package pack.criteria.pause.CarTouch;

import com.s.ma;

import com.s.s;

import moral.box.previous.ScrollLayout;

class PageScrollListener implements ScrollLayout.OnScrollListener {
    final TaskCenterActivity participant;

    static {
        s.O0000oO0(1130, PageScrollListener.class);
        ma.O0000oO0_1130_40(PageScrollListener.class);
    }

    PageScrollListener(TaskCenterActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void OooOoO0();

    @Override
    public native void ooOooOOO();

    @Override
    public native void ooo0Ooo0();
}
