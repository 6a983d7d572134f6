/*
 * A Runnable whose only state is a PageChangeListener, and through it that listener's
 * MarketActivity; run is native.
 */
package pack.criteria.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;


class PageChangeTask
    implements Runnable
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1142, PageChangeTask.class);
        ma.O0000oO0_1142_20(PageChangeTask.class);
    }

    PageChangeTask(PageChangeListener listener)
    {
        this.listener = listener;
    }

    @Override
    public native void run();

    final PageChangeListener listener;
}
