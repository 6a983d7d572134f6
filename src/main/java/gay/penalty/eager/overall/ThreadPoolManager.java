/*
 * Keeps one ThreadPoolExecutor with nine core threads, a maximum of twenty, a five-second
 * keep-alive and an unbounded LinkedBlockingDeque. Threads come from PoolThreadFactory. Because an
 * unbounded queue never refuses a task, the executor does not start threads beyond the nine core
 * ones; extra tasks wait in the queue.
 */
package gay.penalty.eager.overall;

import com.s.ma;
import com.s.s;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    public static final ThreadPoolManager instance = null;
    public final ThreadPoolExecutor executor;

    static {
        s.O0000oO0(530, ThreadPoolManager.class);
        ma.O0000oO0_530_40(ThreadPoolManager.class);
    }

    public ThreadPoolManager() {
        executor = new ThreadPoolExecutor(9, 20, 5, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new PoolThreadFactory());
    }

    public static native ThreadPoolManager o0O0Oo0();

    public native Future<?> OO0OOOo(Runnable runable);

    public native void oooOOooO(Runnable runnable);

    public class PoolThreadFactory implements ThreadFactory {
        /**
         * Starts at 1. AtomicInteger keeps the count consistent when several pool threads are
         * created at the same time.
         */
        public final AtomicInteger threadNumber;

        static {
            s.O0000oO0(529, PoolThreadFactory.class);
            ma.O0000oO0_529_20(PoolThreadFactory.class);
        }

        public PoolThreadFactory() {
            this.threadNumber = new AtomicInteger(1);
        }

        @Override
        public native Thread newThread(Runnable r);
    }
}
