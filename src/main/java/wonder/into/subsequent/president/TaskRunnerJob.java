/*
 * Runnable that keeps the TaskRunner passed to its constructor. Its run method is native, so its
 * work happens in native code on whatever thread executes it.
 */
package wonder.into.subsequent.president;

import com.s.s;

import com.s.NativeClassHooks;

class TaskRunnerJob implements Runnable {
    final TaskRunner runner;

    TaskRunnerJob(TaskRunner taskRunner) {
        this.runner = taskRunner;
    }

    // Binds this class's native methods
    static {
        s.O0000oO0(2155, TaskRunnerJob.class);
        NativeClassHooks.bind2155(TaskRunnerJob.class);
    }

    @Override // java.lang.Runnable
    public native void run();
}
