/*
 * Pairs a LoadPageRunnable with a DataItemResult so both can be handed to a Handler or thread as
 * one Runnable. Both fields are final, so each instance carries exactly one result for one load
 * task.
 */
package app.ui.product.adapter;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemResult;

class PageResultRunnable implements Runnable {

    final LoadPageRunnable loadTask;
    final DataItemResult result;

    // registers the native methods of this class
    static {
        s.O0000oO0(1553, PageResultRunnable.class);
        ma.O0000oO0_1553_20(PageResultRunnable.class);
    }

    PageResultRunnable(LoadPageRunnable loadTask, DataItemResult result) {
        this.loadTask = loadTask;
        this.result = result;
    }

    @Override
    public native void run();
}
