/*
 * A Handler subclass bound to one SearchListFragment. Its implicit no-argument Handler constructor
 * ties it to the Looper of the thread that creates it.
 */
package romantic.talent.suggest.CarTouch;

import android.os.Handler;
import android.os.Message;

import com.s.ma;
import com.s.s;

class SearchHandler extends Handler {
    final SearchListFragment page;

    static {
        s.O0000oO0(1885, SearchHandler.class);
        ma.O0000oO0_1885_20(SearchHandler.class);
    }

    SearchHandler(SearchListFragment page) {
        this.page = page;
    }

    @Override
    public native void handleMessage(Message msg);
}
