/*
 * Keeps what one product page load needs: the adapter to fill, a Handler for posting work back to
 * its thread, a LoadTimeout and a progress LinearLayout. All four are set once in the constructor,
 * and run has no Java body.
 */
package app.ui.product.adapter;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.widget.LinearLayout;


import common.util.timer.LoadTimeout;

class LoadPageRunnable implements Runnable {

    final ProductListAdapter adapter;
    final Handler handler;
    final LoadTimeout stopper;
    final LinearLayout layout;

    // registers the native methods of this class
    static {
        s.O0000oO0(1554, LoadPageRunnable.class);
        ma.O0000oO0_1554_20(LoadPageRunnable.class);
    }

    LoadPageRunnable(ProductListAdapter adapter, Handler handler, LoadTimeout stopper, LinearLayout layout) {
        this.adapter = adapter;
        this.handler = handler;
        this.stopper = stopper;
        this.layout = layout;
    }

    @Override
    public native void run();
}
