/*
 * A SearchAdapter completion listener bound to one SearchListFragment. Its single callback takes
 * no arguments.
 */
package romantic.talent.suggest.CarTouch;

import com.s.ma;
import com.s.s;

import freedom.exist.hot.supply.SearchAdapter;

class SearchCompleteListener implements SearchAdapter.OnCompleteListener {
    final SearchListFragment page;

    static {
        s.O0000oO0(1887, SearchCompleteListener.class);
        ma.O0000oO0_1887_20(SearchCompleteListener.class);
    }

    SearchCompleteListener(SearchListFragment page) {
        this.page = page;
    }

    @Override
    public native void O00O000o();
}
