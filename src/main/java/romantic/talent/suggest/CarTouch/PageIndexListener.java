/*
 * Listens to a ValueSelector on behalf of one SearchListFragment. It receives both a state change
 * and a position change as plain ints.
 */
package romantic.talent.suggest.CarTouch;

import com.s.ma;
import com.s.s;

import project.frequently.CarTouch.ValueSelector;

class PageIndexListener implements ValueSelector.Listener {
    final SearchListFragment page;

    static {
        s.O0000oO0(1889, PageIndexListener.class);
        ma.O0000oO0_1889_30(PageIndexListener.class);
    }

    PageIndexListener(SearchListFragment page) {
        this.page = page;
    }

    @Override
    public native void o0oo00o(int state);

    /**
     * Called with the position int, separately from the state callback above.
     */
    @Override
    public native void oooO00oO(int position);
}
