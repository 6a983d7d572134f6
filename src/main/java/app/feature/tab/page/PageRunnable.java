/*
 * A Runnable that carries a TabPageActivity and a page number, both fixed at construction, for its
 * native run to use.
 */
package app.feature.tab.page;

import com.s.ma;

import com.s.s;


class PageRunnable implements Runnable {
    static {
        s.O0000oO0(1213, PageRunnable.class);
        ma.O0000oO0_1213_20(PageRunnable.class);
    }

    final int page;
    final TabPageActivity owner;

    PageRunnable(TabPageActivity owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public native void run();
}
