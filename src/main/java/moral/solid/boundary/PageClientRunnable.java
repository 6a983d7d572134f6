/*
 * Runnable that keeps the WebHomeActivity.PageWebViewClient it was created for, so work posted to
 * a thread or handler runs against that client.
 */
package moral.solid.boundary;

import com.s.ma;

import com.s.s;


class PageClientRunnable implements Runnable {
    final WebHomeActivity.PageWebViewClient participant;

    static {
        s.O0000oO0(1005, PageClientRunnable.class);
        ma.O0000oO0_1005_20(PageClientRunnable.class);
    }

    PageClientRunnable(WebHomeActivity.PageWebViewClient castError) {
        this.participant = castError;
    }

    @Override
    public native void run();
}
